// Stand-in for Umeng push (com.umeng.message), an outside service that can't run here:
// the result of switching push on or off.
package com.umeng.message;

public interface IUmengCallback {
    void onSuccess();

    void onFailure(String code, String message);
}
