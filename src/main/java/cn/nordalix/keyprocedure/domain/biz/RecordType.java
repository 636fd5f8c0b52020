/*
 * Describes a record type by a type code and a name, with data types and role types kept as lists
 * that the single-value accessors treat as holding one value each.
 */
package cn.nordalix.keyprocedure.domain.biz;

import cn.nordalix.common.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class RecordType {
    private Integer typ;
    private String name;
    private List<String> dataTypeList = new ArrayList<>();
    private List<Integer> roleTypeList = new ArrayList<>();

    public Integer getTyp() {
        return typ;
    }

    public void setTyp(Integer typ) {
        this.typ = typ;
    }

    /**
     * Returns the first entry and only logs an error when there are more; an empty list makes
     * get(0) throw IndexOutOfBoundsException.
     */
    public String getSingleDataType() {
        if(dataTypeList.size() > 1) {
            LogUtils.error("DataType数量多于1");
        }
        return dataTypeList.get(0);
    }

    /**
     * Clears and refills the current list in place, so a list set through setDataTypeList is
     * changed too; setSingleRoleType works the same way on the role type list.
     */
    public void setSingleDataType(String dataType) {
        dataTypeList.clear();
        dataTypeList.add(dataType);
    }

    public List<String> getDataTypeList() {
        return dataTypeList;
    }

    public void setDataTypeList(List<String> dataTypeList) {
        this.dataTypeList = dataTypeList;
    }

    public Integer getSingleRoleType() {
        if(roleTypeList.size() > 1) {
            LogUtils.error("RoleType数量多于1");
        }
        return roleTypeList.get(0);
    }

    public void setSingleRoleType(Integer roleType) {
        roleTypeList.clear();
        roleTypeList.add(roleType);
    }

    public List<Integer> getRoleTypeList() {
        return roleTypeList;
    }

    public void setRoleTypeList(List<Integer> roleTypeList) {
        this.roleTypeList = roleTypeList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
