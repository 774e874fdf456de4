package com.midato.zhenguan;

import lombok.Data;

/**
 * 功能开关（/system/switch/getInfo 的 data），缓存于 ZGYPreference 的 SW_INFO。
 */
@Data
public class SwitchInfo {
    // 我的-问答入口
    private SwitchItem myWendaActivity;

    @Data
    public static class SwitchItem {
        private boolean show;
    }
}
