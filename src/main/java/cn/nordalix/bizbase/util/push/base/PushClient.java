/*
 * Operations shared by PushManager and the push backends it delegates to.
 */
package cn.nordalix.bizbase.util.push.base;

public interface PushClient {
    // 关闭推送
    void stop();

    // 创建别名
    void bindAlias();

    // 删除别名
    void unbindAlias();
}
