package cn.nordalix.bizcrash.exception;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import cn.nordalix.bizbase.entity.RequestPortBO;
import cn.nordalix.common.dialog.DialogCallback;

import com.nordalix.bizbase.R;

/**
 * Builds the app's BizExceptions, each under a code that names where it arose (an error code such
 * as "E205", or the port key of the failed request such as "C04"), and shows them to the user.
 */
public class BizExceptions {

    public static BizException newException(String code, Throwable throwable) {
        BizException exception = new BizException(code, throwable);
        if (throwable.getMessage() != null) {
            exception.setHintMsg(throwable.getMessage());
        }
        return exception;
    }

    /** A request's failure under its tag; one that is already a BizException keeps its own code. */
    public static BizException wrapException(Throwable throwable, String requestTag) {
        if (throwable instanceof BizException) {
            return (BizException) throwable;
        }
        return newException(requestTag, throwable);
    }

    /** A server reply with a non-zero result: the result, the server's message and the request. */
    public static BizException fromRequestFailure(int result, String message, RequestPortBO port) {
        BizException exception = newException(port.getPortKey(), new Exception(message));
        exception.setServerResult(result);
        exception.putCustomMsg("url", port.getUrl());
        return exception;
    }

    public static void showErrorDialog(Activity activity, BizException exception, DialogCallback callback) {
        showErrorDialog(activity, exception, true, callback);
    }

    /**
     * Shows the exception's message and code. Retry hands the dialog to callback.onRetry, Cancel
     * (and, when cancelable, the back key) to callback.onCancel.
     */
    public static void showErrorDialog(Activity activity, BizException exception, boolean cancelable,
                                       final DialogCallback callback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String message = TextUtils.isEmpty(exception.getHintMsg()) ? "" : exception.getHintMsg() + " ";
        new AlertDialog.Builder(activity)
                .setTitle(R.string.biz_error_title)
                .setMessage(message + "(" + exception.getCode() + ")")
                .setCancelable(cancelable)
                .setPositiveButton(R.string.biz_error_retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onRetry(dialog);
                    }
                })
                .setNegativeButton(R.string.biz_error_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onCancel(dialog);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        callback.onCancel(dialog);
                    }
                })
                .show();
    }
}
