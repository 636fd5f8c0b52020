/*
 * Carries the criteria for a data query: project, task, status, check item, area, repairer,
 * paging, a repair time range and greenDAO ordering. The data type and role type setters that take
 * a single value turn it into a one-element list. Setting a category node clears any check item
 * key. The clone copies the status and data type lists, so those can change on a copy without
 * touching the source.
 */
package cn.nordalix.keyprocedure.domain.biz;

import android.text.TextUtils;

import cn.nordalix.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.Property;

public class DataFilterCondition implements Cloneable {

    private Long projectId;
    private Long taskId;
    private Integer status;
    /**
     * The three lists start empty rather than null, so code reading them can iterate without a
     * null test until a setter stores null.
     */
    private List<Integer> statusList = new ArrayList<>();
    private CategoryCheckItemNode categoryCheckItemNode;
    private String checkItemKey;
    private Integer typ;
    private Long areaId;
    private Long areaIdInPath;
    private Long repairerId;
    private List<Integer> roleTypeList = new ArrayList<>();
    private Integer offset;
    private Integer limit;
    private Long repairTimeBegin;
    private Long repairTimeEnd;
    private Boolean isRepairEmpty;
    private List<String> dataTypeList = new ArrayList<>();
    private Property orderProperty;
    private String orderAscOrDesc;

    public List<String> getDataTypeList() {
        return dataTypeList;
    }

    public void setDataTypeList(List<String> dataTypeList) {
        this.dataTypeList = dataTypeList;
    }

    /**
     * An empty or null string clears the current list in place, which also empties a list the
     * caller passed to setDataTypeList. Any other value installs a new one-element list, e.g. "A"
     * gives ["A"] and leaves the old list untouched.
     */
    public void setDataType(String dataType) {
        if (TextUtils.isEmpty(dataType)) {
            dataTypeList.clear();
        } else {
            dataTypeList = new ArrayList<>();
            dataTypeList.add(dataType);
        }
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public List<Integer> getStatusList() {
        return statusList;
    }

    public void setStatusList(List<Integer> statusList) {
        this.statusList = statusList;
    }

    public CategoryCheckItemNode getCategoryCheckItemNode() {
        return categoryCheckItemNode;
    }

    /**
     * The key is cleared before the node is stored, so call order matters: setCheckItemKey("k")
     * then setCategoryCheckItemNode(n) leaves the key null, while the reverse order keeps both.
     */
    public void setCategoryCheckItemNode(CategoryCheckItemNode categoryCheckItemNode) {
        this.setCheckItemKey(null);
        this.categoryCheckItemNode = categoryCheckItemNode;
    }

    public String getCheckItemKey() {
        return checkItemKey;
    }

    public void setCheckItemKey(String checkItemKey) {
        this.checkItemKey = checkItemKey;
    }

    public Integer getTyp() {
        return typ;
    }

    public void setTyp(Integer typ) {
        this.typ = typ;
    }

    public Long getAreaId() {
        return areaId;
    }

    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public Long getAreaIdInPath() {
        return areaIdInPath;
    }

    public void setAreaIdInPath(Long areaIdInPath) {
        this.areaIdInPath = areaIdInPath;
    }

    public Long getRepairerId() {
        return repairerId;
    }

    public void setRepairerId(Long repairerId) {
        this.repairerId = repairerId;
    }

    /**
     * Works like setDataType: null clears the current list in place, and any other value replaces
     * it with a new one-element list such as [2].
     */
    public void setRoleType(Integer roleType) {
        if (roleType == null) {
            roleTypeList.clear();
        } else {
            roleTypeList = new ArrayList<>();
            roleTypeList.add(roleType);
        }
    }

    public List<Integer> getRoleTypeList() {
        return roleTypeList;
    }

    public void setRoleTypeList(List<Integer> roleTypeList) {
        this.roleTypeList = roleTypeList;
    }

    public Integer getOffset() {
        return offset;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public Long getRepairTimeBegin() {
        return repairTimeBegin;
    }

    public void setRepairTimeBegin(Long repairTimeBegin) {
        this.repairTimeBegin = repairTimeBegin;
    }

    public Long getRepairTimeEnd() {
        return repairTimeEnd;
    }

    public void setRepairTimeEnd(Long repairTimeEnd) {
        this.repairTimeEnd = repairTimeEnd;
    }

    /**
     * Boxed, so it has three states: true, false and null.
     */
    public Boolean getRepairEmpty() {
        return isRepairEmpty;
    }

    public void setRepairEmpty(Boolean repairEmpty) {
        isRepairEmpty = repairEmpty;
    }

    public Property getOrderProperty() {
        return orderProperty;
    }

    public void setOrderProperty(Property orderProperty) {
        this.orderProperty = orderProperty;
    }

    public String getOrderAscOrDesc() {
        return orderAscOrDesc;
    }

    public void setOrderAscOrDesc(String orderAscOrDesc) {
        this.orderAscOrDesc = orderAscOrDesc;
    }

    /**
     * super.clone copies every field by reference, and then the status and data type lists are
     * replaced with fresh copies, so only the role type list and the category node stay shared
     * with the original. The class implements Cloneable, so super.clone does not throw here and
     * the null return is not reached.
     */
    @Override
    public DataFilterCondition clone(){
        List<Integer> newStatusList = new ArrayList<>();
        if(!CollectionUtils.isEmpty(statusList)){
            newStatusList.addAll(statusList);
        }
        List<String> newDataTypeList = new ArrayList<>();
        if(!CollectionUtils.isEmpty(dataTypeList)){
            newDataTypeList.addAll(dataTypeList);
        }
        try {
            DataFilterCondition newObj = (DataFilterCondition)super.clone();
            newObj.setStatusList(newStatusList);
            newObj.setDataTypeList(newDataTypeList);
            return newObj;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
