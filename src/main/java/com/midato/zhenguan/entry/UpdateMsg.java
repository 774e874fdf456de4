/*
 * Lombok also generates isForceUpdate, which returns the same field as the hand-written
 * forceUpdate().
 */
package com.midato.zhenguan.entry;

import lombok.Data;

/**
 * App 升级信息（/business/appversion/1 的 data）。
 */
@Data
public class UpdateMsg {
    private String versionName;
    private String releaseNote;
    private boolean forceUpdate;

    /**
     * 是否强制升级
     */
    public boolean forceUpdate() {
        return forceUpdate;
    }
}
