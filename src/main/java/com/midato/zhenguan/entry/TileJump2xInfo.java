package com.midato.zhenguan.entry;

import lombok.Data;

/**
 * 缩略图跳转坐标（TileThumbnailInfo.jump2x 的元素）：在层级 z 上该页起始的瓦片列号 x
 */
@Data
public class TileJump2xInfo {
    private int z;
    private int x;
}
