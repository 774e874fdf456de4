/*
 * Holds one tracking event with user and device details. Lombok generates accessors, equals,
 * hashCode and toString. The all-args constructor takes the ten strings in declared order, so
 * reordering fields changes its arguments.
 */
package com.midato.zhenguan.entry;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class TraceInfo {
    private String eventId;
    private String userId;
    private String eventType;
    private String eventInfo;
    private String deviceType;
    private String osType;
    private String appVersion;
    private String deviceModel;
    private String osVersion;
    private String deviceId;
}
