/*
 * ARouter provider contract for finding and saving the user id recorded for an area, optionally
 * narrowed by category key and check item key. Lookup may return null.
 */
package cn.nordalix.bizcore.service.base;

import android.support.annotation.Nullable;

import cn.nordalix.bizcore.db.dataobject.common.AssignUserLog;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AssignUserLogService extends IProvider {
    @Nullable
    AssignUserLog findAssignUserLog(Long areaId, @Nullable String categoryKey, @Nullable String checkItemKey);

    void saveAssignUserLog(Long areaId, @Nullable String categoryKey, @Nullable String checkItemKey, Long userId);
}
