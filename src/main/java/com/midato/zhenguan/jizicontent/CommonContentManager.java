/*
 * Static helpers for text content. One joins the "content" strings of a fastjson array. The other
 * lays a string out in a five-column grid of chars.
 */
package com.midato.zhenguan.jizicontent;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class CommonContentManager {
    /**
     * Joins in array order with no separator. An empty array gives "".
     */
    public static String getStr(JSONArray json) {
        String s = "";
        for (int i = 0; i < json.size(); i++) {
            JSONObject jsonObject = json.getJSONObject(i);
            String content = jsonObject.getString("content");
            s += content;
        }
        return s;
    }

    public static char [][] transStr(String str) {
        // The row count is length / 5 rounded up: 7 chars give 2 rows, and an empty string gives
        // an empty grid.
        char[][] grid = new char[(int)Math.ceil((double)str.length() / 5)][5];
        int index = 0;
        for(int i = 0; i < grid.length; ++i) {
            for(int j = 0; j < grid[i].length; ++j) {
                if (index < str.length()) {
                    char currentChar = str.charAt(index);
                    grid[i][j] = currentChar;
                    ++index;
                } else { // 空的数填充占位符
                    // 'Ω' fills every cell past the end of the text.
                    grid[i][j] = 'Ω';
                }
            }

            // Each row is reversed after it is filled, so "abcdefg" gives the rows "edcba" and
            // "ΩΩΩgf".
            StringBuilder sb = new StringBuilder(new String(grid[i]));
            grid[i] = sb.reverse().toString().toCharArray();
        }

        // Prints the grid to standard output, one row per line with a space after each char,
        // before returning it.
        for(int i = 0; i < grid.length; ++i) {
            for(int j = 0; j < grid[i].length; ++j) {
                System.out.print(grid[i][j] + " ");
            }
            System.out.println();
        }

        return grid;
    }
}
