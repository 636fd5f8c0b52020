/*
 * Receives MiPush SDK callbacks and acts on two kinds of them. A clicked notification goes first
 * to the PushManager's message handler along with its extras. If the handler does not claim it,
 * the app is launched. Command results for register, set-account and unset-account are logged. A
 * successful registration also stores the returned regId and asks PushManager to bind the alias,
 * so alias binding follows registration. The arrival, pass-through and register-result callbacks
 * do nothing.
 */
package cn.nordalix.bizbase.util.push.xiaomi;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import cn.nordalix.bizbase.util.push.PushManager;
import cn.nordalix.common.log.LogUtils;

public class XMPushMessageReceiver extends PushMessageReceiver {

    private String mRegId;
    private String mAccount;

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        LogUtils.debug("自定义通知消息-clicked");
        PushManager pushManager = PushManager.getInstance(context);
        // Stays false when there is no handler or the message has no extras, so in those cases the
        // app is always launched.
        boolean isSelfHandle = false;
        if (pushManager.getMessageHandler() != null && message.getExtra() != null) {
            isSelfHandle = pushManager.getMessageHandler().handleMessage(context, message.getExtra());
        }
        if (!isSelfHandle) {
            pushManager.launchApp();
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Only the first command argument is used, and it is null when the argument list is null
        // or empty.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);

        switch (command) {
            case "register":
                // A result code of 0 is treated as success, and any other code is only logged.
                if (message.getResultCode() == 0) {
                    mRegId = cmdArg1;
                    LogUtils.debug("小米推送-注册-成功 regId : " + mRegId);
                    PushManager pm = PushManager.getInstance(context);
                    // Alias binding is started here, after a successful registration result comes
                    // back, rather than at the time registration is requested.
                    pm.bindAlias();
                } else {
                    LogUtils.debug("小米推送-注册-失败");
                }
                break;
            case "set-account":
                if (message.getResultCode() == 0) {
                    mAccount = cmdArg1;
                    LogUtils.debug("小米推送-绑定用户-成功 :" + mAccount);
                } else {
                    LogUtils.debug("小米推送-绑定用户-失败 :" + message.getReason());
                }
                break;
            case "unset-account":
                if (message.getResultCode() == 0) {
                    mAccount = cmdArg1;
                    LogUtils.debug("unset_account_success :" + mAccount);
                } else {
                    LogUtils.debug("unset_account_fail :" + message.getReason());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
