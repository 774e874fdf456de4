/*
 * Turns text into a list with one string per code point for character-by-character layout; null
 * gives an empty list, and "\r\n" leaves only the "\n" item.
 */
package com.midato.zhenguan.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 把集字文本拆成单字列表：每个字（含标点、空格）一项，换行为 "\n" 一项，回车丢弃。
 */
public class TextSplitter {
    public static List<String> splitText(String text) {
        List<String> result = new ArrayList<>();
        for (int i = 0; text != null && i < text.length(); ) {
            int c = text.codePointAt(i);
            if (c != '\r') {
                result.add(new String(Character.toChars(c)));
            }
            i += Character.charCount(c);
        }
        return result;
    }
}
