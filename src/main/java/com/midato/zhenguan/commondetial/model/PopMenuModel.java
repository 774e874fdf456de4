/*
 * A Lombok data holder for one menu row: two strings and an integer position.
 */
package com.midato.zhenguan.commondetial.model;

import lombok.Data;

/**
 * 目录弹出菜单的一行：标题、副标题和对应的页码。
 */
@Data
public class PopMenuModel {
    private String menuTitle;
    private String subTitle;
    private int position;
}
