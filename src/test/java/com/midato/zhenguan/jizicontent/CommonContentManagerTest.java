/*
 * Checks two steps: getStr joins the content fields of a JSON array into one string. transStr then
 * lays that string into rows of five characters read right to left, padding the short last row
 * with Ω on its left, and gives no rows for empty text.
 */
package com.midato.zhenguan.jizicontent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;

import org.junit.Test;

public class CommonContentManagerTest {

    @Test
    public void textIsLaidFiveToARowRightToLeftWithPadding() {
        String text = CommonContentManager.getStr(JSON.parseArray("[{\"content\":\"永和九年岁\"},{\"content\":\"在癸\"}]"));
        assertEquals("永和九年岁在癸", text);

        char[][] grid = CommonContentManager.transStr(text);
        assertEquals(2, grid.length);
        assertArrayEquals("岁年九和永".toCharArray(), grid[0]);
        assertArrayEquals("ΩΩΩ癸在".toCharArray(), grid[1]);
        assertEquals(0, CommonContentManager.transStr("").length);
    }
}
