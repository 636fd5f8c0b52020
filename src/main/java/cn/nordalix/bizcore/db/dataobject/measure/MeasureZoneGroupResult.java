package cn.nordalix.bizcore.db.dataobject.measure;

/**
 * One group's result of a MeasureZoneResult, stored as JSON in its DATA column.
 */
public class MeasureZoneGroupResult {
}
