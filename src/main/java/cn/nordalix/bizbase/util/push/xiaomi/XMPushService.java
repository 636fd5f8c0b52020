/*
 * Adapts the MiPush client to the base push service. Setting a user id triggers registration with
 * the stored credentials unless the device is already fully registered. Alias binding and
 * unbinding use the base class's user alias as the MiPush user account. The outcomes of these
 * commands come back through the push message receiver.
 */
package cn.nordalix.bizbase.util.push.xiaomi;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.MiPushClient;

import cn.nordalix.bizbase.util.push.base.BasePushService;

public class XMPushService extends BasePushService {

    private AppCredentials credentials = null;

    public XMPushService(Context context, AppCredentials credentials) {
        super(context);
        // Null credentials become an empty id and key, so registerPush still gets non-null
        // strings.
        if (credentials != null) {
            this.credentials = credentials;
        } else {
            this.credentials = new AppCredentials("", "");
        }
    }

    @Override
    public void setUserId(long userId) {
        super.setUserId(userId);

        if (!isRegistered()) {
            MiPushClient.registerPush(getContext(), credentials.appId, credentials.appKey);
        }
    }

    @Override
    public void stop() {
        MiPushClient.unregisterPush(getContext());
    }

    @Override
    public void bindAlias() {
        MiPushClient.setUserAccount(getContext(), getUserAlias(), null);
    }

    @Override
    public void unbindAlias() {
        MiPushClient.unsetUserAccount(getContext(), getUserAlias(), null);
    }

    /**
     * Counts as registered only when a regId exists and at least one user account is bound, so a
     * regId alone still leads to another registerPush call.
     */
    private boolean isRegistered() {
        return !TextUtils.isEmpty(MiPushClient.getRegId(getContext()))
                && MiPushClient.getAllUserAccount(getContext()).size() > 0;
    }

    public static class AppCredentials {
        //小米推送分配的appId
        private String appId = "";
        //小米推送分配的appKey
        private String appKey = "";

        public AppCredentials(String appId, String appKey) {
            this.appId = appId;
            this.appKey = appKey;
        }
    }
}
