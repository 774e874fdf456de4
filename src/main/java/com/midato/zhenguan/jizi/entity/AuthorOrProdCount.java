/*
 * Holds one page of counts: a total plus separate work and author lists of Count.
 */
package com.midato.zhenguan.jizi.entity;

import java.util.List;

import lombok.Data;

/**
 * 按作者/作品统计字数的分页结果。
 */
@Data
public class AuthorOrProdCount {
    private int total;
    private List<Count> prodCountList;
    private List<Count> authorCountList;
}
