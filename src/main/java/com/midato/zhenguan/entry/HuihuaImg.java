package com.midato.zhenguan.entry;

import lombok.Data;

/**
 * 绘画版本中的一张图。type 为 2 时用 bigUrl 显示大图，否则用 sourceUrl。
 */
@Data
public class HuihuaImg {
    private String imgId;
    private String imgNum;
    private String thumbUrl;
    private String sourceUrl;
    private String bigUrl;
    private int type;
}
