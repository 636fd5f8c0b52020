/*
 * Holds one MEASURE_REGION_RELATION row as a single nullable Long id, with a no-argument
 * constructor and plain accessors.
 */
package cn.nordalix.bizcore.db.dataobject.measure;

/**
 * Entity mapped to table "MEASURE_REGION_RELATION".
 */
public class MeasureRegionRelation {

	private Long id;

	public MeasureRegionRelation(Long id) {
		this.id = id;
	}

	public MeasureRegionRelation() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
