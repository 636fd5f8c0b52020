/*
 * Holds one inspection lot with a comma-separated area id string and a comma-separated list of
 * slash-separated area paths, and parses them lazily into cached structures. getAreaIdsList parses
 * area_ids, while getAreaPathsNodeIdArray, getPathsRootIds and getPathsIds all read one shared
 * parsed array of path node ids. Caches fill on first use and no setter clears them, so changing
 * area_ids or area_path_and_ids after a getter has run leaves the derived values as they were.
 */
package cn.nordalix.bizcore.db.dataobject.keyprocedure;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class KeyProInspectionLot {

    private Long id;
    private Long project_id;
    private String name;
    private String desc;
    private String area_ids;
    private String area_path_and_ids;
    private Long update_at;
    private Long delete_at;

    /**
     * Null means not parsed yet; each of these caches is filled by the first getter call that
     * needs it.
     */
    private List<Long> areaIdsList = null;
    private Long[][] areaPathsNodeIdArray = null;
    /**
     * Package-private cache for getPathsIds, built from areaPathsNodeIdArray and kept once set.
     */
    List<Long> areaPathsIds = null;

    public KeyProInspectionLot() {
    }

    public KeyProInspectionLot(Long id) {
        this.id = id;
    }

    public KeyProInspectionLot(Long id, Long project_id, String name,
                               String desc, String area_ids, String area_path_and_ids, Long update_at,
                               Long delete_at) {
        this.id = id;
        this.project_id = project_id;
        this.name = name;
        this.desc = desc;
        this.area_ids = area_ids;
        this.area_path_and_ids = area_path_and_ids;
        this.update_at = update_at;
        this.delete_at = delete_at;
    }


    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getProject_id() {
        return this.project_id;
    }

    public void setProject_id(Long project_id) {
        this.project_id = project_id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getArea_ids() {
        return this.area_ids;
    }

    public void setArea_ids(String area_ids) {
        this.area_ids = area_ids;
    }

    public String getArea_path_and_ids() {
        return this.area_path_and_ids;
    }

    public void setArea_path_and_ids(String area_path_and_ids) {
        this.area_path_and_ids = area_path_and_ids;
    }

    public Long getUpdate_at() {
        return this.update_at;
    }

    public void setUpdate_at(Long update_at) {
        this.update_at = update_at;
    }

    public Long getDelete_at() {
        return this.delete_at;
    }

    public void setDelete_at(Long delete_at) {
        this.delete_at = delete_at;
    }

    private void generateAreaIdsList() {
        // A null or empty string yields Collections.emptyList(), which cannot be modified, while a
        // non-empty string yields a mutable ArrayList.
        if (area_ids != null && !area_ids.isEmpty()) {
            // For "3,,7," the split gives "3", "", "7" (trailing empties are dropped), the empty
            // part is skipped, and the list is [3, 7]; a part such as " 7" or "x" makes
            // Long.valueOf throw NumberFormatException.
            String[] ids = area_ids.split(",");
            areaIdsList = new ArrayList<>();
            for (String id : ids) {
                if (id.length() > 0) {
                    areaIdsList.add(Long.valueOf(id));
                }
            }
        } else {
            areaIdsList = Collections.emptyList();
        }
    }

    public List<Long> getAreaIdsList() {
        if (areaIdsList == null) {
            generateAreaIdsList();
        }
        return areaIdsList;
    }

    // Each path has the form "/id/id/..."; the leading slash is dropped before splitting
    private void generateAreaPathsNodeIdArray() {
        // For "/1/2/3,/1/4" the result is [[1, 2, 3], [1, 4]], one row per path and one Long per
        // node.
        if (area_path_and_ids != null && !area_path_and_ids.isEmpty()) {
            String[] pathList = area_path_and_ids.split(",");
            areaPathsNodeIdArray = new Long[pathList.length][];
            for (int i = 0; i < pathList.length; i++) {
                String path = pathList[i];
                // Drops the first character whatever it is, so each comma-separated path must be
                // non-empty and start with its separator; an empty path between two commas makes
                // substring throw.
                path = path.substring(1);
                // The regex matches a literal slash; a trailing slash such as "/1/2/" still gives
                // [1, 2] because split discards trailing empty strings.
                String[] nodeIds = path.split("\\/");
                Long[] pathNodes = new Long[nodeIds.length];
                areaPathsNodeIdArray[i] = pathNodes;
                for (int j = 0; j < nodeIds.length; j++) {
                    pathNodes[j] = Long.valueOf(nodeIds[j]);
                }
            }
        } else {
            // An empty array rather than null, so later calls do not parse again and loops over it
            // do nothing.
            areaPathsNodeIdArray = new Long[0][0];
        }
    }


    public Long[][] getAreaPathsNodeIdArray() {
        if (areaPathsNodeIdArray == null) {
            generateAreaPathsNodeIdArray();
        }
        return areaPathsNodeIdArray;
    }

    /**
     * Rebuilt on every call, not cached: it takes the first node of each non-empty path and keeps
     * duplicates, so [[1, 2, 3], [1, 4]] gives [1, 1].
     */
    public List<Long> getPathsRootIds() {
        if (areaPathsNodeIdArray == null) {
            generateAreaPathsNodeIdArray();
        }
        List<Long> pathsRootIds = new ArrayList<>();
        if (areaPathsNodeIdArray.length > 0) {
            for (int i = 0; i < areaPathsNodeIdArray.length; i++) {
                Long[] pathNodes = areaPathsNodeIdArray[i];
                if (pathNodes.length > 0) {
                    pathsRootIds.add(pathNodes[0]);
                }
            }
        }
        return pathsRootIds;
    }

    public List<Long> getPathsIds() {
        if (areaPathsNodeIdArray == null) {
            generateAreaPathsNodeIdArray();
        }
        // Built once from every node of every path with duplicates removed through a HashSet, so
        // [[1, 2, 3], [1, 4]] gives 1, 2, 3 and 4 in no guaranteed order.
        if (areaPathsIds == null) {
            Set<Long> ids = new HashSet<>();
            if (areaPathsNodeIdArray.length > 0) {
                for (int i = 0; i < areaPathsNodeIdArray.length; i++) {
                    Long[] pathNodes = areaPathsNodeIdArray[i];
                    if (pathNodes.length > 0) {
                        for (int j = 0; j < pathNodes.length; j++) {
                            ids.add(pathNodes[j]);
                        }
                    }
                }
            }
            // The same ArrayList is returned on every later call, so changes a caller makes to it
            // persist in this cache.
            areaPathsIds = new ArrayList<>(ids);
        }
        return areaPathsIds;
    }

}
