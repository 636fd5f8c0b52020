package cn.nordalix.bizcore.db.dataobject.common;


/**
 * Entity mapped to table "CHECK_ITEM".
 */
public class CheckItem {

	private String father_key;
	private String key;
	private String path;
	private long team_id;
	private String order;
	private Integer root_category_id;
	private String category_key;
	private String name;
	private String desc;
	private String common_issues;
	private Long update_at;
	private Long delete_at;

	public CheckItem(String father_key, String key, String path, long team_id, String order, Integer root_category_id, String category_key, String name, String desc, String common_issues, Long update_at, Long delete_at) {
		this.father_key = father_key;
		this.key = key;
		this.path = path;
		this.team_id = team_id;
		this.order = order;
		this.root_category_id = root_category_id;
		this.category_key = category_key;
		this.name = name;
		this.desc = desc;
		this.common_issues = common_issues;
		this.update_at = update_at;
		this.delete_at = delete_at;
	}

	public CheckItem() {
	}

	public String getFather_key() {
		return father_key;
	}

	public void setFather_key(String father_key) {
		this.father_key = father_key;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public long getTeam_id() {
		return team_id;
	}

	public void setTeam_id(long team_id) {
		this.team_id = team_id;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public Integer getRoot_category_id() {
		return root_category_id;
	}

	public void setRoot_category_id(Integer root_category_id) {
		this.root_category_id = root_category_id;
	}

	public String getCategory_key() {
		return category_key;
	}

	public void setCategory_key(String category_key) {
		this.category_key = category_key;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getCommon_issues() {
		return common_issues;
	}

	public void setCommon_issues(String common_issues) {
		this.common_issues = common_issues;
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
