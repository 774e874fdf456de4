/*
 * Holds a banner, popup or activity entry. Lombok generates the accessors, equals, hashCode and
 * toString, except that getBannerType is written by hand and falls back across three type fields.
 */
package com.midato.zhenguan.entry;

import lombok.Data;

import org.apache.commons.lang3.StringUtils;

@Data
public class BannerInfo {
    private String createBy;
    private String updateBy;
    private String remark;
    private String bannerId;
    private String popupId;
    private String activityId;
    private String bannerType;
    private String popupType;
    private String activityType;
    private boolean showNav;
    private boolean needLogin;
    private String imgUrl;
    private String locationUrl;
    private String targetName;
    private Integer orderNum;

    /**
     * Returns the first non-empty value of bannerType, popupType, activityType; for example, an
     * empty bannerType with popupType "2" gives "2", and if both are empty activityType is
     * returned even when it is null.
     */
    public String getBannerType() {
        if (StringUtils.isNotEmpty(bannerType)) return bannerType;
        if (StringUtils.isNotEmpty(popupType)) return popupType;
        return activityType;
    }
}
