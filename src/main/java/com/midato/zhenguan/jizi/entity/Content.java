/*
 * Describes one candidate glyph: its character, two image URLs, and the author, font and work it
 * belongs to; an empty ytUrl makes the pick grid show the text instead.
 */
package com.midato.zhenguan.jizi.entity;

import lombok.Data;

/**
 * 一个候选单字图片，字段与 JiziRequest.Basedata.freshMe 读取的一致。
 */
@Data
public class Content {
    private String wordId;
    private String wordName;
    private String ytUrl;
    private String hbUrl;
    private String authorId;
    private String authorName;
    private String fontId;
    private String versionId;
    private String versionName;
}
