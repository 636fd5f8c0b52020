/*
 * A plain data holder linking an area id, a category key and a check item key to one user id; it
 * has no logic, and every field may be null.
 */
package cn.nordalix.bizcore.db.dataobject.common;

/**
 * @Description 记录按区域、分类、检查项选择的指定人
 *
 */
public class AssignUserLog {
	/**
	 * Arguments follow field order; the two String keys sit side by side, so swapping them
	 * compiles without error.
	 */
	public AssignUserLog(Long id, Long area_id, String category_key, String check_item_key, Long user_id) {
		this.id = id;
		this.area_id = area_id;
		this.category_key = category_key;
		this.check_item_key = check_item_key;
		this.user_id = user_id;
	}

	public AssignUserLog() {
		super();
	}

	private Long id;
	private Long area_id;
	private String category_key;
	private String check_item_key;
	private Long user_id;

	public Long getId() {
		return id;
	}
	
	public void setId(Long id) {
		this.id = id;
	}
	
	public Long getArea_id() {
		return area_id;
	}
	
	public void setArea_id(Long area_id) {
		this.area_id = area_id;
	}
	
	public String getCategory_key() {
		return category_key;
	}
	
	public void setCategory_key(String category_key) {
		this.category_key = category_key;
	}
	
	public String getCheck_item_key() {
		return check_item_key;
	}
	
	public void setCheck_item_key(String check_item_key) {
		this.check_item_key = check_item_key;
	}
	
	public Long getUser_id() {
		return user_id;
	}
	
	public void setUser_id(Long user_id) {
		this.user_id = user_id;
	}
}
