/*
 * Holds one MEASURE_SQUAD row as a single nullable Long id with plain getter and setter.
 */
package cn.nordalix.bizcore.db.dataobject.measure;

/**
 * Entity mapped to table "MEASURE_SQUAD".
 */
public class MeasureSquad {

	private Long id;

	public MeasureSquad(Long id) {
		this.id = id;
	}

	public MeasureSquad() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
