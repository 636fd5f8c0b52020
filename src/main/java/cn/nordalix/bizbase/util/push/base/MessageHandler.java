/*
 * Contract for code that consumes a push message's extra key-value data, given a context.
 */
package cn.nordalix.bizbase.util.push.base;

import android.content.Context;

import java.util.Map;

public interface MessageHandler {
    boolean handleMessage(Context context, Map<String, String> extras);
}
