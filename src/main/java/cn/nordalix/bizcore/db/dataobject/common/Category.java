package cn.nordalix.bizcore.db.dataobject.common;


/**
 * Entity mapped to table "CATEGORY".
 */
public class Category {

	private Long id;
	private String father_key;
	private String key;
	private String path;
	private Integer cls;
	private Long root_category_id;
	private long team_id;
	private Integer node_status;
	private String order;
	private String name;
	private String desc;
	private Long update_at;
	private Long delete_at;

	public Category(Long id, String father_key, String key, String path, Integer cls, Long root_category_id, long team_id, Integer node_status, String order, String name, String desc, Long update_at, Long delete_at) {
		this.id = id;
		this.father_key = father_key;
		this.key = key;
		this.path = path;
		this.cls = cls;
		this.root_category_id = root_category_id;
		this.team_id = team_id;
		this.node_status = node_status;
		this.order = order;
		this.name = name;
		this.desc = desc;
		this.update_at = update_at;
		this.delete_at = delete_at;
	}

	public Category() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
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

	public Integer getCls() {
		return cls;
	}

	public void setCls(Integer cls) {
		this.cls = cls;
	}

	public Long getRoot_category_id() {
		return root_category_id;
	}

	public void setRoot_category_id(Long root_category_id) {
		this.root_category_id = root_category_id;
	}

	public long getTeam_id() {
		return team_id;
	}

	public void setTeam_id(long team_id) {
		this.team_id = team_id;
	}

	public Integer getNode_status() {
		return node_status;
	}

	public void setNode_status(Integer node_status) {
		this.node_status = node_status;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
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
