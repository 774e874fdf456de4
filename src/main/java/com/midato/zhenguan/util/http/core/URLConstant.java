/*
 * Builds request and page URLs. getUrl can append token and deviceId query placeholders. urlTrans
 * then adds the H5 version parameter and, on tablets, switches phone path prefixes to pad ones. It
 * also replaces each placeholder, raw or percent-encoded, with the current access token or device
 * ID. Finally the base URL chosen by DEBUG_MODE is put in front.
 */
package com.midato.zhenguan.util.http.core;

import com.midato.zhenguan.ZGYApplication;

import org.apache.commons.lang3.StringUtils;

public class URLConstant {
    public static String BASE_URL_PROD = "http://api.example";//正式
    public static String BASE_URL_TEST = "http://test.api.example:801";//测试

    public static final String PAD_PREFIX = "/sfh5pad/";
    public static final String PHONE_PREFIX = "/sfh5/";

    public static final String PAD_PREFIX_COMMON = "/zgypad";
    public static final String PHONE_PREFIX_COMMON = "/zgyphone";

    public static final String TOKEN_FIX = "{token}";
    public static final String TOKEN_FIX_DECODE = "%7Btoken%7D";
    public static final String TOKEN_DEVICEID = "{deviceId}";
    public static final String TOKEN_DEVICEID_DECODE = "%7BdeviceId%7D";

    /**
     * A URL needs login when it still holds the token placeholder in raw or encoded form; null or
     * empty gives false.
     */
    public static boolean urlNeedLogin(String url) {
        if (StringUtils.isEmpty(url)) return false;
        return url.contains(TOKEN_FIX) || url.contains(TOKEN_FIX_DECODE);
    }

    public static String getBaseUrl() {
        return ZGYApplication.DEBUG_MODE ? BASE_URL_TEST : BASE_URL_PROD;
    }

    private static String urlTrans(String url) {
        ZGYApplication app = ZGYApplication.getInstance();
        // The version is always added as a query parameter, joined with & when the URL already has
        // a query.
        String result = url.contains("?") ? (url + "&v=" + app.getH5Version()) : (url + "?v=" + app.getH5Version());
        // The pad prefixes do not contain the phone ones, so a path already switched is not
        // matched again.
        if (result.contains(PHONE_PREFIX) && app.isTablet()) {
            result = result.replace(PHONE_PREFIX, PAD_PREFIX);
        }
        if (result.contains(PHONE_PREFIX_COMMON) && app.isTablet()) {
            result = result.replace(PHONE_PREFIX_COMMON, PAD_PREFIX_COMMON);
        }
        if (result.contains(TOKEN_FIX)) {
            result = result.replace(TOKEN_FIX, app.getAccessToken());
        }
        if (result.contains(TOKEN_FIX_DECODE)) {
            result = result.replace(TOKEN_FIX_DECODE, app.getAccessToken());
        }
        if (result.contains(TOKEN_DEVICEID)) {
            result = result.replace(TOKEN_DEVICEID, app.getDeviceID());
        }
        if (result.contains(TOKEN_DEVICEID_DECODE)) {
            result = result.replace(TOKEN_DEVICEID_DECODE, app.getDeviceID());
        }
        return result;
    }

    public static String getUrlWithToken(String url) {
        return getUrl(url, true, true);
    }

    public static String getUrl(String url, boolean withBaseUrl, boolean withToken) {
        return getUrl(url, withBaseUrl, withToken, false);
    }

    public static String getUrl(String url, boolean withBaseUrl, boolean withToken, boolean withDeviceid) {
        if (withToken) {
            // Placeholders are added before urlTrans so the same pass substitutes them. For
            // example, getUrlWithToken("/sfh5/a") first becomes "/sfh5/a?token={token}" and then
            // gets "&v=" plus the H5 version. {token} is replaced by the access token, "/sfh5/"
            // becomes "/sfh5pad/" on a tablet, and the base URL goes in front.
            url = url.contains("?") ? (url + "&token=" + TOKEN_FIX) : (url + "?token=" + TOKEN_FIX);
        }
        if (withDeviceid) {
            url = url.contains("?") ? (url + "&deviceId=" + TOKEN_DEVICEID) : (url + "?deviceId=" + TOKEN_DEVICEID);
        }
        // With withBaseUrl false the prefix is empty and the result stays relative.
        return String.format("%s%s", withBaseUrl ? (ZGYApplication.DEBUG_MODE ? BASE_URL_TEST : BASE_URL_PROD) : "", urlTrans(url));
    }

    public static String getUrl(String url) {
        return getUrl(url, true, false);
    }

    /**
     * Escapes the characters that would end or split a query value. Other text, Chinese included,
     * goes into the page path as it is.
     */
    public static String escapeQueryValue(String value) {
        // The percent sign is replaced first; done later it would turn the %26 made for & into
        // %2526. For example "a b&c" becomes "a%20b%26c".
        if (value == null) return null;
        return value.replace("%", "%25").replace("&", "%26").replace("#", "%23")
                .replace("+", "%2B").replace(" ", "%20");
    }


}
