/*
 * Data holder for one catalogue entry. Lombok generates its accessors, equals, hashCode and
 * toString.
 */
package com.midato.zhenguan.entry;

import lombok.Data;

/**
 * 碑帖目录的一项，imgNum 为该目录起始的页码。
 */
@Data
public class TCalligraphyCatalogueList {
    private String catalogueName;
    private String authorName;
    private int imgNum;
}
