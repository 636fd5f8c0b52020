/*
 * A plain data holder with no logic. Its ten boxed fields are set through the full constructor or
 * the setters and read back through getters, so every value may be null and none is checked.
 */
package cn.nordalix.bizcore.db.dataobject.building;

import java.io.Serializable;

/**
 * @Description 楼栋检查任务角色
 *
 */
public class BuildingTaskRole implements Serializable {

	/**
	 * Arguments are assigned purely by position, and several neighbours share a type (id and
	 * user_id, task_id and squad_id, the three can_ values). Swapping two of them still compiles
	 * and silently stores values in the wrong fields.
	 */
	public BuildingTaskRole(Long id, Long user_id, Integer role_type, Long task_id, Long squad_id,
							Integer can_approve, Integer can_direct_approve, Integer can_reassign, Long update_at, Long delete_at) {
		this.id = id;
		this.user_id = user_id;
		this.role_type = role_type;
		this.task_id = task_id;
		this.squad_id = squad_id;
		this.can_approve = can_approve;
		this.can_direct_approve = can_direct_approve;
		this.can_reassign = can_reassign;
		this.update_at = update_at;
		this.delete_at = delete_at;
	}

    /**
     * Leaves every field null, for code that fills the object through setters.
     */
    public BuildingTaskRole() {
        super();
    }

	/**
	 * Kept at 1 so Java serialization accepts instances serialized earlier; changing it makes
	 * those fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private Long id;
	private Long user_id;
	private Integer role_type;
	private Long task_id;
	private Long squad_id;
	/**
	 * The permission values are Integer rather than boolean, so null stays distinct from any
	 * stored value, and unboxing a null one into an int throws NullPointerException.
	 */
	private Integer can_approve;
	private Integer can_direct_approve;
	private Integer can_reassign;
	private Long update_at;
    private Long delete_at;

	public Long getId() {
		return id;
	}
	
	public void setId(Long id) {
		this.id = id;
	}
	
	public Long getUser_id() {
		return user_id;
	}
	
	public void setUser_id(Long user_id) {
		this.user_id = user_id;
	}
	
	public Integer getRole_type() {
		return role_type;
	}
	
	public void setRole_type(Integer role_type) {
		this.role_type = role_type;
	}
	
	public Long getTask_id() {
		return task_id;
	}
	
	public void setTask_id(Long task_id) {
		this.task_id = task_id;
	}
	
	public Long getSquad_id() {
		return squad_id;
	}
	
	public void setSquad_id(Long squad_id) {
		this.squad_id = squad_id;
	}
	
	public Integer getCan_approve() {
		return can_approve;
	}
	
	public void setCan_approve(Integer can_approve) {
		this.can_approve = can_approve;
	}
	
	public Integer getCan_direct_approve() {
		return can_direct_approve;
	}
	
	public void setCan_direct_approve(Integer can_direct_approve) {
		this.can_direct_approve = can_direct_approve;
	}
	
	public Integer getCan_reassign() {
		return can_reassign;
	}
	
	public void setCan_reassign(Integer can_reassign) {
		this.can_reassign = can_reassign;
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
