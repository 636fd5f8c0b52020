// Stand-in for TinyPinyin (com.github.promeg.pinyinhelper), not served by any registry here:
// a dictionary of words with the reading each character has inside the word.
package com.github.promeg.pinyinhelper;

import java.util.Set;

public interface PinyinDict {
    /** The words this dictionary knows. */
    Set<String> words();

    /** One upper-case syllable per character of word, or null when the word is unknown. */
    String[] toPinyin(String word);
}
