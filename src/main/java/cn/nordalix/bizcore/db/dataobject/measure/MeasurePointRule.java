package cn.nordalix.bizcore.db.dataobject.measure;

/**
 * One measuring point's rule, stored as JSON by MeasurePointRuleListConverter.
 */
public class MeasurePointRule {
}
