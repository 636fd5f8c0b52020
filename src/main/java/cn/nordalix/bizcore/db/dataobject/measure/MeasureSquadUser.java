/*
 * Holds one MEASURE_SQUAD_USER row as a single nullable Long id with plain getter and setter.
 */
package cn.nordalix.bizcore.db.dataobject.measure;

/**
 * Entity mapped to table "MEASURE_SQUAD_USER".
 */
public class MeasureSquadUser {

	private Long id;

	public MeasureSquadUser(Long id) {
		this.id = id;
	}

	public MeasureSquadUser() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
