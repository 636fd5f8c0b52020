// Stand-in for TinyPinyin (com.github.promeg.pinyinhelper), not served by any registry here: turns
// Chinese characters into upper-case pinyin without tones. Words of the configured dictionaries take
// the dictionary's readings; everything else is read by ICU4J's Han-Latin transliterator, a run of
// Chinese characters at a time so that ICU can use the readings it knows for whole phrases.
package com.github.promeg.pinyinhelper;

import com.ibm.icu.text.Transliterator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class Pinyin {
    private static final Transliterator HAN_TO_ASCII = Transliterator.getInstance("Han-Latin; Latin-ASCII");
    private static volatile List<PinyinDict> dicts = new ArrayList<>();

    private Pinyin() {
    }

    public static Config newConfig() {
        return new Config(null);
    }

    public static void init(Config config) {
        dicts = config == null ? new ArrayList<PinyinDict>() : new ArrayList<>(config.dicts);
    }

    /** True for a character of the common CJK block (U+4E00 to U+9FA5) and for '〇'. */
    public static boolean isChinese(char c) {
        return (c >= 0x4E00 && c <= 0x9FA5) || c == '〇';
    }

    /** The pinyin of one character in upper case, or the character itself when it is not Chinese. */
    public static String toPinyin(char c) {
        if (!isChinese(c)) {
            return String.valueOf(c);
        }
        return transliterate(String.valueOf(c));
    }

    /** Each character of str as toPinyin(char) gives it, joined by separator. */
    public static String toPinyin(String str, String separator) {
        if (str == null || str.isEmpty()) {
            return str;
        }
        List<String> readings = new ArrayList<>();
        int i = 0;
        while (i < str.length()) {
            String word = longestWordAt(str, i);
            if (word != null) {
                for (String syllable : dictReading(word)) {
                    readings.add(syllable);
                }
                i += word.length();
                continue;
            }
            int end = i;
            while (end < str.length() && isChinese(str.charAt(end)) && (end == i || longestWordAt(str, end) == null)) {
                end++;
            }
            if (end == i) {
                readings.add(String.valueOf(str.charAt(i)));
                i++;
                continue;
            }
            String run = str.substring(i, end);
            List<String> syllables = splitSyllables(transliterate(run), run.length());
            if (syllables != null) {
                readings.addAll(syllables);
            } else {
                for (int k = 0; k < run.length(); k++) {
                    readings.add(toPinyin(run.charAt(k)));
                }
            }
            i = end;
        }
        StringBuilder result = new StringBuilder();
        for (int k = 0; k < readings.size(); k++) {
            if (k > 0) {
                result.append(separator);
            }
            result.append(readings.get(k));
        }
        return result.toString();
    }

    private static String longestWordAt(String str, int start) {
        String found = null;
        for (PinyinDict dict : dicts) {
            for (String word : dict.words()) {
                if (str.startsWith(word, start) && (found == null || word.length() > found.length())) {
                    found = word;
                }
            }
        }
        return found;
    }

    private static String[] dictReading(String word) {
        for (PinyinDict dict : dicts) {
            String[] reading = dict.toPinyin(word);
            if (reading != null && reading.length == word.length()) {
                return reading;
            }
        }
        String[] reading = new String[word.length()];
        for (int k = 0; k < word.length(); k++) {
            reading[k] = toPinyin(word.charAt(k));
        }
        return reading;
    }

    private static List<String> splitSyllables(String reading, int count) {
        String[] parts = reading.trim().split("\\s+");
        if (parts.length != count) {
            return null;
        }
        List<String> syllables = new ArrayList<>();
        for (String part : parts) {
            syllables.add(part);
        }
        return syllables;
    }

    private static String transliterate(String text) {
        synchronized (HAN_TO_ASCII) {
            return HAN_TO_ASCII.transliterate(text).toUpperCase(Locale.ROOT);
        }
    }

    public static final class Config {
        final List<PinyinDict> dicts = new ArrayList<>();

        private Config(List<PinyinDict> dicts) {
            if (dicts != null) {
                this.dicts.addAll(dicts);
            }
        }

        public Config with(PinyinDict dict) {
            if (dict != null) {
                dicts.add(dict);
            }
            return this;
        }
    }
}
