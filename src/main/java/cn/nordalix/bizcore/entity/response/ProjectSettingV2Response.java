/*
 * Response body holding report templates read from the template_infos JSON field.
 * reportTemplate2SettingAdapter converts the templates into project setting records, so callers
 * can store them like any other project setting. Each record's updated time comes from the wrapped
 * HTTP response, and its value is the template re-encoded as JSON.
 */
package cn.nordalix.bizcore.entity.response;

import cn.nordalix.bizcore.db.dataobject.common.ProjectSettingV2;
import cn.nordalix.bizcore.entity.biz.HouseReportTemplate;
import cn.nordalix.network.response.BaseBizResponse;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProjectSettingV2Response extends BaseBizResponse {
    @SerializedName(("template_infos"))
    private List<HouseReportTemplate> templateInfos;

    public List<HouseReportTemplate> getTemplateInfos() {
        return templateInfos;
    }

    public void setTemplateInfos(List<HouseReportTemplate> templateInfos) {
        this.templateInfos = templateInfos;
    }

    /**
     * Builds one ProjectSettingV2 per template, under the fixed key REPORT_TEMPLATE and keyed by
     * the template's project id. A null or empty templateInfos yields Collections.emptyList(), which is
     * immutable.
     */
    public List<ProjectSettingV2> reportTemplate2SettingAdapter() {
        if (templateInfos == null || templateInfos.isEmpty()) {
            return Collections.emptyList();
        }
        // One Gson instance serves every template in the loop.
        Gson gson = new Gson();
        List<ProjectSettingV2> settings = new ArrayList<>();
        for (HouseReportTemplate houseReportTemplate : templateInfos) {
            Long projectId = houseReportTemplate.getProject_id();
            ProjectSettingV2 projectSetting = new ProjectSettingV2();
            projectSetting.setId(ProjectSettingV2.buildId("REPORT_TEMPLATE", projectId));
            projectSetting.setKey("REPORT_TEMPLATE");
            projectSetting.setProject_id(projectId);
            // Every setting built in one call gets the same updated value: the timestamp of the
            // HTTP response, obtained through getHttpResponse() inherited from BaseBizResponse.
            projectSetting.setUpdated(getHttpResponse().getTimestamp());
            // The stored value is the whole template serialized back to JSON. A reader must parse
            // it as a HouseReportTemplate to use it.
            projectSetting.setValue(gson.toJson(houseReportTemplate));
            settings.add(projectSetting);
        }
        return settings;
    }
}
