// Stand-in for TinyPinyin's Chinese city lexicon (com.github.promeg.tinypinyin.lexicons.android.cncity),
// not served by any registry here: city names whose characters read otherwise than alone, with
// their readings. The entries are the app's resource array pinyin_city_words, each "NAME SYL SYL..".
package com.github.promeg.tinypinyin.lexicons.android.cncity;

import android.content.Context;

import com.github.promeg.pinyinhelper.PinyinDict;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class CnCityDict implements PinyinDict {
    private static volatile CnCityDict instance;
    private final Map<String, String[]> readings = new HashMap<>();

    private CnCityDict(Context context) {
        int id = context.getResources().getIdentifier("pinyin_city_words", "array", context.getPackageName());
        String[] entries = id == 0 ? new String[0] : context.getResources().getStringArray(id);
        for (String entry : entries) {
            String[] parts = entry.trim().split("\\s+");
            if (parts.length == parts[0].length() + 1) {
                readings.put(parts[0], Arrays.copyOfRange(parts, 1, parts.length));
            }
        }
    }

    public static CnCityDict getInstance(Context context) {
        if (instance == null) {
            synchronized (CnCityDict.class) {
                if (instance == null) {
                    instance = new CnCityDict(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public Set<String> words() {
        return Collections.unmodifiableSet(readings.keySet());
    }

    @Override
    public String[] toPinyin(String word) {
        String[] reading = readings.get(word);
        return reading == null ? null : reading.clone();
    }
}
