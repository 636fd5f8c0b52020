package cn.nordalix.bizcore.db.dataobject.polling;

/**
 * One group's result of a PollingZoneResult, stored as JSON in its DATA column.
 */
public class PollingZoneGroupResult {
}
