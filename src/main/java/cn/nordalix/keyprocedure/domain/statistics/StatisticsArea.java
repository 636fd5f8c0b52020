package cn.nordalix.keyprocedure.domain.statistics;

import java.util.List;

/**
 * An area of the statistics area query, with its sub areas and the task counts of its procedure.
 */
public class StatisticsArea {
    private String name;
    private List<StatisticsArea> subs;
    private AreaProcedureDetail procedureDetail;

    public StatisticsArea(String name, List<StatisticsArea> subs, AreaProcedureDetail procedureDetail) {
        this.name = name;
        this.subs = subs;
        this.procedureDetail = procedureDetail;
    }

    public String getName() {
        return name;
    }

    public List<StatisticsArea> getSubs() {
        return subs;
    }

    public AreaProcedureDetail getProcedureDetail() {
        return procedureDetail;
    }
}
