/*
 * Push backend built on the Umeng PushAgent: register sets the resource package from the config
 * and registers the device, setUserId enables push and binds the alias only once enabling
 * succeeds, and stop disables push. Aliases use the base class's user alias under the type
 * user_id, so unbindAlias removes the alias computed from the current user and enterprise ids.
 */
package cn.nordalix.bizbase.util.push.umeng;

import android.content.Context;
import android.support.annotation.NonNull;

import cn.nordalix.bizbase.util.push.base.BasePushService;
import cn.nordalix.common.log.LogUtils;

import com.umeng.message.IUmengCallback;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

public class UmengPushService extends BasePushService {
    private UmengConfig config = null;

    public UmengPushService(Context context, @NonNull UmengConfig config) {
        super(context);
        this.config = config;
    }

    @Override
    public void register() {
        super.register();
        PushAgent pushAgent = PushAgent.getInstance(getContext());
        pushAgent.setResourcePackageName(config.resourcePackageName);
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                LogUtils.debug("友盟推送-注册成功: deviceToken = " + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                // Registration failure is only logged; no retry is made.
                LogUtils.error("友盟推送-注册失败: " + s + " " + s1);
            }
        });
    }

    @Override
    public void setUserId(final long userId) {
        super.setUserId(userId);
        // 开启推送，成功后绑定别名
        PushAgent.getInstance(getContext()).enable(new IUmengCallback() {
            @Override
            public void onSuccess() {
                // Binding waits for a successful enable; if enabling fails nothing is bound and
                // nothing is logged.
                bindAlias();
            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });
    }

    @Override
    public void stop() {
        PushAgent.getInstance(getContext()).disable(new IUmengCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });
    }

    @Override
    public void bindAlias() {
        // 创建别名(uid形式)
        PushAgent.getInstance(getContext()).addAlias(getUserAlias(), "user_id",
                new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean isSuccess, String message) {
                        LogUtils.debug("友盟推送-绑定用户-" + isSuccess + "  :" + message);
                    }
                });
    }

    @Override
    public void unbindAlias() {
        // 删除别名
        PushAgent.getInstance(getContext()).deleteAlias(getUserAlias(), "user_id", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {

            }
        });
    }

    @Override
    public void onAppStart() {
        PushAgent.getInstance(getContext()).onAppStart();
    }

    public static class UmengConfig {
        private String resourcePackageName = "";

        public UmengConfig(Class cls) {
            // Only the package name is kept, so a class in com.example.app yields com.example.app
            // as the resource package.
            resourcePackageName = cls.getPackage().getName();
        }
    }
}
