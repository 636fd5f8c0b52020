package cn.nordalix.bizbase.entity.bo;

/** The module and targets that the upload logs of one batch of files are filed under. */
public class FileUploadLogBO {
    private final String moduleName;
    private String target1;
    private String target2;

    public FileUploadLogBO(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getModuleName() {
        return moduleName;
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
}
