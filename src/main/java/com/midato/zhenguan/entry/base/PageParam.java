/*
 * Holds paging input for built requests; when a builder leaves them unset, pageNum defaults to 1
 * and pageSize to 10.
 */
package com.midato.zhenguan.entry.base;

import lombok.Builder;
import lombok.Data;
import lombok.experimental.SuperBuilder;

/**
 * 分页参数
 **/
@Data
@SuperBuilder
public class PageParam {

    @Builder.Default
    private Integer pageNum = 1;
    @Builder.Default
    private Integer pageSize = 10;
}
