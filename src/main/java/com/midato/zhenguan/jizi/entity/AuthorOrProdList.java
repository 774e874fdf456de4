/*
 * Pairs the author Count list with the work Count list.
 */
package com.midato.zhenguan.jizi.entity;

import java.util.List;

import lombok.Data;

/**
 * 含某个字的作者列表和作品列表。
 */
@Data
public class AuthorOrProdList {
    private List<Count> authorList;
    private List<Count> prodList;
}
