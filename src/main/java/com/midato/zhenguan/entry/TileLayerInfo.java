package com.midato.zhenguan.entry;

import lombok.Data;

/**
 * 瓦片金字塔的一层（TileJsonInfo.layers 的元素）：层级 z 及该层整图的像素宽高
 */
@Data
public class TileLayerInfo {
    private int z;
    private int width;
    private int height;
}
