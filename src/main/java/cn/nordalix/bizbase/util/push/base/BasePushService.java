/*
 * Shared base for push backends: holds the application context and current user id and turns them
 * into the alias that subclasses bind and unbind. unregister runs the subclass's unbindAlias then
 * stop; register and onAppStart do nothing unless overridden.
 */
package cn.nordalix.bizbase.util.push.base;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.nordalix.bizbase.config.SessionManager;

public abstract class BasePushService implements PushClient {
    private long userId;
    private Context context;
    @Nullable
    private MessageHandler messageHandler = null;

    public BasePushService(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    /**
     * @param userId 当前的userId，用于生成推送别名
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserAlias() {
        String enterpriseId = SessionManager.getInstance().getEnterpriseId();
        if (!TextUtils.isEmpty(enterpriseId)) {
            // Enterprise id 12 and user 34 give user_id_12_34; with no enterprise id it is
            // user_id_34. userId stays 0 until setUserId runs.
            return "user_id_" + enterpriseId + "_" + userId;
        }
        return "user_id_" + userId;
    }

    public void register() {

    }

    public void unregister() {
        unbindAlias();
        stop();
    }

    @Nullable
    public MessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void onAppStart() {

    }
}
