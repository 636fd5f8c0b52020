/*
 * Describes one node in a project's area tree, linked upward by father_id and by a slash-separated
 * ancestor path. getPathIdsList parses that path into ids once and caches them. getRootBuildingId
 * takes the first of those ids, and buildAreaPathAndId extends the path with the area's own id.
 * Equality and hash code depend only on id.
 */
package cn.nordalix.bizcore.db.dataobject.common;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Area implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private long project_id;
	private long father_id;
	private String name;
	/**
	 * 以/分隔的祖先区域id<br>
	 * eg：/1/2/3/4/
	 */
	private String path;
	private int type;
	private String drawing_md5;
	private String location;
	private Long order_by;
	private long update_at;
	private long delete_at;
	
	/**
	 * Filled on the first getPathIdsList call and not refreshed afterwards, so later setPath or
	 * setFather_id calls do not change the ids it returns.
	 */
	private List<Long> pathIdsList = null;

	public Area(Long id, long project_id, long father_id, String name, String path,
				int type, String drawing_md5, String location, Long order_by, long update_at, long delete_at) {
		this.id = id;
		this.project_id = project_id;
		this.father_id = father_id;
		this.name = name;
		this.path = path;
		this.type = type;
		this.drawing_md5 = drawing_md5;
		this.location = location;
		this.order_by = order_by;
		this.update_at = update_at;
		this.delete_at = delete_at;
	}

	public Area() {
		super();

	}

	/**
	 * Root means father_id is 0, which is also the primitive default after the no-argument
	 * constructor.
	 */
	public boolean isRootArea() {
		return getFather_id() == 0;
	}

	private void generatePathIdsList() {
		// A root area, or one without a path, gets an immutable empty list instead of a parse of
		// its path.
		if (path == null || path.isEmpty() || father_id == 0) {
            pathIdsList = Collections.emptyList();
        } else {
        	// Example: "/1/2/3/4/" loses its leading slash. Splitting "1/2/3/4/" gives four
        	// segments because String.split drops the trailing empty one, so the result is [1, 2,
        	// 3, 4]. A non-numeric segment makes Long.valueOf throw NumberFormatException.
        	String trimmedPath = path.substring(1);
        	String[] segments = trimmedPath.split("\\/");
        	Long[] ids = new Long[segments.length];
        	for (int i = 0; i < segments.length; i++) {
        		ids[i] = Long.valueOf(segments[i]);
        	}
        	// Arrays.asList gives a fixed-size list, so callers cannot add ids to or remove ids
        	// from the returned list.
        	pathIdsList = Arrays.asList(ids);
        }
	}
	
	public List<Long> getPathIdsList() {
		if(pathIdsList == null)
			generatePathIdsList();
		return pathIdsList;
	}

	/**
	 * With path "/1/2/" and a non-zero father_id this returns 1, the first ancestor; a root area
	 * returns its own id.
	 */
	public long getRootBuildingId() {
        if (!this.getPathIdsList().isEmpty()) {
            return this.getPathIdsList().get(0);
        } else {
            return this.id;
        }
	}
	
	/**
	 * Example: path "/1/2/" and id 5 give "/1/2/5/", the same path form with this area appended.
	 */
	public String buildAreaPathAndId() {
		return path + id + "/";
	}

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Area area = (Area) o;
		//id是area唯一值
		return id != null ? id.equals(area.id) : area.id == null;
	}

	@Override
	public int hashCode() {
		// Uses id alone to match equals, so two areas with a null id are equal and both hash to 0.
		return id != null ? id.hashCode() : 0;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public long getProject_id() {
		return project_id;
	}

	public void setProject_id(long project_id) {
		this.project_id = project_id;
	}

	public long getFather_id() {
		return father_id;
	}

	public void setFather_id(long father_id) {
		this.father_id = father_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getDrawing_md5() {
    	return drawing_md5;
    }

	public void setDrawing_md5(String drawing_md5) {
    	this.drawing_md5 = drawing_md5;
    }

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public Long getOrder_by() {
		return order_by;
	}

	public void setOrder_by(Long order_by) {
		this.order_by = order_by;
	}

    public long getUpdate_at() {
		return update_at;
	}

	public void setUpdate_at(long update_at) {
		this.update_at = update_at;
	}

	public long getDelete_at() {
		return delete_at;
	}

	public void setDelete_at(long delete_at) {
		this.delete_at = delete_at;
	}

}
