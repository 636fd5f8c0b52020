/*
 * Declares an ARouter provider that stores a last-updated second per port key and optional
 * targets.
 */
package cn.nordalix.bizcore.service.common;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface HttpPortService extends IProvider {

    long getUpdatedSecond(String portKey, String... target);

    void saveUpdatedSecond(String portKey, Long updatedSecond, String... target);
}
