/*
 * Shows a single-date calendar picker in an alert dialog, topped by a header with the weekday,
 * year, month and day. A time of 0 means no date in both directions: the constructor's 0 gives no
 * preselection, and the clear button reports 0. Picking a date reports its millis to the listener
 * and closes the dialog at once; Cancel reports nothing. The time and listener arrive only through
 * the constructor.
 */
package cn.nordalix.widget.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import cn.nordalix.common.util.DateUtils;
import cn.nordalix.widget.R;

import com.squareup.timessquare.CalendarPickerView;

import java.util.Calendar;
import java.util.Date;

@SuppressLint("ValidFragment")
public class SelectDateDialogFragment extends DialogFragment {
    public static final String TAG = "SelectDateDialogFragment";

    /**
     * Epoch millis; 0 stands for no date.
     */
    private long selectedTime = 0;
    private DateSelectListener listener;
    private Dialog dialog;
    private TextView yearText;
    private TextView monthText;
    private TextView weekText;
    private TextView dayText;


    public SelectDateDialogFragment(long time, DateSelectListener listener) {
        this.selectedTime = time;
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.fragment_select_date_dialog, null);
        CalendarPickerView calendar_view = dialogView.findViewById(R.id.calendar_view);

        weekText = dialogView.findViewById(R.id.tv_show_week);
        yearText = dialogView.findViewById(R.id.tv_show_year);
        monthText = dialogView.findViewById(R.id.tv_show_month);
        dayText = dialogView.findViewById(R.id.tv_show_day);

        // Becomes local midnight at the start of tomorrow. Example: at 15:30 on the 10th this
        // gives the 11th at 00:00.
        Calendar lastDate = Calendar.getInstance();
        lastDate.set(Calendar.HOUR_OF_DAY, 0);
        lastDate.set(Calendar.MINUTE, 0);
        lastDate.set(Calendar.SECOND, 0);
        lastDate.set(Calendar.MILLISECOND, 0);
        lastDate.add(Calendar.DATE, 1);

        Calendar nextDate = Calendar.getInstance();
        nextDate.setTime(lastDate.getTime());
        // One year after tomorrow's midnight, e.g. the 11th of the same month next year. Every
        // branch uses it as the end of the range.
        nextDate.add(Calendar.YEAR, 1);
        Calendar selectedCa = Calendar.getInstance();
        if (selectedTime != 0) {
            long now = DateUtils.currentTimeMillis();
            if (selectedTime < now) {//选中时间早于当前时间，从选中时间开始可选
                // Starting the range at the past selection keeps that date inside it, so
                // withSelectedDate can mark it.
                calendar_view.init(new Date(selectedTime), nextDate.getTime()).inMode(CalendarPickerView.SelectionMode.SINGLE).withSelectedDate(new Date(selectedTime));
                selectedCa.setTimeInMillis(selectedTime);
            } else {
                // A present or future selection is already inside a range that starts now.
                calendar_view.init(Calendar.getInstance().getTime(), nextDate.getTime()).inMode(CalendarPickerView.SelectionMode.SINGLE).withSelectedDate(new Date(selectedTime));
                selectedCa.setTimeInMillis(selectedTime);
            }

        } else {
            // With no selection nothing is marked, and the header shows today.
            calendar_view.init(Calendar.getInstance().getTime(), nextDate.getTime()).inMode(CalendarPickerView.SelectionMode.SINGLE);
            selectedCa.setTimeInMillis(Calendar.getInstance().getTimeInMillis());
        }
        updateDateDisplay(selectedCa);

        calendar_view.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                // The reported time is the picker's date as given. The zeroed fields below only
                // affect the Calendar used for the header.
                selectedTime = date.getTime();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MINUTE, 0);
                updateDateDisplay(calendar);
                listener.onDateChosen(selectedTime);
                // dialog is assigned from builder.create() before any date can be clicked.
                dialog.dismiss();
            }

            @Override
            public void onDateUnselected(Date date) {

            }
        });

        builder.setTitle(null);
        builder.setView(dialogView)
            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).setNeutralButton(R.string.clear_corrective_time, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reports 0, the same value the constructor treats as no date.
                listener.onDateChosen(0);
                dialog.dismiss();
            }
        });
        dialog = builder.create();
        return dialog;
    }


    private void updateDateDisplay(Calendar calendar) {
        weekText.setText(getWeekdayName(calendar));
        yearText.setText(calendar.get(Calendar.YEAR) + "");
        // Calendar.MONTH counts from zero, hence the +1. Example: March gives 2, so "3" is
        // formatted into month2.
        monthText.setText(getActivity().getString(R.string.month2, String.valueOf(calendar.get(Calendar.MONTH) + 1)));
        dayText.setText(calendar.get(Calendar.DAY_OF_MONTH) + "");
    }

    /**
     * Maps the DAY_OF_WEEK constant to its localized string, or returns an empty string if none
     * matches.
     */
    public String getWeekdayName(Calendar calendar) {
        final int weekday = calendar.get(Calendar.DAY_OF_WEEK);
        String weekdayName = "";
        switch (weekday) {
            case Calendar.SUNDAY:
                weekdayName = getActivity().getString(R.string.sunday);
                break;
            case Calendar.MONDAY:
                weekdayName = getActivity().getString(R.string.monday);
                break;
            case Calendar.TUESDAY:
                weekdayName = getActivity().getString(R.string.tuesday);
                break;
            case Calendar.WEDNESDAY:
                weekdayName = getActivity().getString(R.string.wednesday);
                break;
            case Calendar.THURSDAY:
                weekdayName = getActivity().getString(R.string.thursday);
                break;
            case Calendar.FRIDAY:
                weekdayName = getActivity().getString(R.string.friday);
                break;
            case Calendar.SATURDAY:
                weekdayName = getActivity().getString(R.string.saturday);
                break;
        }

        return weekdayName;
    }

    public interface DateSelectListener {
        void onDateChosen(long time);
    }
}
