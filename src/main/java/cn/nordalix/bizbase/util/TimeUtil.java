/*
 * Corrects the clock with the server offset that SessionManager stores, and offers a dialog that
 * leads to the system date settings.
 */
package cn.nordalix.bizbase.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import cn.nordalix.bizbase.BizApplication;
import cn.nordalix.bizbase.config.SessionManager;
import cn.nordalix.common.log.LogUtils;

import com.nordalix.bizbase.R;

public class TimeUtil {
    /**
     * 得到当前时间
     *
     * @return 当前时间
     */
    public static long getCurrentTime() {
        // Example: an offset of 7,200,000 ms (120 minutes) exceeds the limit, so it is added to
        // the local time; a 30-minute offset is ignored.
        if (isTimeDeviated()) {
            long timeDif = SessionManager.getInstance().getTimeDifWithServer();
            return System.currentTimeMillis() + timeDif;
        } else {
            return System.currentTimeMillis();
        }
    }

    /**
     * 判断系统时间准确性（误差60分钟）
     *
     * @return true: 本地时间误差大于60分钟；false: 本地时间可用
     */
    public static boolean isTimeDeviated() {
        // Integer division truncates toward zero, so the offset must reach 61 whole minutes,
        // 3,660,000 ms, in either direction.
        return Math.abs(SessionManager.getInstance().getTimeDifWithServer() / 1000 / 60) > 60;
    }

    public static void showTimeCalibrationDialog(final Context context,
                                                DialogInterface.OnClickListener onNegativeClickListener) {
        long timeDif = SessionManager.getInstance().getTimeDifWithServer();
        String msg = BizApplication.getAppContext().getString(R.string.msg_set_time);
        // Logs the offset in whole minutes; the dialog message itself does not include it.
        LogUtils.debug("(误差" + timeDif / 1000 / 60 + "分钟)");

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.time_calibration);
        builder.setMessage(msg);
        // OK casts context to Activity, so callers must pass one; 100 is the request code its
        // onActivityResult receives.
        builder.setPositiveButton(R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 打开系统日期设置页
                        Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
                        ((Activity) context).startActivityForResult(intent, 100);
                        dialog.dismiss();
                    }
                });
        // The caller decides what cancel does.
        builder.setNegativeButton(R.string.cancel, onNegativeClickListener);
        builder.create().show();
    }

}
