/*
 * Mutable holder for a sync request's project id, name and key list. Each field starts as null,
 * and the setters store values as given, without checks or copies.
 */
package cn.nordalix.keyprocedure.biz.sync.model;

import java.util.List;

public class SyncParams {
    private Long projectId;
    private String name;
    private List<String> keys;

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setKeys(List<String> keys) {
        this.keys = keys;
    }
}
