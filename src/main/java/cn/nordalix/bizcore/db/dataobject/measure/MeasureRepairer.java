/*
 * Holds one MEASURE_REPAIRER row as a single nullable Long id with plain getter and setter.
 */
package cn.nordalix.bizcore.db.dataobject.measure;

/**
 * Entity mapped to table "MEASURE_REPAIRER".
 */
public class MeasureRepairer {

	private Long id;

	public MeasureRepairer(Long id) {
		this.id = id;
	}

	public MeasureRepairer() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
