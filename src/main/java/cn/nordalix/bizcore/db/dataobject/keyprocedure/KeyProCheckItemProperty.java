/*
 * Holds one KEY_PRO_CHECK_ITEM_PROPERTY row that ties a team to a check item named by three string
 * keys: root category, category and check item. It also carries an in-memory list of rule objects
 * attached from outside. The row fields and the rules list are set independently, and the
 * constructors never fill rules.
 */
package cn.nordalix.bizcore.db.dataobject.keyprocedure;

import java.util.List;

/**
 * Entity mapped to table "KEY_PRO_CHECK_ITEM_PROPERTY".
 */
public class KeyProCheckItemProperty {

	private Long id;
	/**
	 * A boxed Long, so unlike TeamSetting's primitive team_id this one can be null.
	 */
	private Long team_id;
	private String root_category_key;
	private String category_key;
	private String check_item_key;
	private Long update_at;
	private Long delete_at;

	/** The rules of this property, filled by CheckItemRuleManager; not stored. */
	private transient List<KeyProCheckItemRule> rules;

	public KeyProCheckItemProperty(Long id, Long team_id, String root_category_key, String category_key, String check_item_key, Long update_at, Long delete_at) {
		this.id = id;
		this.team_id = team_id;
		this.root_category_key = root_category_key;
		this.category_key = category_key;
		this.check_item_key = check_item_key;
		this.update_at = update_at;
		this.delete_at = delete_at;
	}

	public KeyProCheckItemProperty() {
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

	public String getRoot_category_key() {
		return root_category_key;
	}

	public void setRoot_category_key(String root_category_key) {
		this.root_category_key = root_category_key;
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
	 * Returns null until setRules is called. It hands back the same list object, so changes made
	 * through it show in this entity.
	 */
	public List<KeyProCheckItemRule> getRules() {
		return rules;
	}

	/**
	 * Keeps the caller's list reference as is; no copy is made.
	 */
	public void setRules(List<KeyProCheckItemRule> rules) {
		this.rules = rules;
	}
}
