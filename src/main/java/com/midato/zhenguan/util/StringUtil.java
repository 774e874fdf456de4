/*
 * Counts, strips and splits text by Unicode code point, so a surrogate pair such as an Extension B
 * character is one unit. isChinese is the single test for a Chinese character and is also used by
 * ZgyUtils.isAllChinese.
 */
package com.midato.zhenguan.util;

/**
 * 字符串工具。按码点处理，扩展区汉字也算一个字。
 */
public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 实际字数：只数汉字，标点、空格、换行不计
     */
    public static int getTruelyLenth(String str) {
        int count = 0;
        // Null yields 0 because the null check is part of the loop condition; for "兰亭序。" the count
        // is 3.
        for (int i = 0; str != null && i < str.length(); ) {
            int c = str.codePointAt(i);
            if (isChinese(c)) {
                count++;
            }
            i += Character.charCount(c);
        }
        return count;
    }

    /**
     * 去掉所有标点符号，保留汉字、空格和换行
     */
    public static String processPunctuation(String str) {
        // \p{P} is the Unicode punctuation category, so full-width marks such as "，" are removed
        // too, while symbols like "+" stay; null and "" come back unchanged.
        return isEmpty(str) ? str : str.replaceAll("\\p{P}", "");
    }

    /**
     * 每个字之间插入换行，用于竖排显示，如 "兰亭序" -> "兰\n亭\n序"
     */
    public static String splitChineseCharactersWithN(String str) {
        if (isEmpty(str)) {
            return str;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); ) {
            int c = str.codePointAt(i);
            // Every code point is split, not only Chinese ones, so punctuation and spaces get
            // their own lines as well.
            sb.append(i == 0 ? "" : "\n").appendCodePoint(c);
            i += Character.charCount(c);
        }
        return sb.toString();
    }

    /**
     * 与集字输入框允许的汉字范围一致（基本区、扩展A、扩展B）
     */
    static boolean isChinese(int codePoint) {
        // Later extension blocks and compatibility ideographs fall outside these three blocks and
        // return false.
        Character.UnicodeBlock block = Character.UnicodeBlock.of(codePoint);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B;
    }
}
