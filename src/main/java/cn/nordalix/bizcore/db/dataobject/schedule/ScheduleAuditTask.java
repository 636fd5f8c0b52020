/*
 * Wraps a single task id so it can be passed between Android components as a Parcelable or kept
 * through Java serialization; the parcel holds exactly one long, which writeToParcel writes and
 * the Parcel constructor, reached through CREATOR, reads back.
 */
package cn.nordalix.bizcore.db.dataobject.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ScheduleAuditTask implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;
    private long task_id;

    public long getTask_id() {
        return task_id;
    }

    public void setTask_id(long task_id) {
        this.task_id = task_id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.task_id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the one long that writeToParcel wrote, so any field added later must be written and
     * read at the same position in both places.
     */
    protected ScheduleAuditTask(Parcel in) {
        this.task_id = in.readLong();
    }

    public static final Creator<ScheduleAuditTask> CREATOR = new Creator<ScheduleAuditTask>() {
        @Override
        public ScheduleAuditTask createFromParcel(Parcel source) {
            return new ScheduleAuditTask(source);
        }

        @Override
        public ScheduleAuditTask[] newArray(int size) {
            return new ScheduleAuditTask[size];
        }
    };

    public ScheduleAuditTask(long task_id) {
        this.task_id = task_id;
    }

    public ScheduleAuditTask() {
    }
}
