/*
 * Lombok @Data supplies the accessors, equals, hashCode and toString. jump2x stays null until it
 * is set.
 */
package com.midato.zhenguan.entry;

import java.util.List;

import lombok.Data;

/**
 * 瓦片图的页缩略图（TileJsonInfo.thumbnails 的元素）：缩略图地址、真实页码及各层级的跳转列号
 */
@Data
public class TileThumbnailInfo {
    private String url;
    private int index;
    private List<TileJump2xInfo> jump2x;
}
