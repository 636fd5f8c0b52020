/*
 * Builds one debug log line for a finished HTTP request, made of its tag, an optional target and
 * named result counts. The two shorter overloads wrap a single count, or a list's size, into a map
 * and delegate to the map version.
 */
package cn.nordalix.bizcore.sync;

import android.text.TextUtils;

import cn.nordalix.common.log.LogUtils;
import cn.nordalix.common.util.CollectionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpLogger {

    public static void logFinished(String requestTag, String targetName, String targetId, String resultName, int resultCount) {
        HashMap<String, Integer> results = new HashMap<>();
        results.put(resultName, resultCount);
        HttpLogger.logFinished(requestTag, targetName, targetId, results);
    }

    public static void logFinished(String requestTag, String targetName, String targetId, String resultName, List list) {
        HashMap<String, Integer> results = new HashMap<>();
        // A null or empty list is logged as 0.
        int size = CollectionUtils.isEmpty(list) ? 0 : list.size();
        results.put(resultName, size);
        HttpLogger.logFinished(requestTag, targetName, targetId, results);
    }


    /**
     * 单条log示例：
     * http  [C01] finished, target:projectId[1] result:activities[0]
     */
    public static void logFinished(String requestTag, String targetName, String targetId, HashMap<String, Integer> results) {
        StringBuilder stringBuilder = new StringBuilder();
        String base = "http";
        stringBuilder.append(base).append(" ");
        // Together with the space appended above, this gives two spaces before the tag, as in
        // "http  [C01]".
        stringBuilder.append(" [" + requestTag + "] finished, ");
        // The target part is left out when no target name is given.
        if (!TextUtils.isEmpty(targetName)) {
            stringBuilder.append("target:" + targetName + "[" + targetId + "] ");
        }
        stringBuilder.append("result:");
        // Entries come out in HashMap order, so with several results their order in the line is
        // not fixed.
        for (Map.Entry<String, Integer> entry : results.entrySet()) {
            stringBuilder.append(entry.getKey() + "[" + entry.getValue() + "] ");
        }
        LogUtils.debug(stringBuilder.toString());
    }
}
