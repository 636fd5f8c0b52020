/*
 * Holds one mark drawn on a document file. It records the file it belongs to by file_uuid, its
 * drawing style (line, font and background settings), its coordinates and text, and optional link
 * settings pointing at a URL or another file. It also holds a free-form JSON extension, the linked
 * external object and project, and who created or updated it and when. The mark has both a string
 * uuid and a numeric id. No equals or hashCode is defined, so two instances are equal only if they
 * are the same object.
 */
package cn.nordalix.bizcore.db.dataobject.document;

import com.google.gson.JsonObject;

public class DocumentMark {
    /** 文档标记UUID */
    private String uuid;
    /** 文档标记Id */
    private Long id;
    /** 归属文件Id */
    private String file_uuid;
    /** 类型 */
    private String type;
    /** 背景透明度 */
    private Float background_alpha;
    /** 字体大小 */
    private Integer font_size;
    /** 字体颜色 */
    private String font_color;
    /** 线条颜色 */
    private String line_color;
    /** 线条粗细 */
    private Integer line_size;
    /** 背景颜色 */
    private String background_color;
    /** 坐标集合 */
    private String coordinate;
    /** 文本内容 */
    private String text;
    /** 是否支持点下跳转 */
    private boolean is_link;
    /** 扩展信息 */
    private JsonObject extend;
    /** 跳转类型 */
    private String link_type;
    /** 链接备注 */
    private String link_remark;
    /** 链接对应文件 UUID */
    private String link_file_uuid;
    /** 链接地址 */
    private String link_url;
    /** 关联对象 Id */
    private Long external_id;
    /** 关联对象类型 */
    private Integer external_type;
    /** 所属项目 Id */
    private Long project_id;
    /** 创建人 */
    private Long created_by;
    /** 更新人 */
    private Long updated_by;
    /** 创建时间 */
    private Long create_at;
    /** 更新时间 */
    private Long update_at;
    /** 删除时间 */
    private Long delete_at;

    /**
     * Takes 26 arguments in field order and assigns each one unchanged. extend is stored as the
     * caller's JsonObject reference, not a copy. Here external_id comes before external_type, the
     * reverse of DocumentFile's constructor.
     */
    public DocumentMark(String uuid, Long id, String file_uuid, String type, Float background_alpha, Integer font_size, String font_color, String line_color, Integer line_size, String background_color, String coordinate, String text, boolean is_link, JsonObject extend, String link_type, String link_remark, String link_file_uuid, String link_url,  Long external_id, Integer external_type, Long project_id, Long created_by, Long updated_by, Long create_at, Long update_at, Long delete_at) {
        this.uuid = uuid;
        this.id = id;
        this.file_uuid = file_uuid;
        this.type = type;
        this.background_alpha = background_alpha;
        this.font_size = font_size;
        this.font_color = font_color;
        this.line_color = line_color;
        this.line_size = line_size;
        this.background_color = background_color;
        this.coordinate = coordinate;
        this.text = text;
        this.is_link = is_link;
        this.extend = extend;
        this.link_type = link_type;
        this.link_remark = link_remark;
        this.link_file_uuid = link_file_uuid;
        this.link_url = link_url;
        this.external_id = external_id;
        this.external_type = external_type;
        this.project_id = project_id;
        this.created_by = created_by;
        this.updated_by = updated_by;
        this.create_at = create_at;
        this.update_at = update_at;
        this.delete_at = delete_at;
    }

    /**
     * Leaves every field null except is_link, which is a primitive and starts false. A bare mark
     * is therefore not a link until setIs_link(true) is called.
     */
    public DocumentMark() {
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFile_uuid() {
        return file_uuid;
    }

    public void setFile_uuid(String file_uuid) {
        this.file_uuid = file_uuid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Float getBackground_alpha() {
        return background_alpha;
    }

    public void setBackground_alpha(Float background_alpha) {
        this.background_alpha = background_alpha;
    }

    public Integer getFont_size() {
        return font_size;
    }

    public void setFont_size(Integer font_size) {
        this.font_size = font_size;
    }

    public String getFont_color() {
        return font_color;
    }

    public void setFont_color(String font_color) {
        this.font_color = font_color;
    }

    public String getLine_color() {
        return line_color;
    }

    public void setLine_color(String line_color) {
        this.line_color = line_color;
    }

    public Integer getLine_size() {
        return line_size;
    }

    public void setLine_size(Integer line_size) {
        this.line_size = line_size;
    }

    public String getBackground_color() {
        return background_color;
    }

    public void setBackground_color(String background_color) {
        this.background_color = background_color;
    }

    /**
     * coordinate is one String, and nothing in this class parses it into points.
     */
    public String getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * The link_type, link_remark, link_file_uuid and link_url fields are independent of this flag.
     * Nothing here clears or checks them when is_link is false.
     */
    public boolean getIs_link() {
        return is_link;
    }

    public void setIs_link(boolean is_link) {
        this.is_link = is_link;
    }

    /**
     * Returns the stored JsonObject itself, so changes made through the returned object show up in
     * this mark.
     */
    public JsonObject getExtend() {
        return extend;
    }

    /**
     * Keeps the caller's object by reference. Later changes the caller makes to it are seen
     * through getExtend.
     */
    public void setExtend(JsonObject extend) {
        this.extend = extend;
    }

    public String getLink_type() {
        return link_type;
    }

    public void setLink_type(String link_type) {
        this.link_type = link_type;
    }

    public String getLink_remark() {
        return link_remark;
    }

    public void setLink_remark(String link_remark) {
        this.link_remark = link_remark;
    }

    public String getLink_file_uuid() {
        return link_file_uuid;
    }

    public void setLink_file_uuid(String link_file_uuid) {
        this.link_file_uuid = link_file_uuid;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public Long getExternal_id() {
        return external_id;
    }

    public void setExternal_id(Long external_id) {
        this.external_id = external_id;
    }

    public Integer getExternal_type() {
        return external_type;
    }

    public void setExternal_type(Integer external_type) {
        this.external_type = external_type;
    }

    public Long getProject_id() {
        return project_id;
    }

    public void setProject_id(Long project_id) {
        this.project_id = project_id;
    }

    public Long getCreated_by() {
        return created_by;
    }

    public void setCreated_by(Long created_by) {
        this.created_by = created_by;
    }

    public Long getUpdated_by() {
        return updated_by;
    }

    public void setUpdated_by(Long updated_by) {
        this.updated_by = updated_by;
    }

    public Long getCreate_at() {
        return create_at;
    }

    public void setCreate_at(Long create_at) {
        this.create_at = create_at;
    }

    public Long getUpdate_at() {
        return update_at;
    }

    public void setUpdate_at(Long update_at) {
        this.update_at = update_at;
    }

    public Long getDelete_at() {
        return delete_at;
    }

    public void setDelete_at(Long delete_at) {
        this.delete_at = delete_at;
    }
}
