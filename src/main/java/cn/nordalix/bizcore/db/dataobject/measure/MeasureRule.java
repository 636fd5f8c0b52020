/*
 * Holds one MEASURE_RULE row as just a nullable Long id with plain accessors.
 */
package cn.nordalix.bizcore.db.dataobject.measure;

/**
 * Entity mapped to table "MEASURE_RULE".
 */
public class MeasureRule {

	private Long id;

	public MeasureRule(Long id) {
		this.id = id;
	}

	public MeasureRule() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
