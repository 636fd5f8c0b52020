/*
 * Holds one notice message: team and project ids with names, sender and receiver ids with names,
 * text fields, notice, module and behavior identifiers, extra info, a report time and a read
 * status. It carries no logic. Its only special handling is Gson's mapping of the id field, and
 * every field except behavior_type is boxed.
 */
package cn.nordalix.bizcore.db.dataobject.combine;

import com.google.gson.annotations.SerializedName;

public class CombineNotice {
	/**
	 * Gson reads and writes this field under the JSON key message_id, not id, so a payload
	 * carrying only an id key leaves it null; the Java getter and setter keep the name id.
	 */
	@SerializedName("message_id")
	private Long id;
	/**
	 * Fields without an annotation use their own names as JSON keys under Gson's default naming,
	 * for example team_id and src_user_id.
	 */
	private Long team_id;
	private String team_name;
	private Long project_id;
	private String project_name;
	private Long src_user_id;
	private String src_user_name;
	private Long des_user_id;
	private String des_user_name;
	private String title;
	private String description;
	private Integer notice_type;
	private Integer module_id;
	private String module_name;
	private String content;
	/**
	 * The only primitive field. When Gson reads a payload without behavior_type, or the
	 * no-argument constructor is used, it stays 0 instead of null, so a stored 0 cannot be told
	 * apart from a missing value.
	 */
	private int behavior_type;
	private String behavior_name;
	private String extra_info;
	private Long report_at;
	/**
	 * Stored as Integer, so a missing value stays null; getRead_status returns that null, and
	 * unboxing it into an int throws NullPointerException.
	 */
	private Integer read_status;

	/**
	 * Takes twenty positional arguments with long runs of the same type, such as the Long and
	 * String pairs for team, project and both users. A swapped pair compiles and stores names
	 * under the wrong ids.
	 */
	public CombineNotice(Long id, Long team_id, String team_name, Long project_id, String project_name,
						 Long src_user_id, String src_user_name, Long des_user_id, String des_user_name,
						 String title, String description, Integer notice_type, Integer module_id,
						 String module_name, String content, int behavior_type, String behavior_name,
						 String extra_info, Long report_at, Integer read_status) {
		this.id = id;
		this.team_id = team_id;
		this.team_name = team_name;
		this.project_id = project_id;
		this.project_name = project_name;
		this.src_user_id = src_user_id;
		this.src_user_name = src_user_name;
		this.des_user_id = des_user_id;
		this.des_user_name = des_user_name;
		this.title = title;
		this.description = description;
		this.notice_type = notice_type;
		this.module_id = module_id;
		this.module_name = module_name;
		this.content = content;
		this.behavior_type = behavior_type;
		this.behavior_name = behavior_name;
		this.extra_info = extra_info;
		this.report_at = report_at;
		this.read_status = read_status;
	}

	public CombineNotice() {
		super();
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getTeam_id() {
		return team_id;
	}

	public void setTeam_id(Long team_id) {
		this.team_id = team_id;
	}

	public String getTeam_name() {
		return team_name;
	}

	public void setTeam_name(String team_name) {
		this.team_name = team_name;
	}

	public Long getProject_id() {
		return project_id;
	}

	public void setProject_id(Long project_id) {
		this.project_id = project_id;
	}

	public String getProject_name() {
		return project_name;
	}

	public void setProject_name(String project_name) {
		this.project_name = project_name;
	}

	public Long getSrc_user_id() {
		return src_user_id;
	}

	public void setSrc_user_id(Long src_user_id) {
		this.src_user_id = src_user_id;
	}

	public String getSrc_user_name() {
		return src_user_name;
	}

	public void setSrc_user_name(String src_user_name) {
		this.src_user_name = src_user_name;
	}

	public Long getDes_user_id() {
		return des_user_id;
	}

	public void setDes_user_id(Long des_user_id) {
		this.des_user_id = des_user_id;
	}

	public String getDes_user_name() {
		return des_user_name;
	}

	public void setDes_user_name(String des_user_name) {
		this.des_user_name = des_user_name;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Integer getNotice_type() {
		return notice_type;
	}

	public void setNotice_type(Integer notice_type) {
		this.notice_type = notice_type;
	}

	public Integer getModule_id() {
		return module_id;
	}

	public void setModule_id(Integer module_id) {
		this.module_id = module_id;
	}

	public String getModule_name() {
		return module_name;
	}

	public void setModule_name(String module_name) {
		this.module_name = module_name;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getBehavior_type() {
		return behavior_type;
	}

	public void setBehavior_type(int behavior_type) {
		this.behavior_type = behavior_type;
	}

	public String getBehavior_name() {
		return behavior_name;
	}

	public void setBehavior_name(String behavior_name) {
		this.behavior_name = behavior_name;
	}

	public String getExtra_info() {
		return extra_info;
	}

	public void setExtra_info(String extra_info) {
		this.extra_info = extra_info;
	}

	public Long getReport_at() {
		return report_at;
	}

	public void setReport_at(Long report_at) {
		this.report_at = report_at;
	}

	public Integer getRead_status() {
		return read_status;
	}

	public void setRead_status(Integer read_status) {
		this.read_status = read_status;
	}
}
