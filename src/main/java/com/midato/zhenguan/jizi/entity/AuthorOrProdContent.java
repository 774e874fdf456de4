/*
 * Holds the candidate glyph images of one selection as a list of Content.
 */
package com.midato.zhenguan.jizi.entity;

import java.util.List;

import lombok.Data;

/**
 * 按作者/作品或按字风格选出的单字图片。
 */
@Data
public class AuthorOrProdContent {
    private List<Content> contentList;
}
