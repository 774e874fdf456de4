/*
 * Filters each edit to the text field: it keeps only CJK ideographs, spaces, newlines and a fixed
 * punctuation set. It then caps the whole field at JiziConstant.MAX_JIZI_NUM, measured with
 * StringUtil.getTruelyLenth. When the cap is exceeded, the insertion is cut down by whole code
 * points. It returns null when the filtered insertion equals the source, which tells the framework
 * to keep the input as typed.
 */
package com.midato.zhenguan.jizi.home;

import android.text.InputFilter;
import android.text.Spanned;

import com.midato.zhenguan.jizi.common.JiziConstant;
import com.midato.zhenguan.util.StringUtil;

public class TextPunctuationFilter implements InputFilter {

    // 允许的标点符号和特殊字符
    private static final String ALLOWED_PUNCTUATION = "，。？！；：“”‘’（）【】《》、…—.,?!;:'\"()[]{}";

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // 针对 输入的最新文本进行 筛选，source 是指要放入EditText中的文本,一般就是正在输入的字符
        StringBuilder filtered = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            // A surrogate pair is judged as one code point. Only Extension B ideographs are kept,
            // any other supplementary character is dropped, and the extra i++ skips the low half.
            if (Character.isHighSurrogate(c) && i + 1 < end && Character.isLowSurrogate(source.charAt(i + 1))) {
                int cp = Character.codePointAt(source, i);
                if (Character.UnicodeBlock.of(cp) == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B) {
                    filtered.appendCodePoint(cp);
                }
                i++;
                continue;
            }
            if (isAllowed(c)) {
                filtered.append(c);
            }
        }
        String newText = filtered.toString();
        String oldText = dest.toString();
        String replacedText = oldText.substring(dstart, dend);
        // current is the old text with the replaced range removed. Appending newText at its end
        // only serves the length count, not the real insert position.
        String current = oldText.substring(0, dstart) + oldText.substring(dend);
        String finalText = current + newText;
        int textLength = StringUtil.getTruelyLenth(finalText);// 输入后的总字数
        if(textLength> JiziConstant.MAX_JIZI_NUM){
            // 剩余的可用字数
            int remainingCharNums = JiziConstant.MAX_JIZI_NUM - StringUtil.getTruelyLenth(current);
            // If what stays is already at or above the limit, the whole insertion is rejected.
            if (remainingCharNums <= 0) {
                return ""; // 无法再添加任何内容
            }
            newText = truncateByChineseCount(newText, remainingCharNums);
        }

        
        // Any difference, from filtering or truncation, returns the replacement; an unchanged
        // insertion returns null.
        return newText.contentEquals(source.subSequence(start, end))?null:newText;
    }



    /**
     * Keeps code points from the front while the running getTruelyLenth sum stays within the
     * limit. It stops at the first code point that would pass the limit, so a character is never
     * split.
     */
    private String truncateByChineseCount(String s, int remainingCharNums) {
        StringBuilder sb = new StringBuilder();
        int sum = 0;
        // Walks by code point, so an Extension B character is measured whole.
        for (int i = 0; i < s.length(); i = s.offsetByCodePoints(i, 1)) {
            String cTemp = new String(Character.toChars(s.codePointAt(i)));
            int ctLen = StringUtil.getTruelyLenth(cTemp);
            sum += ctLen;
            if (sum > remainingCharNums) {
                break;
            }
            sb.append(cTemp);
        }
        return sb.toString();
    }


    // 判断字符是否允许输入
    private boolean isAllowed(char c) {
        // 允许换行符、空格、中文字符汉字
        if (c == '\n'||c == ' ') {
            return true;
        }
        Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(c);
        if (unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
                unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A ||
                unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B) {
            return true;
        }
        // 允许基本的中英文标点符号
        return ALLOWED_PUNCTUATION.indexOf(c) != -1;
    }
}
