/*
 * Part of the stand-in for the app's backend (see StandInServer): the GraphQL statistics calls
 * (areas, categoryList, projectStat, areaProcedureDetailList). It reads the arguments the app
 * writes into its query strings and computes the answers from the stand-in's own areas, tasks and
 * issues; it is not a GraphQL engine.
 */
package standin.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static standin.server.StandInServer.alive;
import static standin.server.StandInServer.longOf;
import static standin.server.StandInServer.map;

/**
 * Answer picks its reply by testing the query text in a fixed order (areas, then
 * areaProcedureDetailList, then projectStat, and otherwise the category list), pulls each argument
 * out with a regular expression, and builds the result from the server's area, category, task and
 * issue rows, with taskCounts and rates supplying the per-task tallies and issue shares for every
 * branch but areas.
 */
final class Statistics {

    private Statistics() {
    }

    static Object answer(StandInServer server, String query) {
        if (query == null) {
            throw new IllegalArgumentException("no query");
        }
        String categoryKey = text(query, "categoryKey:\\s*\"([^\"]*)\"");
        if (categoryKey == null) {
            categoryKey = text(query, "\\$categoryKey:String = \"([^\"]*)\"");
        }
        if (query.contains("areas(")) {
            long project = longOf(text(query, "projId:(\\d+)"));
            long father = longOf(text(query, "fatherId:(\\d+)"));
            List<Object> areas = new ArrayList<>();
            for (Map<String, Object> area : children(server, project, father)) {
                List<Object> subs = new ArrayList<>();
                for (Map<String, Object> sub : children(server, project, longOf(area.get("id")))) {
                    subs.add(area(sub));
                }
                Map<String, Object> item = area(area);
                item.put("subs", subs);
                areas.add(item);
            }
            return map("areas", areas);
        }
        if (query.contains("areaProcedureDetailList")) {
            long project = longOf(text(query, "\\$projId:Int = (\\d+)"));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> area : children(server, project, 0)) {
                List<Object> subs = new ArrayList<>();
                for (Map<String, Object> sub : children(server, project, longOf(area.get("id")))) {
                    subs.add(procedureDetail(server, project, sub, categoryKey));
                }
                Map<String, Object> item = procedureDetail(server, project, area, categoryKey);
                item.put("subs", subs);
                list.add(item);
            }
            return map("areaProcedureDetailList", list);
        }
        long project = longOf(text(query, "projectId:(\\d+)"));
        if (query.contains("projectStat")) {
            List<Map<String, Object>> tasks = server.tasksIn(project, 0, categoryKey);
            Map<String, Object> item = taskCounts(tasks);
            item.putAll(rates(server, project, tasks, categoryKey));
            return map("item", item);
        }
        String fatherKey = text(query, "categoryFatherKey:\"([^\"]*)\"");
        boolean allLeaf = query.contains("allLeaf:true");
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> category : alive(server.rows("categories"))) {
            String key = (String) category.get("key");
            boolean hasSub = alive(server.rows("categories")).stream().anyMatch(c -> key.equals(c.get("father_key")));
            boolean wanted = categoryKey != null ? key.equals(categoryKey)
                    : fatherKey != null ? fatherKey.equals(category.get("father_key"))
                    : allLeaf ? !hasSub : "".equals(category.get("father_key"));
            if (!wanted) {
                continue;
            }
            Map<String, Object> item = map("categoryKey", key, "categoryFatherKey", category.get("father_key"),
                    "categoryName", category.get("name"), "categoryOrder", String.valueOf(category.get("order")),
                    "issueCount", 0, "hasSub", hasSub, "categoryTyps", new ArrayList<>());
            item.putAll(rates(server, project, server.tasksIn(project, 0, key), key));
            list.add(item);
        }
        return map("categoryStatList", list);
    }

    private static String text(String query, String regex) {
        Matcher matcher = Pattern.compile(regex).matcher(query);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static List<Map<String, Object>> children(StandInServer server, long project, long father) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> area : alive(server.rows("areas"))) {
            if (longOf(area.get("project_id")) == project && longOf(area.get("father_id")) == father) {
                list.add(area);
            }
        }
        return list;
    }

    private static Map<String, Object> area(Map<String, Object> area) {
        return map("id", area.get("id"), "projId", area.get("project_id"), "name", area.get("name"),
                "typ", area.get("type"), "orderBy", area.get("order_by"), "fatherId", area.get("father_id"));
    }

    private static Map<String, Object> procedureDetail(StandInServer server, long project, Map<String, Object> area, String categoryKey) {
        Map<String, Object> item = map("areaName", area.get("name"), "areaId", area.get("id"), "areaFatherId", area.get("father_id"));
        item.putAll(taskCounts(server.tasksIn(project, longOf(area.get("id")), categoryKey)));
        return item;
    }

    /** Tasks by work_status: 1 not started, 2 under way, 3 built, 4 checked; spot checks apart. */
    private static Map<String, Object> taskCounts(List<Map<String, Object>> tasks) {
        long[] counts = new long[5];
        long spotChecked = 0;
        for (Map<String, Object> task : tasks) {
            counts[(int) Math.min(4, Math.max(1, longOf(task.get("work_status"))))]++;
            if (longOf(task.get("spot_check_count")) > 0) {
                spotChecked++;
            }
        }
        return map("taskUnconstructCount", counts[1], "taskConstructingCount", counts[2],
                "taskConstructedCount", counts[3], "taskCheckedCount", counts[4], "taskSpotCheckedCount", spotChecked);
    }

    /**
     * One-pass rate: checked tasks never rejected, over checked tasks. Issues of the category:
     * count, share repaired (status 3 or 4), share repaired by plan_end_on.
     */
    private static Map<String, Object> rates(StandInServer server, long project, List<Map<String, Object>> tasks, String categoryKey) {
        long checked = tasks.stream().filter(t -> longOf(t.get("work_status")) >= 4).count();
        long onePass = tasks.stream().filter(t -> longOf(t.get("work_status")) >= 4 && longOf(t.get("check_reject_count")) == 0).count();
        long issues = 0;
        long repaired = 0;
        long onTime = 0;
        for (Map<String, Object> issue : alive(server.rows("issues"))) {
            String path = String.valueOf(issue.get("category_path_and_key"));
            boolean inCategory = categoryKey == null || categoryKey.equals(issue.get("category_key")) || path.contains("/" + categoryKey + "/");
            if (longOf(issue.get("project_id")) != project || !inCategory) {
                continue;
            }
            issues++;
            long status = longOf(issue.get("status"));
            if (status == 3 || status == 4) {
                repaired++;
                long planEnd = longOf(issue.get("plan_end_on"));
                if (planEnd == 0 || longOf(issue.get("end_on")) <= planEnd) {
                    onTime++;
                }
            }
        }
        return map("taskOnePassRate", checked == 0 ? 0.0 : (double) onePass / checked,
                "issueRepairedRate", issues == 0 ? 0.0 : (double) repaired / issues,
                "issueRepairedOntimeRate", issues == 0 ? 0.0 : (double) onTime / issues,
                "issueCount", issues);
    }
}
