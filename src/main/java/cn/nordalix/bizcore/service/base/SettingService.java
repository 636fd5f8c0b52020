/*
 * ARouter provider contract for storing synced project and team settings and for reading one
 * project setting value by key.
 */
package cn.nordalix.bizcore.service.base;

import cn.nordalix.bizcore.db.dataobject.common.ProjSetting;
import cn.nordalix.bizcore.db.dataobject.common.TeamSetting;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

public interface SettingService extends IProvider {
    void saveProjSettings(List<ProjSetting> projSettingList);
    void saveTeamSettings(List<TeamSetting> teamSettingList);
    String getSettingValue(Long projectId, String key);
}
