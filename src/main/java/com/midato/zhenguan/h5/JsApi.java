/*
 * Bridge the web pages call into. Most @JavascriptInterface methods take one message whose
 * toString is JSON text, parse it into a string map, and turn its fields into a navigation target:
 * an Intent for a native detail screen, a web page through activityManager, a WeChat action or an
 * analytics event. Native code reuses the same routing through routeSlider, which maps banner
 * types to those targets. The private startActivity pair decides whether a login dialog must
 * succeed before a launch. A panel handler set from native code receives the page's up/down
 * requests.
 */
package com.midato.zhenguan.h5;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.midato.zhenguan.ZGYApplication;
import com.midato.zhenguan.base.ActivityManager;
import com.midato.zhenguan.burying.UmEventUtils;
import com.midato.zhenguan.commondetial.NewBeiTieDetialActivity;
import com.midato.zhenguan.commondetial.NewHuihuaDetialActivity;
import com.midato.zhenguan.commondetial.ZhanlanDetialActivity;
import com.midato.zhenguan.danzi.DanziDetialActivity;
import com.midato.zhenguan.entry.BannerInfo;
import com.midato.zhenguan.jizi.common.JiziConstant;
import com.midato.zhenguan.jizi.home.JiziHomeActivity;
import com.midato.zhenguan.jizi.paiban.JiziPaibanActivity;
import com.midato.zhenguan.util.WeChatUtils;
import com.midato.zhenguan.util.http.core.URLConstant;
import com.midato.zhenguan.zhuankedetial.ZhuankeDetialActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * H5调用原生 方法
 **/
public class JsApi {

    private static final String TAG = "JsApi";


    /**
     * Type values that gotoCommonDetial matches and then sends on as the type extra.
     */
    public static final String COMMON_DETIAL_TYPE_BEITIE = "beitie";
    public static final String COMMON_DETIAL_TYPE_HUIHUA = "huihua";
    public static final String COMMON_DETIAL_TYPE_ZHANLAN = "zhanlan";

    public static final String COMMON_DETIAL_TYPE_ZHUANKE = "zhuanke";

    /**
     * Types reached by looking up a product id in PORDID2TYPE.
     */
    public static final String ZHUANKE_DETIAL_TYPE_HANYIN = "hanyin";
    public static final String ZHUANKE_DETIAL_TYPE_JIANCANGYIN = "jiancangyin";
    public static final String ZHUANKE_DETIAL_TYPE_MINGJIAYIN = "mingjiayin";
    public static final String ZHUANKE_DETIAL_TYPE_HANYINFAN = "hanyinfan";


    /**
     * Maps a product id, as text, to a zhuanke detail type: "8" gives "mingjiayin", and an id not
     * listed gives null, which is then put as the type extra.
     */
    public static final Map<String,String> PORDID2TYPE = new HashMap<String,String>(){{
        put("3", ZHUANKE_DETIAL_TYPE_HANYIN);
        put("7",ZHUANKE_DETIAL_TYPE_JIANCANGYIN);
        put("8",ZHUANKE_DETIAL_TYPE_MINGJIAYIN);
        put("9",ZHUANKE_DETIAL_TYPE_HANYINFAN);
    }};

    /**
     * Host activity: every Intent built here starts from it, the panel callback runs on its main
     * thread, and zgyCloseWindow finishes it.
     */
    private final Activity activity;

    private final ZGYApplication zgyApplication;

    private ActivityManager activityManager;

    /**
     * 页面请求原生展开（"up"）或收起（"down"）所在面板
     */
    public interface TouchUpOrDownHandler {
        void handle(String type);
    }

    /**
     * Set from native code and read on the bridge thread; while it is null, up/down requests are
     * only logged.
     */
    private TouchUpOrDownHandler touchUpOrDownHandler;

    public JsApi(Activity activity) {
        this.activity = activity;
        this.zgyApplication = ZGYApplication.getInstance();

        activityManager = ActivityManager.getInstance();
    }

    /**
     * Chooses a target by the banner's type text. "1", "2" and "3" open H5 pages with the location
     * value as id and the name query-escaped, "4" opens a book page, "5" and "6" open native
     * detail screens behind the banner's login flag, "7" opens the zhuanke favorite detail, "8"
     * and "9" open fixed paths, and "10" opens the location value itself titled 浏览网页. Other types
     * do nothing, and a null type throws NullPointerException from the String switch.
     */
    public void routeSlider(Activity activity, BannerInfo e) {
        String bannerType = e.getBannerType();
        boolean isShowNav = e.isShowNav();
        boolean isNeedLoginFlag = e.isNeedLogin();
        switch (bannerType) {
            case "1":
                String url = String.format("/sfh5/#/pages/zhanlan/banben-list?id=%s&name=%s", e.getLocationUrl(), URLConstant.escapeQueryValue(e.getTargetName()));
                activityManager.startWebActivity(activity, url, null, isShowNav, isNeedLoginFlag,true);
                break;
            case "3":
                String url3 = String.format("/sfh5/#/pages/zhenggao/detail?id=%s&name=%s", e.getLocationUrl(), URLConstant.escapeQueryValue(e.getTargetName()));
                activityManager.startWebActivity(activity, url3, null, isShowNav,isNeedLoginFlag,true);
                break;
            case "2":
                String url2 = String.format("/sfh5/#/pages/zhanxun/detail?id=%s&name=%s", e.getLocationUrl(), URLConstant.escapeQueryValue(e.getTargetName()));
                activityManager.startWebActivity(activity, url2, null, isShowNav,isNeedLoginFlag,true);
                break;
            case "5":
                jumpNewBeitieActivity(JsApi.COMMON_DETIAL_TYPE_BEITIE, e.getLocationUrl(), "",isNeedLoginFlag);
                break;
            case "6":
                jumpNewHuihuaActivity(JsApi.COMMON_DETIAL_TYPE_HUIHUA, e.getLocationUrl(),isNeedLoginFlag);
                break;
            case "4":
                String url4 = String.format("/sfh5/#/pages/tingshu/book?bookId=%s&from=index", e.getLocationUrl());
                activityManager.startWebActivity(activity, url4, null, isShowNav,isNeedLoginFlag,true);
                break;

            case "7":
                // The target name goes in as prodId and the location value as versionId, so the
                // target name drives the PORDID2TYPE lookup.
                gotoZhuankeDetialFavorite( e.getTargetName(), e.getLocationUrl());
                break;
            case "8":
                String url8 = "/sfh5/#/pages/jizi/jiziAiChatIndex";
                activityManager.startWebActivity(activity, url8, null, isShowNav,isNeedLoginFlag,true);
                break;

            case "9":
                String url9 = "/sfh5/#/pages/tiba/index";
                activityManager.startWebActivity(activity, url9, null, isShowNav,isNeedLoginFlag,true);
                break;

            case "10":
                // Unlike the other web cases, the location value is the whole address and the last
                // flag is false.
                activityManager.startWebActivity(activity, e.getLocationUrl(), "浏览网页", isShowNav,isNeedLoginFlag,false);
                break;
        }

    }

    public void setTouchUpOrDownHandler(TouchUpOrDownHandler handler) {
        this.touchUpOrDownHandler = handler;
    }

    /**
     * H5 上滑 / 下滑：参数为 "up" 或 "down"，在主线程转给 setTouchUpOrDownHandler 设置的处理者
     */
    @JavascriptInterface
    public void touchUpOrDown(Object msg) {
        Log.d(TAG, "touchUpOrDown: msg：" + msg);
        // Copies the field once so the check and the posted lambda use the same handler even if it
        // is replaced meanwhile; bridge calls arrive off the main thread, hence runOnUiThread.
        TouchUpOrDownHandler handler = touchUpOrDownHandler;
        if (handler != null && msg != null) {
            activity.runOnUiThread(() -> handler.handle(msg.toString()));
        }
    }

    @JavascriptInterface
    public void zgyCloseWindow(Object msg) {
        // Closes the host activity whatever msg holds.
        activity.finish();
    }

    @JavascriptInterface
    public void gotoCommonDetial(Object msg) {
        Log.d(TAG, "gotoCommonDetial: msg：" + msg.toString());

        // msg must be non-null JSON text; String.valueOf turns an absent key into the text "null".
        String jsonString = msg.toString();
        Gson gson = new Gson();
        HashMap<String, String> jsonObject = gson.fromJson(jsonString, HashMap.class);
        String type = String.valueOf(jsonObject.get("type"));
        String id = String.valueOf(jsonObject.get("id"));
        String imgId = String.valueOf(jsonObject.get("imgId"));

        // beitie and huihua go through the jump helpers without a login check, and zhanlan and
        // zhuanke build their Intents here; any other type, including "null", opens nothing.
        if (type.equals(COMMON_DETIAL_TYPE_BEITIE)) {
            jumpNewBeitieActivity(type,id,imgId,false);
        } else if (type.equals(COMMON_DETIAL_TYPE_HUIHUA)) {

            jumpNewHuihuaActivity(type,id,false);
        } else if (type.equals(COMMON_DETIAL_TYPE_ZHANLAN)) {
            Intent intent = new Intent(activity, ZhanlanDetialActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("versionId", id);
            startActivity(intent);
        } else if (type.equals(COMMON_DETIAL_TYPE_ZHUANKE)){

            Intent intent = new Intent(activity, ZhuankeDetialActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("versionId", id);
            // Like the beitie branch, this one also carries the image id, under imageid.
            intent.putExtra("imageid",imgId);
            startActivity(intent);
        }


    }

    /**
     * Native entry that reuses the bridge overload by building its JSON: prodId "3" and versionId
     * "15" give {"prodId":"3","versionId":"15"}.
     */
    public void gotoZhuankeDetialFavorite(String prodId, String versionId){
        Log.d(TAG, "gotoZhuankeDetialFavorite: "+" prodId "+prodId +" versionId "+versionId);
        gotoZhuankeDetialFavorite(String.format("{\"prodId\":\"%s\",\"versionId\":\"%s\"}", prodId, versionId));
    }

    /**
     * With needLogin true, the Intent launches only when showLoginDialog returns true; otherwise
     * it launches at once through activityManager.
     */
    private void startActivity(Intent intent,boolean needLogin){
        if (needLogin){
            boolean b = zgyApplication.showLoginDialog(activity);
            if (b) {
                activityManager.startActivity(activity,intent);
            }
        }else {
            activityManager.startActivity(activity,intent);
        }
    }

    /**
     * Default for bridge calls: no login check.
     */
    private void startActivity(Intent intent){
        startActivity(intent,false);
    }

    @JavascriptInterface
    public void gotoZhuankeDetial(Object msg) {
        Log.d(TAG, "gotoZhuankeDetial: msg：" + msg.toString());

        String jsonString = msg.toString();
        Gson gson = new Gson();
        HashMap<String, String> jsonObject = gson.fromJson(jsonString, HashMap.class);
        // The same id is both the PORDID2TYPE key and the versionId: id "7" opens type
        // "jiancangyin" with versionId "7".
        String id = String.valueOf(jsonObject.get("id"));

        Intent intent = new Intent(activity, ZhuankeDetialActivity.class);
        intent.putExtra("type", PORDID2TYPE.get(id));
        intent.putExtra("versionId", id);
        startActivity(intent);
    }

    /**
     * 字体编辑首页
     *
     * @param msg
     */
    @JavascriptInterface
    public void toJiziIndex(Object msg) {
        Log.d(TAG, "toJiziIndex: msg：" + msg.toString());

        Intent intent = new Intent(activity, JiziHomeActivity.class);
        startActivity(intent);
    }

    /**
     * Parses the message text with fastjson into a String-to-String map, using the Type built by
     * Gson's TypeToken; oneKeyMakeJizi and showJiziDetail read their fields from it.
     */
    private HashMap<String, String> object2Json(Object msg) {
        String jsonString = msg.toString();

        return JSON.parseObject(jsonString, new TypeToken<HashMap<String, String>>() {
        }.getType());
    }


    /**
     * 一键生成
     *
     * @param msg
     */
    @JavascriptInterface
    public void oneKeyMakeJizi(Object msg) {
        Log.d(TAG, "oneKeyMakeJizi: msg：" + msg.toString());
        HashMap<String, String> jsonObject = object2Json(msg);
        String content = jsonObject.get("content");
        Intent intent = new Intent(activity, JiziHomeActivity.class);
        // A missing content key puts a null JIZI_WORDS extra.
        intent.putExtra("JIZI_WORDS", content);
        startActivity(intent);
    }

    /**
     * 我的字集列表
     *
     * @param msg
     */
    @JavascriptInterface
    public void showMyJiziList(Object msg) {
        Log.d(TAG, "showMyJiziList: msg：" + msg.toString());
        // The current access token goes into the query unescaped, and the page opens through
        // startWebActivityWithReload.
        activityManager.startWebActivityWithReload(activity,
                String.format("/sfh5/#/pages/my/jizi/index?token=%s",zgyApplication.getAccessToken()));
    }

    /**
     * 字集详情
     *
     * @param msg
     */
    @JavascriptInterface
    public void showJiziDetail(Object msg) {
        Log.d(TAG, "showMyJiziList: msg：" + msg.toString());
        HashMap<String, String> jsonObject = object2Json(msg);
        String gatherCode = jsonObject.get("gatherCode");
        // Empties the shared jizi request cache before the layout screen opens, so the screen
        // starts without earlier cached entries.
        JiziConstant.jiziRequestCache.invalidateAll();
        Intent intent = new Intent(activity, JiziPaibanActivity.class);
        intent.putExtra("GATHER_CODE", gatherCode);
        startActivity(intent);
    }

    /**
     * 触发友盟统计事件
     *
     * @param msg
     */
    @JavascriptInterface
    public void trigUmEvent(Object msg) {
        Log.d(TAG, "trigUmEvent: msg：" + msg.toString());
        // The outer parse keeps attributes as a nested value. Its text is parsed again into a
        // String map, and only the moudleName entry reaches UmEventUtils, or null when that parse
        // yields null.
        HashMap<String, Object> jsonObject = JSON.parseObject(msg.toString(), new TypeToken<HashMap<String, Object>>() {
        }.getType());

        String eventId = String.valueOf(jsonObject.get("eventId"));
        HashMap<String, String> attributes = JSON.parseObject(String.valueOf(jsonObject.get("attributes")), new TypeToken<HashMap<String, String>>() {
        }.getType());
        UmEventUtils.trigUMEvent(activity, eventId, attributes == null ? null : attributes.get("moudleName"));
    }


    @JavascriptInterface
    public void gotoZhuankeDetialFavorite(Object msg) {
        Log.d(TAG, "gotoZhuankeDetial: msg：" + msg.toString());

        String jsonString = msg.toString();
        Gson gson = new Gson();
        HashMap<String, String> jsonObject = gson.fromJson(jsonString, HashMap.class);
        // Values are read as text, so a missing prodId becomes "null" and its type lookup gives
        // null.
        String prodId = String.valueOf(jsonObject.get("prodId"));
        String versionId = String.valueOf(jsonObject.get("versionId"));

        Intent intent = new Intent(activity, ZhuankeDetialActivity.class);
        // prodId picks the type and is sent as versionId, and the message's versionId is sent as
        // imageid; the launch goes straight to activity.startActivity, not through
        // activityManager.
        intent.putExtra("type", PORDID2TYPE.get(prodId));
        intent.putExtra("versionId", prodId);
        intent.putExtra("imageid",versionId);
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void wxShare(Object msg) {
        Log.d(TAG, "wxShare: msg：" + msg.toString());

        String jsonString = msg.toString();
        Gson gson = new Gson();
        HashMap<String, String> jsonObject = gson.fromJson(jsonString, HashMap.class);
        // Each absent field reaches share2WeChat as the text "null".
        String title = String.valueOf(jsonObject.get("title"));
        String desc = String.valueOf(jsonObject.get("description"));
        String url = String.valueOf(jsonObject.get("url"));
        String imageUrl = String.valueOf(jsonObject.get("imageUrl"));

        WeChatUtils.share2WeChat(activity, title, desc, url, imageUrl);
    }

    @JavascriptInterface
    public void contactKefu(Object msg) {
        Log.d(TAG, "contactKefu: msg：" + msg.toString());
        // msg is only logged; the call needs no parameters.
        WeChatUtils.openWeChatCustomerService(activity);
    }

    @JavascriptInterface
    public void gotoWechatMiniApp(Object msg) {
        Log.d(TAG, "gotoWechatMiniApp: msg：" + msg.toString());
        String jsonString = msg.toString();
        Gson gson = new Gson();
        HashMap<String, String> jsonObject = gson.fromJson(jsonString, HashMap.class);
        String id = String.valueOf(jsonObject.get("id"));
        String path = String.valueOf(jsonObject.get("path"));
        // parseInt accepts only integer text such as "0"; any other text, including "null" for a
        // missing key, throws NumberFormatException.
        int minProgramType = Integer.parseInt(String.valueOf(jsonObject.get("miniProgramType")));

        WeChatUtils.launchMiniProgram(id, path, minProgramType);
    }

    @JavascriptInterface
    public void gotoDanziDetial(Object msg) {
        String jsonString = msg.toString();
        Gson gson = new Gson();
        HashMap<String, String> jsonObject = gson.fromJson(jsonString, HashMap.class);
        // These values are assigned as String, so each key must hold a JSON string or be absent.
        String ytUrl = jsonObject.get("ytUrl");
        String fsUrl = jsonObject.get("fsUrl");
        String hbUrl = jsonObject.get("hbUrl");
        String imageUrl = "";
        // Takes the first non-empty of ytUrl, fsUrl and hbUrl: ytUrl "" with fsUrl "a.png" gives
        // "a.png", and if all three are empty or missing the image URL stays "".
        if (!TextUtils.isEmpty(ytUrl)) {
            imageUrl = ytUrl;
        } else if (!TextUtils.isEmpty(fsUrl)) {
            imageUrl = fsUrl;
        } else if (!TextUtils.isEmpty(hbUrl)) {
            imageUrl = hbUrl;
        }
        Intent intent = new Intent(activity, DanziDetialActivity.class);
        // The full message text is passed on as param, along with the chosen image and the content
        // text.
        intent.putExtra("param", jsonString);
        intent.putExtra("imageUrl", imageUrl);
        intent.putExtra("content", String.valueOf(jsonObject.get("content")));
        startActivity(intent);

    }

    /**
     * routeSlider calls this with the banner's login flag, and gotoCommonDetial calls it with
     * false.
     */
    public void jumpNewHuihuaActivity(String type,String id,boolean needlogin) {
        Intent intent = new Intent(activity, NewHuihuaDetialActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("versionId", id);
        startActivity(intent,needlogin);
    }

    /**
     * imageid is "" when called from routeSlider, or the imgId text when called from
     * gotoCommonDetial.
     */
    public void jumpNewBeitieActivity(String type,String id,String imageid,boolean needlogin) {
        Intent intent = new Intent(activity, NewBeiTieDetialActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("versionId", id);
        intent.putExtra("imageid", imageid);
        startActivity(intent,needlogin);
    }


}
