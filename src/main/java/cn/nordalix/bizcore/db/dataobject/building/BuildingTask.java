/*
 * Holds one task row as plain fields with getters and setters and no logic or validation. The key
 * task_id is a boxed Long, so it can be null before a value is assigned. Most optional settings
 * are boxed Integer or Long so that null stays distinct from 0. The three boolean flags and the
 * primitive project_id and status fall back to false or 0 after the no-argument constructor.
 */
package cn.nordalix.bizcore.db.dataobject.building;


/**
 * Entity mapped to table "BUILDING_TASK".
 */
public class BuildingTask {

	/**
	 * Boxed Long, so a task built with the no-argument constructor has no task_id until one is
	 * set.
	 */
	private Long task_id;
	private long project_id;
	private String name;
	private int status;
	private Integer category_cls;
	private String root_category_key;
	/**
	 * Kept as one String; this class does not parse it into ids.
	 */
	private String area_ids;
	private String area_type;
	/**
	 * These Integer settings may be null; unboxing a null one into an int throws
	 * NullPointerException.
	 */
	private Integer repairer_refund_permission;
	private Integer repairer_follower_permission;
	private Integer repaired_picture_status;
	private Integer checker_approve_permission;
	private Integer issue_desc_status;
	private String issue_default_desc;
	/**
	 * Each plan bound is a boxed Long that may be null on its own.
	 */
	private Long plan_begin_on;
	private Long plan_end_on;
	private Long update_at;
	private Long delete_at;
	/**
	 * Primitive booleans, so they are false unless set and can never be null.
	 */
	private boolean need_update;
	private boolean had_update;
	private boolean forbidden_by_user;
	private Long last_sync_time;

	/**
	 * Takes all 22 fields positionally in declaration order; same-typed neighbours such as
	 * plan_begin_on and plan_end_on, or update_at and delete_at, swap silently if misordered.
	 */
	public BuildingTask(Long task_id, long project_id, String name, int status, Integer category_cls, String root_category_key, String area_ids, String area_type, Integer repairer_refund_permission, Integer repairer_follower_permission, Integer repaired_picture_status, Integer checker_approve_permission, Integer issue_desc_status, String issue_default_desc, Long plan_begin_on, Long plan_end_on, Long update_at, Long delete_at, boolean need_update, boolean had_update, boolean forbidden_by_user, Long last_sync_time) {
		this.task_id = task_id;
		this.project_id = project_id;
		this.name = name;
		this.status = status;
		this.category_cls = category_cls;
		this.root_category_key = root_category_key;
		this.area_ids = area_ids;
		this.area_type = area_type;
		this.repairer_refund_permission = repairer_refund_permission;
		this.repairer_follower_permission = repairer_follower_permission;
		this.repaired_picture_status = repaired_picture_status;
		this.checker_approve_permission = checker_approve_permission;
		this.issue_desc_status = issue_desc_status;
		this.issue_default_desc = issue_default_desc;
		this.plan_begin_on = plan_begin_on;
		this.plan_end_on = plan_end_on;
		this.update_at = update_at;
		this.delete_at = delete_at;
		this.need_update = need_update;
		this.had_update = had_update;
		this.forbidden_by_user = forbidden_by_user;
		this.last_sync_time = last_sync_time;
	}

	/**
	 * Leaves task_id and every boxed field null, and project_id, status and the booleans at 0 or
	 * false.
	 */
	public BuildingTask() {
	}

	public Long getTask_id() {
		return task_id;
	}

	/**
	 * Accepts null, which clears the key.
	 */
	public void setTask_id(Long task_id) {
		this.task_id = task_id;
	}

	public long getProject_id() {
		return project_id;
	}

	public void setProject_id(long project_id) {
		this.project_id = project_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * Returns null when unset; callers comparing the result to an int must check for null first.
	 */
	public Integer getCategory_cls() {
		return category_cls;
	}

	public void setCategory_cls(Integer category_cls) {
		this.category_cls = category_cls;
	}

	public String getRoot_category_key() {
		return root_category_key;
	}

	public void setRoot_category_key(String root_category_key) {
		this.root_category_key = root_category_key;
	}

	public String getArea_ids() {
		return area_ids;
	}

	public void setArea_ids(String area_ids) {
		this.area_ids = area_ids;
	}

	public String getArea_type() {
		return area_type;
	}

	public void setArea_type(String area_type) {
		this.area_type = area_type;
	}

	public Integer getRepairer_refund_permission() {
		return repairer_refund_permission;
	}

	public void setRepairer_refund_permission(Integer repairer_refund_permission) {
		this.repairer_refund_permission = repairer_refund_permission;
	}

	public Integer getRepairer_follower_permission() {
		return repairer_follower_permission;
	}

	public void setRepairer_follower_permission(Integer repairer_follower_permission) {
		this.repairer_follower_permission = repairer_follower_permission;
	}

	public Integer getRepaired_picture_status() {
		return repaired_picture_status;
	}

	public void setRepaired_picture_status(Integer repaired_picture_status) {
		this.repaired_picture_status = repaired_picture_status;
	}

	public Integer getChecker_approve_permission() {
		return checker_approve_permission;
	}

	public void setChecker_approve_permission(Integer checker_approve_permission) {
		this.checker_approve_permission = checker_approve_permission;
	}

	public Integer getIssue_desc_status() {
		return issue_desc_status;
	}

	public void setIssue_desc_status(Integer issue_desc_status) {
		this.issue_desc_status = issue_desc_status;
	}

	public String getIssue_default_desc() {
		return issue_default_desc;
	}

	public void setIssue_default_desc(String issue_default_desc) {
		this.issue_default_desc = issue_default_desc;
	}

	public Long getPlan_begin_on() {
		return plan_begin_on;
	}

	public void setPlan_begin_on(Long plan_begin_on) {
		this.plan_begin_on = plan_begin_on;
	}

	public Long getPlan_end_on() {
		return plan_end_on;
	}

	public void setPlan_end_on(Long plan_end_on) {
		this.plan_end_on = plan_end_on;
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

	/**
	 * The boolean getters use the get prefix rather than is, matching the other accessors.
	 */
	public boolean getNeed_update() {
		return need_update;
	}

	public void setNeed_update(boolean need_update) {
		this.need_update = need_update;
	}

	public boolean getHad_update() {
		return had_update;
	}

	public void setHad_update(boolean had_update) {
		this.had_update = had_update;
	}

	public boolean getForbidden_by_user() {
		return forbidden_by_user;
	}

	public void setForbidden_by_user(boolean forbidden_by_user) {
		this.forbidden_by_user = forbidden_by_user;
	}

	/**
	 * Null until a sync time is stored.
	 */
	public Long getLast_sync_time() {
		return last_sync_time;
	}

	/**
	 * The value is stored as given; nothing here compares it with update_at.
	 */
	public void setLast_sync_time(Long last_sync_time) {
		this.last_sync_time = last_sync_time;
	}
}
