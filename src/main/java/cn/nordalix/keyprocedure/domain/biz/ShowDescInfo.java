package cn.nordalix.keyprocedure.domain.biz;

import cn.nordalix.bizbase.entity.PhotoInfo;

import java.util.List;

/**
 * One description of an issue, record or work step as it is shown: text, photos, sender and time.
 */
public class ShowDescInfo {
    private String desc;
    private List<PhotoInfo> photoInfoList;
    private Long sender_id;
    private Long update_at;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<PhotoInfo> getPhotoInfoList() {
        return photoInfoList;
    }

    public void setPhotoInfoList(List<PhotoInfo> photoInfoList) {
        this.photoInfoList = photoInfoList;
    }

    public Long getSender_id() {
        return sender_id;
    }

    public void setSender_id(Long sender_id) {
        this.sender_id = sender_id;
    }

    public Long getUpdate_at() {
        return update_at;
    }

    public void setUpdate_at(Long update_at) {
        this.update_at = update_at;
    }
}
