package com.midato.zhenguan.jizi.entity;

import lombok.Data;

/**
 * 作者或作品及其拥有的字数。authorOrProd 由客户端按所在列表设置（FilterParam.TYPE_AUTHOR/TYPE_WORK）。
 * equals/hashCode 由 lombok 按全部字段生成，选中集合依赖它。
 */
@Data
public class Count {
    private String id;
    private String name;
    private Integer count;
    private Integer authorOrProd;
}
