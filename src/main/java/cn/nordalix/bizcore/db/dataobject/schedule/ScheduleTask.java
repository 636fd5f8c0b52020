/*
 * Carries one schedule task: its id and place in a task hierarchy, planned and actual times,
 * duration, progress, status, responsible and backup people, dependency text, plus a relation, an
 * offset and a nested list of further tasks. Instances are built empty and filled by setters,
 * built through the long constructor, or rebuilt from an Android Parcel through CREATOR;
 * Serializable is declared as well. writeToParcel and the Parcel constructor must stay in lockstep
 * field for field and type for type, because a parcel stores no names. effectList holds more
 * ScheduleTask objects, so parcelling and toString recurse through it.
 */
package cn.nordalix.bizcore.db.dataobject.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class ScheduleTask implements Parcelable, Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Primitive, so an unset id reads as 0 rather than null; the same holds for every long and int
     * field below.
     */
    private long task_id;
    private String task_name;//任务名称
    private long parent_task_id;//上级任务Id
    private String task_path;//任务层级关系
    private int task_type;//任务类型
    private long project_id;//项目id

    private long plan_start_time;//计划开始时间
    private long plan_end_time;//计划结束时间
    private int duration;//工期

    private long real_start_time;//实际开始时间
    private long real_end_time;//实际结束时间

    private long base_time;//任务日基线时间
    private int progress_value;//进度值
    private int status;//状态
    /**
     * Boxed like plan_type and backup_responsible_id, so it can hold null; these three are
     * parcelled with writeValue and readValue, which carry a type tag and therefore keep null
     * across the parcel.
     */
    private Long responsible_id;//负责人
    private String responsible_name;//负责人名称
    private String responsible_department;//负责人部门
    private String responsible_company;//负责人公司
    private String predecessors;//依赖的前置任务

    private int user_privileges;//用户权限
    private long update_at;//更新时间
    private long delete_at;//是否删除

    private Integer plan_type;//计划类型
    private Long backup_responsible_id;//备用负责人
    private String backup_responsible_name;//备用负责人姓名

    /**
     * relation, offset and effectList are not set by the long constructor; they are filled only by
     * setters or by the Parcel constructor and otherwise stay null or 0.
     */
    private String relation;//关联关系
    private int offset;//偏移值
    /**
     * Nested tasks of this same class; for parcelling and toString to finish, no task may be
     * reachable again from inside its own list.
     */
    private List<ScheduleTask> effectList;//影响列表

    public long getTask_id() {
        return task_id;
    }

    public void setTask_id(long task_id) {
        this.task_id = task_id;
    }

    public String getTask_name() {
        return task_name;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public long getParent_task_id() {
        return parent_task_id;
    }

    public void setParent_task_id(long parent_task_id) {
        this.parent_task_id = parent_task_id;
    }

    public String getTask_path() {
        return task_path;
    }

    public void setTask_path(String task_path) {
        this.task_path = task_path;
    }

    public int getTask_type() {
        return task_type;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    public long getProject_id() {
        return project_id;
    }

    public void setProject_id(long project_id) {
        this.project_id = project_id;
    }

    public long getPlan_start_time() {
        return plan_start_time;
    }

    public void setPlan_start_time(long plan_start_time) {
        this.plan_start_time = plan_start_time;
    }

    public long getPlan_end_time() {
        return plan_end_time;
    }

    public void setPlan_end_time(long plan_end_time) {
        this.plan_end_time = plan_end_time;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getReal_start_time() {
        return real_start_time;
    }

    public void setReal_start_time(long real_start_time) {
        this.real_start_time = real_start_time;
    }

    public long getReal_end_time() {
        return real_end_time;
    }

    public void setReal_end_time(long real_end_time) {
        this.real_end_time = real_end_time;
    }

    public long getBase_time() {
        return base_time;
    }

    public void setBase_time(long base_time) {
        this.base_time = base_time;
    }

    public int getProgress_value() {
        return progress_value;
    }

    public void setProgress_value(int progress_value) {
        this.progress_value = progress_value;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Long getResponsible_id() {
        return responsible_id;
    }

    public void setResponsible_id(Long responsible_id) {
        this.responsible_id = responsible_id;
    }

    public String getResponsible_name() {
        return responsible_name;
    }

    public void setResponsible_name(String responsible_name) {
        this.responsible_name = responsible_name;
    }

    public String getResponsible_department() {
        return responsible_department;
    }

    public void setResponsible_department(String responsible_department) {
        this.responsible_department = responsible_department;
    }

    public String getResponsible_company() {
        return responsible_company;
    }

    public void setResponsible_company(String responsible_company) {
        this.responsible_company = responsible_company;
    }

    public String getPredecessors() {
        return predecessors;
    }

    public void setPredecessors(String predecessors) {
        this.predecessors = predecessors;
    }

    public int getUser_privileges() {
        return user_privileges;
    }

    public void setUser_privileges(int user_privileges) {
        this.user_privileges = user_privileges;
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

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this task.
     */
    public List<ScheduleTask> getEffectList() {
        return effectList;
    }

    /**
     * Stores the given reference as is; the caller and this task then share one list.
     */
    public void setEffectList(List<ScheduleTask> effectList) {
        this.effectList = effectList;
    }

    public Integer getPlan_type() {
        return plan_type;
    }

    public void setPlan_type(Integer plan_type) {
        this.plan_type = plan_type;
    }

    public Long getBackup_responsible_id() {
        return backup_responsible_id;
    }

    public void setBackup_responsible_id(Long backup_responsible_id) {
        this.backup_responsible_id = backup_responsible_id;
    }

    public String getBackup_responsible_name() {
        return backup_responsible_name;
    }

    public void setBackup_responsible_name(String backup_responsible_name) {
        this.backup_responsible_name = backup_responsible_name;
    }

    /**
     * Leaves every field at its default: 0 for the primitives, null for the strings, the boxed
     * ids, plan_type and effectList.
     */
    public ScheduleTask() {
    }

    /**
     * Prints effectList through each nested task's own toString, so the output grows with the size
     * and depth of the nesting.
     */
    @Override
    public String toString() {
        return "ScheduleTask{" +
                "task_id=" + task_id +
                ", task_name='" + task_name + '\'' +
                ", parent_task_id=" + parent_task_id +
                ", task_path='" + task_path + '\'' +
                ", task_type=" + task_type +
                ", project_id=" + project_id +
                ", plan_start_time=" + plan_start_time +
                ", plan_end_time=" + plan_end_time +
                ", duration=" + duration +
                ", real_start_time=" + real_start_time +
                ", real_end_time=" + real_end_time +
                ", base_time=" + base_time +
                ", progress_value=" + progress_value +
                ", status=" + status +
                ", responsible_id=" + responsible_id +
                ", responsible_name='" + responsible_name + '\'' +
                ", responsible_department='" + responsible_department + '\'' +
                ", responsible_company='" + responsible_company + '\'' +
                ", predecessors='" + predecessors + '\'' +
                ", user_privileges=" + user_privileges +
                ", update_at=" + update_at +
                ", delete_at=" + delete_at +
                ", relation='" + relation + '\'' +
                ", offset=" + offset +
                ", effectList=" + effectList +
                ", plan_type=" + plan_type +
                ", backup_responsible_id=" + backup_responsible_id +
                ", backup_responsible_name='" + backup_responsible_name + '\'' +
                '}';
    }

    /**
     * Follows field declaration order but leaves out relation, offset and effectList; long runs of
     * same-typed parameters (the time longs, the int values, the strings) mean a positional mix-up
     * compiles silently.
     */
    public ScheduleTask(long task_id, String task_name, long parent_task_id, String task_path, int task_type, long project_id, long plan_start_time, long plan_end_time, int duration, long real_start_time, long real_end_time, long base_time, int progress_value, int status, Long responsible_id, String responsible_name, String responsible_department, String responsible_company, String predecessors, int user_privileges, long update_at, long delete_at, Integer plan_type, Long backup_responsible_id, String backup_responsible_name) {
        this.task_id = task_id;
        this.task_name = task_name;
        this.parent_task_id = parent_task_id;
        this.task_path = task_path;
        this.task_type = task_type;
        this.project_id = project_id;
        this.plan_start_time = plan_start_time;
        this.plan_end_time = plan_end_time;
        this.duration = duration;
        this.real_start_time = real_start_time;
        this.real_end_time = real_end_time;
        this.base_time = base_time;
        this.progress_value = progress_value;
        this.status = status;
        this.responsible_id = responsible_id;
        this.responsible_name = responsible_name;
        this.responsible_department = responsible_department;
        this.responsible_company = responsible_company;
        this.predecessors = predecessors;
        this.user_privileges = user_privileges;
        this.update_at = update_at;
        this.delete_at = delete_at;
        this.plan_type = plan_type;
        this.backup_responsible_id = backup_responsible_id;
        this.backup_responsible_name = backup_responsible_name;
    }

    /**
     * Returning 0 tells Android that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in a fixed sequence that the Parcel constructor reads back; plan_type and the two
     * backup fields come after effectList here although they are declared earlier, so a new field
     * must be added at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.task_id);
        dest.writeString(this.task_name);
        dest.writeLong(this.parent_task_id);
        dest.writeString(this.task_path);
        dest.writeInt(this.task_type);
        dest.writeLong(this.project_id);
        dest.writeLong(this.plan_start_time);
        dest.writeLong(this.plan_end_time);
        dest.writeInt(this.duration);
        dest.writeLong(this.real_start_time);
        dest.writeLong(this.real_end_time);
        dest.writeLong(this.base_time);
        dest.writeInt(this.progress_value);
        dest.writeInt(this.status);
        // writeValue is used instead of writeLong because unboxing a null Long would throw a
        // NullPointerException; the type tag lets null survive.
        dest.writeValue(this.responsible_id);
        dest.writeString(this.responsible_name);
        dest.writeString(this.responsible_department);
        dest.writeString(this.responsible_company);
        dest.writeString(this.predecessors);
        dest.writeInt(this.user_privileges);
        dest.writeLong(this.update_at);
        dest.writeLong(this.delete_at);
        dest.writeString(this.relation);
        dest.writeInt(this.offset);
        // Writes a count, or -1 when the list is null, then each element through its own
        // writeToParcel, so nested tasks are parcelled recursively.
        dest.writeTypedList(this.effectList);
        dest.writeValue(this.plan_type);
        dest.writeValue(this.backup_responsible_id);
        dest.writeString(this.backup_responsible_name);
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them; one mismatch shifts every later
     * read onto the wrong bytes, usually without an error at that point.
     */
    protected ScheduleTask(Parcel in) {
        this.task_id = in.readLong();
        this.task_name = in.readString();
        this.parent_task_id = in.readLong();
        this.task_path = in.readString();
        this.task_type = in.readInt();
        this.project_id = in.readLong();
        this.plan_start_time = in.readLong();
        this.plan_end_time = in.readLong();
        this.duration = in.readInt();
        this.real_start_time = in.readLong();
        this.real_end_time = in.readLong();
        this.base_time = in.readLong();
        this.progress_value = in.readInt();
        this.status = in.readInt();
        // readValue returns whatever type tag was written; the cast to Long matches the value
        // writeValue stored, and a null written earlier comes back as null.
        this.responsible_id = (Long) in.readValue(Long.class.getClassLoader());
        this.responsible_name = in.readString();
        this.responsible_department = in.readString();
        this.responsible_company = in.readString();
        this.predecessors = in.readString();
        this.user_privileges = in.readInt();
        this.update_at = in.readLong();
        this.delete_at = in.readLong();
        this.relation = in.readString();
        this.offset = in.readInt();
        // Rebuilds each nested task through this class's CREATOR; a list written with count -1
        // comes back as null rather than empty.
        this.effectList = in.createTypedArrayList(ScheduleTask.CREATOR);
        this.plan_type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.backup_responsible_id = (Long) in.readValue(Long.class.getClassLoader());
        this.backup_responsible_name = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR when unparcelling; createFromParcel
     * hands off to the protected Parcel constructor.
     */
    public static final Creator<ScheduleTask> CREATOR = new Creator<ScheduleTask>() {
        @Override
        public ScheduleTask createFromParcel(Parcel source) {
            return new ScheduleTask(source);
        }

        @Override
        public ScheduleTask[] newArray(int size) {
            return new ScheduleTask[size];
        }
    };
}
