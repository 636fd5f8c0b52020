/*
 * Plain data holder describing one file download: a directory, a module name, two targets, a
 * resource type, a resource business type and an extension value, all reachable through getters
 * and setters.
 */
package cn.nordalix.bizbase.entity.bo;

public class FileDownloadLogBO {
    private String dir;
    private String target1;
    private String target2;
    private String moduleName;
    /**
     * Nullable, unlike resourceBizType, which is a primitive and always holds a number.
     */
    private Integer resourceType;
    private int resourceBizType;
    private Integer extension;

    /**
     * Only four fields are set here; target1, target2 and extension stay null until their setters
     * run.
     */
    public FileDownloadLogBO(String dir, String moduleName, Integer resourceType, int resourceBizType) {
        this.dir = dir;
        this.moduleName = moduleName;
        this.resourceType = resourceType;
        this.resourceBizType = resourceBizType;
    }

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public String getTarget1() {
        return target1;
    }

    public void setTarget1(String target1) {
        this.target1 = target1;
    }

    public String getTarget2() {
        return target2;
    }

    public void setTarget2(String target2) {
        this.target2 = target2;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public Integer getResourceType() {
        return resourceType;
    }

    public void setResourceType(Integer resourceType) {
        this.resourceType = resourceType;
    }

    public int getResourceBizType() {
        return resourceBizType;
    }

    public void setResourceBizType(int resourceBizType) {
        this.resourceBizType = resourceBizType;
    }

    public Integer getExtension() {
        return extension;
    }

    public void setExtension(Integer extension) {
        this.extension = extension;
    }
}
