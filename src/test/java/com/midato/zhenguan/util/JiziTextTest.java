package com.midato.zhenguan.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.midato.zhenguan.jizi.entity.FilterParam;

import java.util.Arrays;

import org.junit.Test;

public class JiziTextTest {

    @Test
    public void countsOnlyChineseAndSplitsByCodePoint() {
        // 𠀀 is an extension-B character: two UTF-16 units, one character
        String text = "永和，九年\r\n𠀀 a";
        assertEquals(5, StringUtil.getTruelyLenth(text));
        assertEquals("永和九年\r\n𠀀 a", StringUtil.processPunctuation(text));
        assertEquals(Arrays.asList("永", "和", "，", "九", "年", "\n", "𠀀", " ", "a"), TextSplitter.splitText(text));
        assertEquals("兰\n亭\n𠀀", StringUtil.splitChineseCharactersWithN("兰亭𠀀"));
    }

    @Test
    public void remoteVersionMustBeNewer() {
        assertTrue(VersionUtils.checkVersionUpdate("1.2.9", "1.2.10"));
        assertTrue(VersionUtils.checkVersionUpdate("1.2", "1.2.1"));
        assertFalse(VersionUtils.checkVersionUpdate("1.3.0", "1.2.10"));
        assertFalse(VersionUtils.checkVersionUpdate("1.0.0", "1.0"));
        assertFalse(VersionUtils.checkVersionUpdate("", "1.0"));
    }

    @Test
    public void fontTabsMapToFontIds() {
        assertEquals(FilterParam.FONTID_ALL, FilterParam.text2FontId("全部"));
        assertEquals(Integer.valueOf(1), FilterParam.text2FontId("篆书"));
        assertEquals(Integer.valueOf(4), FilterParam.text2FontId("行"));
        assertEquals(Integer.valueOf(5), FilterParam.text2FontId("草"));
    }
}
