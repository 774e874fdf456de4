/*
 * One list row holding up to three work entries as raw JSON objects.
 */
package com.midato.zhenguan.jizicontent.dto;

import com.alibaba.fastjson.JSONObject;

import lombok.Data;

/**
 * 列表中的一行作品，每行最多三个（没有的为 null）。
 */
@Data
public class JiziDetialDto {
    private JSONObject jsonObject1;
    private JSONObject jsonObject2;
    private JSONObject jsonObject3;
}
