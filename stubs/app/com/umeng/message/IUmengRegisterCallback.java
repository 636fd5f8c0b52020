// Stand-in for Umeng push (com.umeng.message), an outside service that can't run here:
// the result of registering the device for push.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
