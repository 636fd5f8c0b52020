package cn.nordalix.bizcore.db.dataobject.polling;

import cn.nordalix.bizcore.db.dataobject.DaoSession;
import cn.nordalix.bizcore.db.dataobject.PollingCategoryScoreRuleDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "POLLING_CATEGORY_SCORE_RULE".
 */
public class PollingCategoryScoreRule {

	private Long team_id;
	private String key;
	private String category_path_and_key;
	private Float base_score;
	private Float min_score;
	private Float max_score;
	private List<String> condition_array;
	private List<String> issue_number_array;
	private List<Float> score_array;

	private List<PollingCategoryScoreRuleDetail> details;
	/** Used to resolve relations */
	private transient DaoSession daoSession;
	/** Used for active entity operations. */
	private transient PollingCategoryScoreRuleDao myDao;

	public PollingCategoryScoreRule(Long team_id, String key, String category_path_and_key, Float base_score, Float min_score, Float max_score, List<String> condition_array, List<String> issue_number_array, List<Float> score_array) {
		this.team_id = team_id;
		this.key = key;
		this.category_path_and_key = category_path_and_key;
		this.base_score = base_score;
		this.min_score = min_score;
		this.max_score = max_score;
		this.condition_array = condition_array;
		this.issue_number_array = issue_number_array;
		this.score_array = score_array;
	}

	public PollingCategoryScoreRule() {
	}

	public Long getTeam_id() {
		return team_id;
	}

	public void setTeam_id(Long team_id) {
		this.team_id = team_id;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getCategory_path_and_key() {
		return category_path_and_key;
	}

	public void setCategory_path_and_key(String category_path_and_key) {
		this.category_path_and_key = category_path_and_key;
	}

	public Float getBase_score() {
		return base_score;
	}

	public void setBase_score(Float base_score) {
		this.base_score = base_score;
	}

	public Float getMin_score() {
		return min_score;
	}

	public void setMin_score(Float min_score) {
		this.min_score = min_score;
	}

	public Float getMax_score() {
		return max_score;
	}

	public void setMax_score(Float max_score) {
		this.max_score = max_score;
	}

	public List<String> getCondition_array() {
		return condition_array;
	}

	public void setCondition_array(List<String> condition_array) {
		this.condition_array = condition_array;
	}

	public List<String> getIssue_number_array() {
		return issue_number_array;
	}

	public void setIssue_number_array(List<String> issue_number_array) {
		this.issue_number_array = issue_number_array;
	}

	public List<Float> getScore_array() {
		return score_array;
	}

	public void setScore_array(List<Float> score_array) {
		this.score_array = score_array;
	}

	/** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
	public List<PollingCategoryScoreRuleDetail> getDetails() {
		if (details == null) {
			final DaoSession daoSession = this.daoSession;
			if (daoSession == null) {
				throw new DaoException("Entity is detached from DAO context");
			}
			List<PollingCategoryScoreRuleDetail> detailsNew = daoSession.getPollingCategoryScoreRuleDetailDao()._queryPollingCategoryScoreRule_Details(key);
			synchronized (this) {
				if (details == null) {
					details = detailsNew;
				}
			}
		}
		return details;
	}

	/** Resets a to-many relationship, making the next get call to query for a fresh result. */
	public synchronized void resetDetails() {
		details = null;
	}

	/**
	 * A null session detaches the entity: relations, delete, refresh and update then throw
	 * DaoException.
	 */
	public void __setDaoSession(DaoSession daoSession) {
		this.daoSession = daoSession;
		myDao = daoSession != null ? daoSession.getPollingCategoryScoreRuleDao() : null;
	}

	/** Deletes this entity through its DAO. Entity must be attached to an entity context. */
	public void delete() {
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
		myDao.delete(this);
	}

	/** Reloads this entity through its DAO. Entity must be attached to an entity context. */
	public void refresh() {
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
		myDao.refresh(this);
	}

	/** Updates this entity through its DAO. Entity must be attached to an entity context. */
	public void update() {
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
		myDao.update(this);
	}
}
