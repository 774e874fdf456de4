/*
 * Decides whether a remote version name is newer than the local one.
 */
package com.midato.zhenguan.util;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

/**
 * 版本号比较，按点分段逐段比数字，如 1.2.10 比 1.2.9 新。
 */
public class VersionUtils {
    /**
     * 服务器版本比本地新时返回 true
     */
    public static boolean checkVersionUpdate(String localVersionName, String remoteVersionName) {
        // A blank version on either side never reports an update.
        if (StringUtils.isAnyBlank(localVersionName, remoteVersionName)) {
            return false;
        }
        String[] local = localVersionName.trim().split("\\.");
        String[] remote = remoteVersionName.trim().split("\\.");
        for (int i = 0; i < Math.max(local.length, remote.length); i++) {
            // Non-digits are stripped and a missing or unparsable segment becomes 0, so "1.2"
            // equals "1.2.0". For local "1.2.9" and remote "1.2.10", the first difference is 9
            // against 10, so the method returns true.
            int l = i < local.length ? NumberUtils.toInt(local[i].replaceAll("\\D", "")) : 0;
            int r = i < remote.length ? NumberUtils.toInt(remote[i].replaceAll("\\D", "")) : 0;
            if (l != r) {
                return r > l;
            }
        }
        return false;
    }
}
