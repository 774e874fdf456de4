/*
 * Wraps the app's backend calls as static helpers whose results reach the caller through listener
 * callbacks. Each method follows one path: it gathers its arguments into a parameter map, a
 * request object or plain call arguments, gets the API interface from the HttpMethods singleton,
 * obtains an Observable from the matching API method, and hands that Observable and a listener to
 * HttpMethods.toSubscribe. The class keeps no state of its own. Some methods take the token as an
 * argument, while others read it from ZGYApplication at call time. The methods are independent and
 * need no call order, and the event-upload methods (trigZgyEvent, add4appV2, recordTraceInfo)
 * build their own listeners that only write to the Android log.
 */
package com.midato.zhenguan.util.http.request;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.midato.zhenguan.SwitchInfo;
import com.midato.zhenguan.ZGYApplication;
import com.midato.zhenguan.entry.BannerInfo;
import com.midato.zhenguan.entry.BeiTieInfo;
import com.midato.zhenguan.entry.BeiTieV3Info;
import com.midato.zhenguan.entry.FavoriteImgJson;
import com.midato.zhenguan.entry.HuihuaInfo;
import com.midato.zhenguan.entry.Response;
import com.midato.zhenguan.entry.ResponseR;
import com.midato.zhenguan.entry.TraceInfo;
import com.midato.zhenguan.entry.UpdateMsg;
import com.midato.zhenguan.entry.UserInfo;
import com.midato.zhenguan.entry.UserInfoUpdate;
import com.midato.zhenguan.entry.ZgyEvent;
import com.midato.zhenguan.jizi.entity.AuthorOrProdContent;
import com.midato.zhenguan.jizi.entity.AuthorOrProdCount;
import com.midato.zhenguan.jizi.entity.AuthorOrProdList;
import com.midato.zhenguan.jizi.entity.AuthorOrProdWordContent;
import com.midato.zhenguan.jizi.entity.FilterJiziParam;
import com.midato.zhenguan.jizi.entity.FilterParam;
import com.midato.zhenguan.jizi.entity.JiziRequest;
import com.midato.zhenguan.util.ZgyUtils;
import com.midato.zhenguan.util.http.core.HttpMethods;
import com.midato.zhenguan.util.http.core.ObserverListener;
import com.midato.zhenguan.util.http.core.OnObserverListener;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 核心业务请求
 */

public class CoreRequest {
    /**
     * Fixed message strings that callers can use; add4appV2 sends whatever msg it is given under
     * the "msg" key.
     */
    public static final String MSG_OPEN_APP = "打开APP";
    public static final String MSG_LOGIN_SUCCESS = "登录成功";

    /**
     * Public string codes "0", "1" and "2". Because they are strings, compare them with equals,
     * not ==.
     */
    public static final String MIDATO="0";
    public static final String HUIHUA="1";
    public static final String ZHUANKE="2";

    /**
     * True only when the response has a "code" key whose integer value is 200. If the key is
     * absent, && stops at the first false operand, so getInteger is never reached and the result
     * is false.
     */
    public static boolean textResIsOk(JSONObject result) {
        return result.containsKey("code") && result.getInteger("code") == 200;
    }

    /**
     * Takes no parameters. The API method alone defines the request, and the JSON result goes
     * straight to the listener.
     */
    public static void queryAuthorList(final ObserverListener<JSONObject> listener) {
        final Observable observable = HttpMethods.getInstance().getHttpApi().queryAuthorList();
        HttpMethods.getInstance().toSubscribe(observable, listener);
    }

    /**
     * The first two arguments to the API call are the fixed literals "1" and "1000"; only authorId
     * comes from the caller.
     */
    public static void queryListByAuthor(String authorId, final ObserverListener<JSONObject> listener) {
        final Observable observable = HttpMethods.getInstance().getHttpApi().queryListByAuthor("1", "1000", authorId);
        HttpMethods.getInstance().toSubscribe(observable, listener);
    }

    /**
     * Sends versionId and token in a two-entry string map and delivers the reply as raw JSON.
     * getBeiTieDetial2 sends the same map to a different API method.
     */
    public static void getBeiTieDetial(String versionId, String token, final OnObserverListener<JSONObject> listener) {
        final Map<String, String> map = new HashMap<>();
        map.put("versionId", versionId);
        map.put("token", token);
        final Observable observable = HttpMethods.getInstance().getHttpApi().getBeiTieDetialPost(map);
        HttpMethods.getInstance().toSubscribe(observable, listener);
    }

    /**
     * Takes the same parameters as getBeiTieDetial, but the listener receives the body already
     * typed as Response<BeiTieInfo>.
     */
    public static void getBeiTieDetial2(String versionId, String token, final OnObserverListener<Response<BeiTieInfo>> listener) {
        final Map<String, String> map = new HashMap<>();
        map.put("versionId", versionId);
        map.put("token", token);
        final Observable observable = HttpMethods.getInstance().getHttpApi().getBeiTieDetialPost2(map);
        HttpMethods.getInstance().toSubscribe(observable, listener);
    }

    /**
     * Sends the same two-key map as the BeiTie detail calls to the Huihua detail API.
     * getHuihuaDetial2 is the typed counterpart and delivers Response<HuihuaInfo>.
     */
    public static void getHuihuaDetial(String versionId, String token, final OnObserverListener<JSONObject> listener) {
        final Map<String, String> map = new HashMap<>();
        map.put("versionId", versionId);
        map.put("token", token);
        final Observable observable = HttpMethods.getInstance().getHttpApi().getHuihuaDetial(map);
        HttpMethods.getInstance().toSubscribe(observable, listener);
    }

    public static void getHuihuaDetial2(String versionId, String token, final OnObserverListener<Response<HuihuaInfo>> listener) {
        final Map<String, String> map = new HashMap<>();
        map.put("versionId", versionId);
        map.put("token", token);
        final Observable observable = HttpMethods.getInstance().getHttpApi().getHuihuaDetial2(map);
        HttpMethods.getInstance().toSubscribe(observable, listener);
    }

    /**
     * All five values, paging included, go into one string map. A null argument is stored as a
     * null value, since HashMap accepts null values.
     */
    public static void getZhuankeDetial(String prodId,String token,  String searchWord, String pageSize, String pageNum,final OnObserverListener<JSONObject> listener) {
        final Map<String, String> map = new HashMap<>();
        map.put("prodId", prodId);
        map.put("token", token);
        map.put("searchWord", searchWord);
        map.put("pageSize", pageSize);
        map.put("pageNum", pageNum);
        final Observable observable = HttpMethods.getInstance().getHttpApi().getZhuankeDetial(map);
        HttpMethods.getInstance().toSubscribe(observable, listener);
    }

    /**
     * Paging and the sort column go to the API as separate arguments, in the same order as this
     * method's own parameters.
     */
    public static void getZhuankeAuctor(String pageNum,String pageSize, String orderByColumn,final OnObserverListener<JSONObject> listener) {
        final Observable observable = HttpMethods.getInstance().getHttpApi().getAuctorList(pageNum, pageSize,orderByColumn);
        HttpMethods.getInstance().toSubscribe(observable, listener);
    }

    /**
     * 账号收藏该临摹章
     *
     * @param token
     * @param prodId
     * @param listener
     */
    public static void settingFavorite(String token,String prodId,String collectType, String versionId,String imgId, String versionName,String authorName,String imgUrl,final OnObserverListener<JSONObject> listener){
        // The map holds Object values so that the same settingFavorite API method can also receive
        // a JSONArray (the multi-version overload) or a FavoriteImgJson (settingFavoriteV3). All
        // eight fields are put in the map even when the caller passes null for some of them.
        final Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("collectType", collectType);
        map.put("prodId", prodId);
        map.put("versionId", versionId);
        map.put("imgId", imgId);
        map.put("versionName", versionName);
        map.put("authorName", authorName);
        map.put("imgUrl", imgUrl);
        final Observable observable = HttpMethods.getInstance().getHttpApi().settingFavorite(map);
        HttpMethods.getInstance().toSubscribe(observable, listener);
    }

    /**
     * 账号取消收藏
     *
     * @param token
     * @param prodId
     * @param listener
     */
    public static void cancelSettingFavorite(String token,String collectType,String prodId,String versionId,String imgId,final OnObserverListener<JSONObject> listener){
        // The name and image URL fields are not included here. The item is identified by
        // collectType, prodId, versionId and imgId, and goes to the API's cannelFavorite method,
        // which cancelFavoriteV3 also uses.
        final Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("collectType", collectType);
        map.put("prodId", prodId);
        map.put("versionId", versionId);
        map.put("imgId", imgId);
        final Observable observable = HttpMethods.getInstance().getHttpApi().cannelFavorite(map);
        HttpMethods.getInstance().toSubscribe(observable, listener);
    }

    /**
     * 按类型获取篆刻作者
     * @param type
     * @param listener
     */
    public static void getZhuankeAuthor(String type, final OnObserverListener<JSONArray> listener) {
        // Only the type strings "jiancangyin" and "mingjiayin" issue a request. Any other value
        // sends nothing, and the listener is never called. type must be non-null, because equals
        // is called on it.
        if (type.equals("jiancangyin")){
            final Observable observable = HttpMethods.getInstance().getHttpApi().getZhuankeAuthorJiancang();
            HttpMethods.getInstance().toSubscribe(observable, listener);
        }else if (type.equals("mingjiayin")){
            final Observable observable = HttpMethods.getInstance().getHttpApi().getZhuankeAuthorMingjia();
            HttpMethods.getInstance().toSubscribe(observable, listener);
        }
    }

    /**
     * 账号收藏多个版本
     *
     * @param token
     * @param prodId
     * @param listener
     */
    public static void settingFavorite(String token,String prodId, JSONArray versions, final OnObserverListener<JSONObject> listener){
        // collectType is fixed to "2" here. The whole versions array goes under one key in place
        // of versionId and imgId, and the same settingFavorite API method receives it.
        final Map<String, Object> map = new HashMap<>();
        map.put("prodId", prodId);
        map.put("token", token);
        map.put("collectType", "2");
        map.put("versions", versions);
        final Observable observable = HttpMethods.getInstance().getHttpApi().settingFavorite(map);
        HttpMethods.getInstance().toSubscribe(observable, listener);
    }
    /**
     * The id is passed straight to the API method, and no token is sent.
     */
    public static void getZhanlanDetial(String id,final OnObserverListener<JSONObject> listener) {
        final Observable observable = HttpMethods.getInstance().getHttpApi().getZhanLanDetial(id);
        HttpMethods.getInstance().toSubscribe(observable, listener);
    }


    public static void getDanziList(String versionId,String pageNum,String content,String pageSize,final OnObserverListener<JSONObject> listener) {
        // The API call takes content before pageNum, so keep the mapping when changing either
        // signature.
        final Observable observable = HttpMethods.getInstance().getHttpApi().getDanziList(versionId,content,pageNum,pageSize);
        HttpMethods.getInstance().toSubscribe(observable, listener);
    }

    /**
     * Sends versionId and content as a two-entry string map to the API's getSimilar method.
     */
    public static void getSimilar(String versionId,String content,final OnObserverListener<JSONObject> listener) {
        final Map<String, String> map = new HashMap<>();
        map.put("versionId", versionId);
        map.put("content", content);
        final Observable observable = HttpMethods.getInstance().getHttpApi().getSimilar(map);
        HttpMethods.getInstance().toSubscribe(observable, listener);
    }

    /**
     * Takes no parameters. The response JSON goes to the listener unchanged.
     */
    public static void getPresetModeList(final OnObserverListener<JSONObject> listener) {
        final Observable observable = HttpMethods.getInstance().getHttpApi().getPresetModeList();
        HttpMethods.getInstance().toSubscribe(observable, listener);
    }

    public static void getdynastyList(final OnObserverListener<JSONObject> listener) {
        final Observable observable = HttpMethods.getInstance().getHttpApi().getdynastyList();
        HttpMethods.getInstance().toSubscribe(observable, listener);
    }

    public static void getProdList(String fontId,  String authorId,String dynastyId, String pageNum,String pageSize,final OnObserverListener<JSONObject> listener) {
        // The arguments are reordered for the API call, with pageNum and pageSize first.
        final Observable observable = HttpMethods.getInstance().getHttpApi().getPodList(pageNum,pageSize,fontId, authorId,dynastyId);
        HttpMethods.getInstance().toSubscribe(observable, listener);
    }
    /**
     * The arguments keep the caller's order (pageNum, pageSize, content, prodId), whereas
     * getProdList reorders its arguments.
     */
    public static void getJZList(String pageNum, String pageSize,String content, String prodId,final OnObserverListener<JSONObject> listener) {
        final Observable observable = HttpMethods.getInstance().getHttpApi().getJZList(pageNum, pageSize,content, prodId);
        HttpMethods.getInstance().toSubscribe(observable, listener);
    }
    public static void getPresetStyleList(String modeId, String wordCount,final OnObserverListener<JSONObject> listener) {
        final Observable observable = HttpMethods.getInstance().getHttpApi().getPresetStyleList(modeId, wordCount);
        HttpMethods.getInstance().toSubscribe(observable, listener);
    }

    public static void getPresetColorList(String styleId, final OnObserverListener<JSONObject> listener) {
        final Observable observable = HttpMethods.getInstance().getHttpApi().getPresetColorList(styleId);
        HttpMethods.getInstance().toSubscribe(observable, listener);
    }
    public static void getFreeColorList(final OnObserverListener<JSONObject> listener) {
        final Observable observable = HttpMethods.getInstance().getHttpApi().getFreeColorList();
        HttpMethods.getInstance().toSubscribe(observable, listener);
    }
    /**
     * Calls the API's listImgBatch method with the five filters in the order they were received.
     */
    public static void getDefaultJiziContent(String fontId,String dynastyId, String auctorId, String prodId,String content,final OnObserverListener<JSONObject> listener) {
        final Observable observable = HttpMethods.getInstance().getHttpApi().listImgBatch(fontId, dynastyId, auctorId, prodId, content);
        HttpMethods.getInstance().toSubscribe(observable, listener);
    }

    /**
     * basedata and gathers are JSONArrays, so the map is typed Object. gatherCode and selecttabbar
     * go in beside them as strings.
     */
    public static void saveJZData(String token, JSONArray basedata, String gatherCode,JSONArray gathers,String selecttabbar,final OnObserverListener<JSONObject> listener){
        final Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("basedata", basedata);
        map.put("gatherCode", gatherCode);
        map.put("gathers", gathers);
        map.put("selecttabbar", selecttabbar);
        final Observable observable = HttpMethods.getInstance().getHttpApi().saveJZData(map);
        HttpMethods.getInstance().toSubscribe(observable, listener);
    }

    /**
     * 获取首页横幅
     * @param listener
     */
    public static void businessBannerList(final ObserverListener<ResponseR<BannerInfo>> listener){
        // Passes the Observable straight into toSubscribe. The listener receives a ResponseR
        // wrapper of BannerInfo items.
        HttpMethods.getInstance().toSubscribe(HttpMethods.getInstance().getHttpApi().businessBannerList(), listener);
    }

    /**
     * 获取首页弹框
     * @param listener
     */
    public static void businessPopupList(final ObserverListener<ResponseR<BannerInfo>> listener){
        // The only argument is String.valueOf(Integer.MAX_VALUE), the text "2147483647". The
        // result has the same ResponseR<BannerInfo> shape as the banner list.
        HttpMethods.getInstance().toSubscribe(HttpMethods.getInstance().getHttpApi().businessPopupList(String.valueOf(Integer.MAX_VALUE)), listener);
    }

    /**
     * 获取商城产品列表
     * @param listener
     */
    public static void businessArtinfoList(String cityId,String artName,String pageNum,String pageSize, final OnObserverListener<JSONObject> listener){
        // Forwards four string filters in the order cityId, artName, pageNum, pageSize.
        HttpMethods.getInstance().toSubscribe(HttpMethods.getInstance().getHttpApi().businessArtinfoList(cityId,artName,pageNum,pageSize), listener);
    }

    /**
     * 首页活动列表页
     * @param listener
     */
    public static void activitysectionList4index(final ObserverListener<JSONObject> listener){
        HttpMethods.getInstance().toSubscribe(HttpMethods.getInstance().getHttpApi().activitysectionList4index(), listener);
    }

    public static void versionHotList(final ObserverListener<JSONObject> listener){
        HttpMethods.getInstance().toSubscribe(HttpMethods.getInstance().getHttpApi().versionHotList(), listener);
    }

    /**
     * 获取H5版本号
     */
    public static void h5Version(final OnObserverListener<Response<String>> listener) {
        // The Observable is typed, so the listener gets a Response that wraps a String body.
        final Observable<Response<String>> observable = HttpMethods.getInstance().getHttpApi().h5Version();
        HttpMethods.getInstance().toSubscribe(observable, listener);
    }

    /**
     * 获取开关信息
     *
     * @param listener
     */
    public static void getSwitchInfo(final ObserverListener<Response<SwitchInfo>> listener) {
        final Observable<Response<SwitchInfo>> observable = HttpMethods.getInstance().getHttpApi().getSwitchInfo();
        HttpMethods.getInstance().toSubscribe(observable, listener);
    }

    /**
     * 首页 轮播图
     *
     * @param listener
     */
    public static void list4Index(final ObserverListener<ResponseR<BannerInfo>> listener) {
        final Observable<ResponseR<BannerInfo>> observable = HttpMethods.getInstance().getHttpApi().list4Index();
        HttpMethods.getInstance().toSubscribe(observable, listener);
    }
    /**
     * 绘画资源 点击量排行
     *
     * @param listener
     */
    public static void drawingversionHotList(final ObserverListener<JSONObject> listener) {
        final Observable<JSONObject> observable = HttpMethods.getInstance().getHttpApi().drawingversionHotList();
        HttpMethods.getInstance().toSubscribe(observable, listener);
    }
    /**
     * 获取app升级信息
     */
    public static void businessAppversion1(final ObserverListener<Response<UpdateMsg>> listener){
        final Observable<Response<UpdateMsg>> observable = HttpMethods.getInstance().getHttpApi().businessAppversion1();
        HttpMethods.getInstance().toSubscribe(observable, listener);
    }

    /**
     * 获取用户个人信息
     */
    public static void userProfile(final ObserverListener<Response<UserInfo>> listener) {
        // Sends no explicit token. The API method is called with no arguments.
        Observable observable = HttpMethods.getInstance().getHttpApi().userProfile();
        HttpMethods.getInstance().toSubscribe(observable, listener);
    }

    /**
     * 修改用户信息
     */
    public static void updateUserProfile(UserInfoUpdate update,final ObserverListener<Response<UserInfo>> listener) {
        // Passes the whole UserInfoUpdate object to the API method. The listener receives the
        // resulting Response<UserInfo>.
        final Observable observable = HttpMethods.getInstance().getHttpApi().updateUserProfile(update);
        HttpMethods.getInstance().toSubscribe(observable, listener);
    }
    public static void queryAuthorOrProdCountList(FilterParam param, final ObserverListener<Response<AuthorOrProdCount>> listener) {
        // Reads the current access token from ZGYApplication at call time instead of taking it as
        // an argument. It then copies five fields of the filter object into the map, keeping
        // whatever types FilterParam's getters return.
        final Map<String, Object> map = new HashMap<>();
        map.put("token", ZGYApplication.getInstance().getAccessToken());
        map.put("pageNum", param.getPageNum());
        map.put("pageSize", param.getPageSize());
        map.put("content", param.getContent());
        map.put("fontId", param.getFontId());
        map.put("type", param.getType());
        final Observable observable = HttpMethods.getInstance().getHttpApi().queryAuthorOrProdCountList(map);
        HttpMethods.getInstance().toSubscribe(observable, listener);
    }

    /**
     * Sends the ids string from getAuthorOrProdIdsStr under the plural key authorOrProdIds.
     * queryWordList sends the same value under the singular key authorOrProdId, so each key name
     * must stay as its endpoint expects.
     */
    public static void queryContentList(FilterJiziParam param, final ObserverListener<Response<AuthorOrProdContent>> listener) {
        final Map<String, Object> map = new HashMap<>();
        map.put("token", ZGYApplication.getInstance().getAccessToken());
        map.put("content", param.getContent());
        map.put("fontId", param.getFontId());
        map.put("type", param.getType());
        map.put("authorOrProdIds", param.getAuthorOrProdIdsStr());

        final Observable observable = HttpMethods.getInstance().getHttpApi().queryContentList(map);
        HttpMethods.getInstance().toSubscribe(observable, listener);
    }

    public static void queryAuthorOrProdList(FilterJiziParam param, final ObserverListener<Response<AuthorOrProdList>> listener) {
        final Map<String, Object> map = new HashMap<>();
        map.put("token", ZGYApplication.getInstance().getAccessToken());
        // Sends the filter's content under the key "word", not "content", and includes no paging
        // or ids.
        map.put("word", param.getContent());
        map.put("fontId", param.getFontId());
        map.put("type", param.getType());

        final Observable observable = HttpMethods.getInstance().getHttpApi().queryAuthorOrProdList(map);
        HttpMethods.getInstance().toSubscribe(observable, listener);
    }

    public static void queryWordList(FilterJiziParam param, final ObserverListener<Response<AuthorOrProdWordContent>> listener) {
        final Map<String, Object> map = new HashMap<>();
        map.put("token", ZGYApplication.getInstance().getAccessToken());
        map.put("pageNum", param.getPageNum());
        map.put("pageSize", param.getPageSize());
        map.put("word", param.getContent());
        map.put("fontId", param.getFontId());
        map.put("type", param.getType());
        map.put("authorOrProdId", param.getAuthorOrProdIdsStr());

        final Observable observable = HttpMethods.getInstance().getHttpApi().queryWordList(map);
        HttpMethods.getInstance().toSubscribe(observable, listener);
    }

    /**
     * Only the authorization code goes in the map, under the key "code".
     */
    public static void wxLogin(String wxCode, final ObserverListener<JSONObject> listener) {
        final Map<String, Object> map = new HashMap<>();
        map.put("code", wxCode);
        final Observable observable = HttpMethods.getInstance().getHttpApi().wxLogin(map);
        HttpMethods.getInstance().toSubscribe(observable, listener);
    }

    public static void sendSmsCode(String mobile,final ObserverListener<JSONObject> listener){
        final Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        final Observable observable = HttpMethods.getInstance().getHttpApi().sendSmsCode(map);
        HttpMethods.getInstance().toSubscribe(observable, listener);
    }

    /**
     * bizId is stored as the Integer 1, not as a string, which is one reason the map holds Object
     * values. The SMS code goes under "code", as in wxLogin.
     */
    public static void smsLogin(String mobile,String smsCode,final ObserverListener<JSONObject> listener){
        final Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", smsCode);
        map.put("bizId",1);
        final Observable observable = HttpMethods.getInstance().getHttpApi().smsLogin(map);
        HttpMethods.getInstance().toSubscribe(observable, listener);
    }

    /**
     * The one-entry map carries the caller's accessToken under the same name.
     */
    public static void oneKeyLogin(String accessToken,final ObserverListener<JSONObject> listener){
        final Map<String, Object> map = new HashMap<>();
        map.put("accessToken", accessToken);
        final Observable observable = HttpMethods.getInstance().getHttpApi().oneKeyLogin(map);
        HttpMethods.getInstance().toSubscribe(observable, listener);
    }
    /**
     * The phone number is sent under "mobile" and the WeChat info string under "wxInfoKey", so the
     * key names differ from the parameter names.
     */
    public static void wxRegister(String phone,String smsCode,String wechatInfo,final ObserverListener<JSONObject> listener){
        final Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("smsCode", smsCode);
        map.put("wxInfoKey",wechatInfo);
        final Observable observable = HttpMethods.getInstance().getHttpApi().wxRegister(map);
        HttpMethods.getInstance().toSubscribe(observable, listener);
    }
    public static void sendSmsCode4wxBindMobile(String mobile,final ObserverListener<JSONObject> listener){
        final Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        final Observable observable = HttpMethods.getInstance().getHttpApi().sendSmsCode4wxBindMobile(map);
        HttpMethods.getInstance().toSubscribe(observable, listener);
    }
    public static void opinion(String opinionContent, List<String> imgUrls, final ObserverListener<JSONObject> listener){
        final Map<String, Object> map = new HashMap<>();
        map.put("opinionContent", opinionContent);
        // Keys are numbered from the list index plus one, and empty or null URLs are skipped
        // without renumbering. For example, ["a", "", "c"] gives imgUrl1=a and imgUrl3=c, with no
        // imgUrl2. imgUrls itself must not be null, because size() is called on it.
        for (int i = 0; i < imgUrls.size(); i++) {
            String imgUrl = imgUrls.get(i);
            if (StringUtils.isNotEmpty(imgUrl)){
                map.put(String.format(     "imgUrl%s", i+1), imgUrl);
            }
        }

        final Observable observable = HttpMethods.getInstance().getHttpApi().opinion(map);
        HttpMethods.getInstance().toSubscribe(observable, listener);
    }
    public static void addGathers(JiziRequest request, final ObserverListener<JSONObject> listener){
        // Writes the current token into the caller's request object before sending, so the object
        // passed in is changed.
        request.setToken(ZGYApplication.getInstance().getAccessToken());
        final Observable observable = HttpMethods.getInstance().getHttpApi().addGathers(request);
        HttpMethods.getInstance().toSubscribe(observable, listener);
    }
    /**
     * Sends the current token with the gather code. The listener gets the stored data mapped back
     * into a JiziRequest.
     */
    public static void queryGathers(String gatherCode, final ObserverListener<Response<JiziRequest>> listener){
            final Map<String, Object> map = new HashMap<>();
            map.put("token", ZGYApplication.getInstance().getAccessToken());
            map.put("gatherCode", gatherCode);
        final Observable observable = HttpMethods.getInstance().getHttpApi().queryGathers(map);
        HttpMethods.getInstance().toSubscribe(observable, listener);
    }

    /**
     * The author name is sent under the key "content", alongside word and wordId.
     */
    public static void queryContentListByWord(String authorName,String word,String wordId,final ObserverListener<Response<AuthorOrProdContent>> listener){
            final Map<String, Object> map = new HashMap<>();
            map.put("token", ZGYApplication.getInstance().getAccessToken());
            map.put("content", authorName);
            map.put("word", word);
            map.put("wordId", wordId);
        final Observable observable = HttpMethods.getInstance().getHttpApi().queryContentListByWord(map);
        HttpMethods.getInstance().toSubscribe(observable, listener);
    }

    /**
     * Fire-and-forget: the caller gets no result. The anonymous listener captures zgyEvent and
     * logs it with toString.
     */
    public static void trigZgyEvent(ZgyEvent zgyEvent) {
        Observable observable = HttpMethods.getInstance().getHttpApi().trigZgyEvent(zgyEvent);
        HttpMethods.getInstance().toSubscribe(observable, new OnObserverListener<Response<Integer>>() {
            @Override
            public void onSuccess(Response<Integer> response) {
                // A reply that arrives but fails resIsOk is logged as an error, the same as a
                // failure reported through onFault.
                if (response.resIsOk()) {
                    Log.i("trigZgyEvent", "埋点上传成功！zgyEvent=" + zgyEvent.toString());
                } else {
                    Log.e("trigZgyEvent", "埋点上传异常！zgyEvent=" + zgyEvent.toString());
                }
            }

            @Override
            public void onFault(String errorMsg) {
                Log.e("trigZgyEvent", "埋点上传异常！zgyEvent=" + zgyEvent.toString() + " errorMsg=" + errorMsg);
            }
        });
    }

    /**
     * Builds a description of the device and app from Build fields,
     * ZgyUtils.getVersionName(context) and ZGYApplication, adds msg, and uploads it. The listener
     * only logs, and on success it prints the whole params map. The method always returns null,
     * which is the value the lambda in add4appV2WithRetry hands back to the retryer.
     */
    public static Object add4appV2(String msg,Context context){
        Log.i("add4appV2 START","msg="+msg);
        String deviceModel = android.os.Build.MODEL;
        String osVersion = Build.VERSION.RELEASE;
        String appVersion = ZgyUtils.getVersionName(context);
        String deviceId = ZGYApplication.getInstance().getDeviceID();
        final Map<String, Object> params = new HashMap<>();
        params.put("msg", msg);
        // deviceType is "pad" or "phone" depending on ZGYApplication.isTablet, and recordTraceInfo
        // uses the same rule.
        params.put("deviceType", ZGYApplication.getInstance().isTablet() ? "pad" : "phone");
        params.put("osType", "Android");
        params.put("appVersion", appVersion);
        params.put("deviceId", deviceId);
        params.put("deviceModel", deviceModel);
        params.put("osVersion", osVersion);
        Observable observable = HttpMethods.getInstance().getHttpApi().add4appV2(params);
        HttpMethods.getInstance().toSubscribe(observable, new OnObserverListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                Log.i("add4appV2","埋点上传成功！params="+params.toString());
            }

            @Override
            public void onFault(String errorMsg) {
                Log.e("add4appV2","埋点上传失败！errorMsg="+errorMsg);
            }
        });
        return null;
    }

    public static void add4appV2WithRetry(String msg,Context context) {
        try {
            // Runs add4appV2 through the retryer from ZgyUtils.getNewRetryer. The onFault callback
            // only logs and throws nothing. Any exception the call throws is caught below and
            // logged instead of reaching the caller.
            ZgyUtils.getNewRetryer().call(() -> add4appV2(msg,context));
        } catch (Exception ec) {
            Log.e("add4appV2", "埋点上传失败！errorMsg=", ec);
        }
    }

    /**
     * 碑帖详情 V3（瓦片数据）
     */
    public static void getBeiTieDetialV3(String versionId, String token, final ObserverListener<Response<BeiTieV3Info>> listener) {
        // Sends the same versionId/token map as getBeiTieDetial to the V3 API method. The listener
        // receives a typed Response<BeiTieV3Info>.
        final Map<String, String> map = new HashMap<>();
        map.put("versionId", versionId);
        map.put("token", token);
        final Observable observable = HttpMethods.getInstance().getHttpApi().getBeiTieDetialV3(map);
        HttpMethods.getInstance().toSubscribe(observable, listener);
    }

    /**
     * 碑帖书签（V3）：在 settingFavorite 的字段上附带当前页码与缩放层级
     */
    public static void settingFavoriteV3(String token, String prodId, String collectType, String versionId, String imgId, String versionName, String authorName, String imgUrl, FavoriteImgJson favoriteImgJson, final OnObserverListener<JSONObject> listener) {
        // Puts the same eight fields as settingFavorite plus the FavoriteImgJson object in the
        // map, and posts them through the same settingFavorite API method.
        final Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("collectType", collectType);
        map.put("prodId", prodId);
        map.put("versionId", versionId);
        map.put("imgId", imgId);
        map.put("versionName", versionName);
        map.put("authorName", authorName);
        map.put("imgUrl", imgUrl);
        map.put("favoriteImgJson", favoriteImgJson);
        final Observable observable = HttpMethods.getInstance().getHttpApi().settingFavorite(map);
        HttpMethods.getInstance().toSubscribe(observable, listener);
    }

    /**
     * 取消碑帖书签（V3）：附带书签 id 与当前坐标
     */
    public static void cancelFavoriteV3(String token, String collectType, String prodId, String versionId, String imgId, String favoriteId, FavoriteImgJson favoriteImgJson, final OnObserverListener<JSONObject> listener) {
        // Adds favoriteId and favoriteImgJson to the cancelSettingFavorite fields, and goes
        // through the same cannelFavorite API method.
        final Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("collectType", collectType);
        map.put("prodId", prodId);
        map.put("versionId", versionId);
        map.put("imgId", imgId);
        map.put("favoriteId", favoriteId);
        map.put("favoriteImgJson", favoriteImgJson);
        final Observable observable = HttpMethods.getInstance().getHttpApi().cannelFavorite(map);
        HttpMethods.getInstance().toSubscribe(observable, listener);
    }

    /**
     * 单字列表 V3，radical / structure 为 null 时不筛选
     */
    public static void getDanziListV3(String pageNum, String pageSize, String radical, String structure, final OnObserverListener<JSONObject> listener) {
        // The argument order for the API call matches this method's order: pageNum, pageSize,
        // radical, structure.
        final Observable observable = HttpMethods.getInstance().getHttpApi().getDanziListV3(pageNum, pageSize, radical, structure);
        HttpMethods.getInstance().toSubscribe(observable, listener);
    }

    public static void getBihuaJson(final OnObserverListener<JSONArray> listener) {
        // The listener is typed JSONArray, as in getZhuankeAuthor, so the reply reaches it as an
        // array rather than an object.
        HttpMethods.getInstance().toSubscribe(HttpMethods.getInstance().getHttpApi().getBihuaJson(), listener);
    }

    public static void queryDictRadicalList(final OnObserverListener<JSONObject> listener) {
        HttpMethods.getInstance().toSubscribe(HttpMethods.getInstance().getHttpApi().queryDictRadicalList(), listener);
    }

    public static void getStructureJson(final OnObserverListener<JSONObject> listener) {
        HttpMethods.getInstance().toSubscribe(HttpMethods.getInstance().getHttpApi().getStructureJson(), listener);
    }

    /**
     * charName is passed as a direct API argument, not in a map.
     */
    public static void queryRadicalByCharName(String charName, final OnObserverListener<JSONObject> listener) {
        HttpMethods.getInstance().toSubscribe(HttpMethods.getInstance().getHttpApi().queryRadicalByCharName(charName), listener);
    }

    public static void queryStructureByCharName(String charName, final OnObserverListener<JSONObject> listener) {
        HttpMethods.getInstance().toSubscribe(HttpMethods.getInstance().getHttpApi().queryStructureByCharName(charName), listener);
    }

    /**
     * Token and charName are passed directly. Unlike the jizi queries, this method takes the token
     * from the caller.
     */
    public static void getDictCharPartInfo(String token, String charName, final OnObserverListener<JSONObject> listener) {
        HttpMethods.getInstance().toSubscribe(HttpMethods.getInstance().getHttpApi().getDictCharPartInfo(token, charName), listener);
    }

    public static void getDictRelatedWordInfo(String token, String separateWordId, final OnObserverListener<JSONObject> listener) {
        HttpMethods.getInstance().toSubscribe(HttpMethods.getInstance().getHttpApi().getDictRelatedWordInfo(token, separateWordId), listener);
    }

    /**
     * 页面浏览 / 点击埋点，结果只记日志；设备信息与 add4appV2 相同
     */
    public static void recordTraceInfo(String eventType, String eventInfo) {
        // Gets the application once and uses it as the Context for getVersionName, so unlike
        // add4appV2 this method needs no Context argument.
        ZGYApplication app = ZGYApplication.getInstance();
        TraceInfo traceInfo = new TraceInfo();
        traceInfo.setEventType(eventType);
        traceInfo.setEventInfo(eventInfo);
        traceInfo.setDeviceType(app.isTablet() ? "pad" : "phone");
        traceInfo.setOsType("Android");
        traceInfo.setAppVersion(ZgyUtils.getVersionName(app));
        traceInfo.setDeviceModel(Build.MODEL);
        traceInfo.setOsVersion(Build.VERSION.RELEASE);
        traceInfo.setDeviceId(app.getDeviceID());
        // Sends TraceInfo as one request object instead of a map. The listener only logs, and on
        // success it prints traceInfo through its toString.
        Observable observable = HttpMethods.getInstance().getHttpApi().recordTraceInfo(traceInfo);
        HttpMethods.getInstance().toSubscribe(observable, new OnObserverListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                Log.i("recordTraceInfo", "埋点上传成功！traceInfo=" + traceInfo);
            }

            @Override
            public void onFault(String errorMsg) {
                Log.e("recordTraceInfo", "埋点上传失败！errorMsg=" + errorMsg);
            }
        });
    }

}
