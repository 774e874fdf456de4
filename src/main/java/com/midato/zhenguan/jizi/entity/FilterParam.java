/*
 * Filter for author and work counts, plus the shared type and font constants; these ids are
 * Integer objects, so callers compare them with equals.
 */
package com.midato.zhenguan.jizi.entity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 作者/作品统计的筛选条件。
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class FilterParam {
    public static final Integer TYPE_AUTHOR = 1;
    public static final Integer TYPE_WORK = 2;
    public static final Integer FONTID_ALL = 0;
    // 字体页签的文字，下标即字体ID（全部为 0）
    private static final String FONTS = "全篆隶楷行草";

    private String content;
    private Integer type;
    private Integer fontId;
    private Integer pageNum;
    private Integer pageSize;

    /**
     * 字体页签文字转字体ID：篆 1、隶 2、楷 3、行 4、草 5，其它为全部。
     */
    public static Integer text2FontId(String tabText) {
        // Only the first character is looked up: 楷书 finds 楷 at index 3 and gives 3, while 全, an
        // unknown character, null or empty text all give FONTID_ALL.
        int index = (tabText == null || tabText.isEmpty()) ? -1 : FONTS.indexOf(tabText.charAt(0));
        return index > 0 ? Integer.valueOf(index) : FONTID_ALL;
    }
}
