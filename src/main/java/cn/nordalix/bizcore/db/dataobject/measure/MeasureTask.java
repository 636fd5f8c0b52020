/*
 * Holds one MEASURE_TASK row as just a nullable Long id with plain accessors.
 */
package cn.nordalix.bizcore.db.dataobject.measure;

/**
 * Entity mapped to table "MEASURE_TASK".
 */
public class MeasureTask {

	private Long id;

	public MeasureTask(Long id) {
		this.id = id;
	}

	public MeasureTask() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
