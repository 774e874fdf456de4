/*
 * One page of Content rows plus the total row count across pages.
 */
package com.midato.zhenguan.jizi.entity;

import java.util.List;

import lombok.Data;

/**
 * 某作者/作品下某个字的图片，分页。
 */
@Data
public class AuthorOrProdWordContent {
    private int total;
    private List<Content> rows;
}
