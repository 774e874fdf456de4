/*
 * Card data read through Lombok getters by HomeHotAdapter: the cover URL, version name, author and
 * version id.
 */
package com.midato.zhenguan.entry;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 首页热门碑帖/绘画的一张卡片。构造参数按字段声明顺序：封面、版本ID、作者、版本名。
 */
@Data
@AllArgsConstructor
public class VersionItem {
    private String coverBigImgUrl;
    private String versionId;
    private String authorName;
    private String versionName;
}
