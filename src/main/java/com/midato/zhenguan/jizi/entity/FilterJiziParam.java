/*
 * Query conditions for picking characters, built through the Lombok builder; getAuthorOrProdIdsStr
 * joins the selected ids, so a list a, b gives a,b and null gives an empty string.
 */
package com.midato.zhenguan.jizi.entity;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.apache.commons.lang3.StringUtils;

/**
 * 集字选字的查询条件。
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class FilterJiziParam {
    private String content;
    private Integer type;
    private Integer fontId;
    private List<String> authorOrProdIds;
    private Integer pageNum;
    private Integer pageSize;

    /**
     * 作者/作品ID以逗号连接，没有时为空串
     */
    public String getAuthorOrProdIdsStr() {
        return authorOrProdIds == null ? "" : StringUtils.join(authorOrProdIds, ",");
    }
}
