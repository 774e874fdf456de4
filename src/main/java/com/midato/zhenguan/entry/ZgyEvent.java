/*
 * Lombok provides both an empty constructor and a two-argument one taking eventId, then info.
 */
package com.midato.zhenguan.entry;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 自有埋点事件，作为 /tongji/cache/trigZgyEvent 的请求体。
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ZgyEvent {
    private String eventId;
    private String info;
}
