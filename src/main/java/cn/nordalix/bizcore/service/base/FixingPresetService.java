/*
 * ARouter provider contract for fixing presets. It covers replacing all presets of a project,
 * saving a synced batch, and lookups by area with optional category and check item keys. The
 * lookups also yield the preset's days value and whether a given user id is listed.
 */
package cn.nordalix.bizcore.service.base;

import android.support.annotation.Nullable;

import cn.nordalix.bizcore.db.dataobject.common.FixingPreset;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

public interface FixingPresetService extends IProvider {
    void replaceFixingPresets(Long projectId, List<FixingPreset> fixingPresetList);

    List<FixingPreset> findFixingPresets(Long areaId, @Nullable String categoryKey, @Nullable String checkItemKey);

    /**
     * The shown implementation returns -1 when no preset matches.
     */
    int getFixingPresetDays(Long areaId, @Nullable String categoryKey, @Nullable String checkItemKey);

    boolean hasUserInFixingPreset(Long areaId, @Nullable String categoryKey, @Nullable String checkItemKey, Long userId);

    /**
     * incremental selects between two sync rules described in the implementation.
     */
    void saveFixingPresets(Long projectId, List<FixingPreset> needSaveList, boolean incremental);
}
