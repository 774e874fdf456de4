/*
 * Declares the app's backend calls for Retrofit, which builds the implementation from the
 * annotations; each method maps to one HTTP request whose body is parsed into the declared type.
 * Every method returns an RxJava Observable, so nothing is sent until a caller subscribes, and the
 * result or error arrives through that subscription. Some calls return raw fastjson JSONObject or
 * JSONArray for the caller to read field by field. Others return the Response or ResponseR
 * wrappers around entity classes. Two server paths are declared twice with different return types,
 * so the same request can be read raw or typed.
 */
package com.midato.zhenguan.util.http.api;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.midato.zhenguan.SwitchInfo;
import com.midato.zhenguan.entry.BannerInfo;
import com.midato.zhenguan.entry.BeiTieInfo;
import com.midato.zhenguan.entry.BeiTieV3Info;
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
import com.midato.zhenguan.jizi.entity.JiziRequest;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * A path starting with a slash resolves from the host root and drops any path in the base URL,
 * while one without a slash is appended to the base URL's path; with a base URL ending in api/,
 * the first style drops that api/ segment and the second keeps it.
 */
public interface HttpApi {
    /**
     * The config key is fixed in the path, and its value comes back as the String data inside
     * Response.
     */
    @GET("/system/config/configKey/h5Version")
    Observable<Response<String>> h5Version();


    /**
     * Every argument is a String, page numbers included; Retrofit leaves out any query parameter
     * whose value is null, so unused filters can be passed as null.
     */
    @GET("business/word/listImg")
    Observable<JSONObject> getDanziList(
            @Query("versionId") String versionId,
            @Query("content") String content,
            @Query("pageNum") String pageNum,
            @Query("pageSize") String pageSize
    );

    /**
     * Each of the five filters can be left out the same way; Retrofit URL-encodes content, so
     * Chinese characters can be passed as they are.
     */
    @GET("business/word/listImgBatch")
    Observable<JSONObject> listImgBatch(
            @Query("fontId") String fontId,
            @Query("dynastyId") String dynastyId,
            @Query("auctorId") String auctorId,
            @Query("prodId") String prodId,
            @Query("content") String content);


    /**
     * The argument order differs from getDanziList, with paging first, so calls must follow this
     * signature and not the order of another method.
     */
    @GET("business/word/listImg4Jz")
    Observable<JSONObject> getJZList(
            @Query("pageNum") String pageNum,
            @Query("pageSize") String pageSize,
            @Query("content") String content,
            @Query("prodId") String prodId
    );

    /**
     * Takes no parameters and returns the whole list as raw JSON.
     */
    @GET("business/dynasty/listAll")
    Observable<JSONObject> getdynastyList();

    //获取用户资料
    @GET("/system/user/profile")
    Observable<Response<UserInfo>> userProfile();

    /**
     * The body is bound to SwitchInfo through the Response wrapper and is not left as raw JSON.
     */
    @GET("/system/switch/getInfo")
    Observable<Response<SwitchInfo>> getSwitchInfo();

    //智能配色模式
    @GET("business/calligraphygather/getPresetModeList")
    Observable<JSONObject> getPresetModeList();
    //相似度
    @POST("business/jian/getSimilar")
    Observable<JSONObject> getSimilar(@Body Map<String, String> param);
    //智能配色风格
    @GET("business/calligraphygather/getPresetStyleList")
    Observable<JSONObject> getPresetStyleList(@Query("modeId") String modeId,@Query("wordCount") String wordCount);
    //智能配色预设方案
    @GET("business/calligraphygather/getPresetColorList")
    Observable<JSONObject> getPresetColorList(@Query("styleId") String styleId);
    //自由配色方案
    @GET("business/calligraphygather/getFreeColorList")
    Observable<JSONObject> getFreeColorList();
    //推荐列表
    @GET("/business/activity/list4Index")
    Observable<ResponseR<BannerInfo>> list4Index();
    //轮播图
    @GET("/business/banner/list")
    Observable<ResponseR<BannerInfo>> businessBannerList();

    /**
     * Sends only pageSize; its items use the same BannerInfo type as the banner and list4Index
     * calls.
     */
    @GET("/business/popup/list")
    Observable<ResponseR<BannerInfo>> businessPopupList(@Query("pageSize") String pageSize);

    /**
     * The body is a free-form Map serialized as JSON, so its keys are not checked at compile time;
     * the same holds for every Map body in this interface.
     */
    @POST("/business/favorite/add")
    Observable<JSONObject> settingFavorite(@Body Map<String, Object> map);

    /**
     * Same body style as settingFavorite, sent to the matching del path.
     */
    @POST("/business/favorite/del")
    Observable<JSONObject> cannelFavorite(@Body Map<String, Object> map);


    //章款版本<图集>
    @POST("/business/sealversion/list4ClientWithPagging")
    Observable<JSONObject> getZhuankeDetial(@Body Map<String, String> param);

    //印章作者列表
    @GET("business/sealauthor/list")
    Observable<JSONObject> getAuctorList(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize, @Query("orderByColumn") String orderByColumn);

    //作品列表
    @GET("business/prod/list")
    Observable<JSONObject> getPodList(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize, @Query("fontId") String fontId, @Query("authorId") String authorId, @Query("dynastyId") String dynastyId);
   //展览作品<详情>
    @GET("business/exhibitionprod/{versionId}")
    Observable<JSONObject> getZhanLanDetial(@Path("versionId") String versionId);

    //碑帖版本<详情>
    @GET("business/version/{versionId}")
    Observable<JSONObject> getBeiTieDetial(@Path("versionId") String versionId);

    //碑帖版本<详情>
    @POST("/business/version/getInfo4Client")
    Observable<JSONObject> getBeiTieDetialPost(@Body Map<String, String> param);
    //碑帖版本<详情>
    @POST("/business/version/getInfo4Client")
    Observable<Response<BeiTieInfo>> getBeiTieDetialPost2(@Body Map<String, String> param);

    //热门碑帖版本
    @GET("/business/version/hotList")
    Observable<JSONObject> versionHotList();

    //热门绘画版本
    @GET("/business/drawingversion/hotList")
    Observable<JSONObject> drawingversionHotList();

    //艺术信息列表
    @GET("/business/artinfo/list")
    Observable<JSONObject> businessArtinfoList(@Query("cityId") String cityId, @Query("artName")String artName, @Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

    //绘画仓库版本<详情>
    @POST("/business/drawingversion/getInfo4Client")
    Observable<JSONObject> getHuihuaDetial(@Body Map<String, String> param);

    //绘画仓库版本<详情>
    @POST("/business/drawingversion/getInfo4Client")
    Observable<Response<HuihuaInfo>> getHuihuaDetial2(@Body Map<String, String> param);

    //登录
    @POST("/auth/wxLogin")
    Observable<JSONObject> wxLogin(@Body Map<String, Object> param);

    //注册
    @POST("/auth/wxRegister")
    Observable<JSONObject> wxRegister(@Body Map<String, Object> param);

    //发送手机验证码
    @POST("/auth/sendSmsCode4wxBindMobile")
    Observable<JSONObject> sendSmsCode4wxBindMobile(@Body Map<String, Object> param);

    //发送手机验证码
    @POST("/auth/sendSmsCode")
    Observable<JSONObject> sendSmsCode(@Body Map<String, Object> param);

    //短信验证码登录
    @POST("/auth/smsLogin")
    Observable<JSONObject> smsLogin(@Body Map<String, Object> param);

    //一键登录
    @POST("/auth/oneKeyLogin")
    Observable<JSONObject> oneKeyLogin(@Body Map<String, Object> param);

    //记录登录信息
    @POST("/system/userlogininfo/add4appV2")
    Observable<JSONObject> add4appV2(@Body Map<String, Object> param);


    //触发统计事件
    @POST("/tongji/cache/trigZgyEvent")
    Observable<Response<Integer>> trigZgyEvent(@Body ZgyEvent zgyEvent);


    @POST("/business/opinion")
    Observable<JSONObject> opinion(@Body Map<String, Object> param);

    /**
     * The 1 is a literal path segment, not a parameter; the result binds to UpdateMsg.
     */
    @GET("/business/appversion/1")
    Observable<Response<UpdateMsg>> businessAppversion1();

    //首页活动栏目
    @GET("/business/activitysection/list4index")
    Observable<JSONObject> activitysectionList4index();

    //篆刻作者（鉴藏印）
    @GET("/admin/zhuankeAuthors4jiancangyin.json")
    Observable<JSONArray> getZhuankeAuthorJiancang();

    //篆刻作者（名家印）
    @GET("/admin/zhuankeAuthors4mingjiayin.json")
    Observable<JSONArray> getZhuankeAuthorMingjia();

    @GET("business/gatherProd/queryAuthorList")
    Observable<JSONObject> queryAuthorList();
    /**
     * Typed in both directions: UserInfoUpdate goes out as the JSON body and a UserInfo comes back
     * inside Response.
     */
    @POST("/system/user/profile/updateUserProfile")
    Observable<Response<UserInfo>> updateUserProfile(@Body UserInfoUpdate body);

    /**
     * author is a query value, so names with non-ASCII characters are percent-encoded rather than
     * rejected.
     */
    @GET("business/gatherProd/queryListByAuthor")
    Observable<JSONObject> queryListByAuthor(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize, @Query("author") String author);

    /**
     * The v2 path takes a typed JiziRequest, whereas saveJZData posts a Map to the unversioned
     * addGathers path and gets raw JSON back.
     */
    @POST("/business/calligraphygather/v2/addGathers")
    Observable<JSONObject> addGathers(@Body JiziRequest body);
    /**
     * Returns the same JiziRequest type that addGathers sends, so one class serves both the saved
     * and the loaded data.
     */
    @POST("/business/calligraphygather/v2/queryGathers")
    Observable<Response<JiziRequest>> queryGathers(@Body Map<String,Object> body);
    //作者或者书法 算总数
    @POST("/business/calligraphygather/v2/queryAuthorOrProdCountList")
    Observable<Response<AuthorOrProdCount>> queryAuthorOrProdCountList(@Body Map<String,Object> body);
    /**
     * Same Map body style as queryAuthorOrProdCountList, but it returns the list instead of the
     * count.
     */
    @POST("/business/calligraphygather/v2/queryAuthorOrProdList")
    Observable<Response<AuthorOrProdList>> queryAuthorOrProdList(@Body Map<String,Object> body);
    @POST("/business/calligraphygather/v2/queryContentList")
    Observable<Response<AuthorOrProdContent>> queryContentList(@Body Map<String,Object> body);

    /**
     * Returns the same AuthorOrProdContent type as queryContentList, so one handler can read
     * either result.
     */
    @POST("/business/calligraphygather/v2/queryContentListByWord")
    Observable<Response<AuthorOrProdContent>> queryContentListByWord(@Body Map<String,Object> body);
    @POST("/business/calligraphygather/v2/queryWordList")
    Observable<Response<AuthorOrProdWordContent>> queryWordList(@Body Map<String,Object> body);
    /**
     * Unversioned counterpart of the v2 addGathers above, with a Map body and a raw JSON result.
     */
    @POST("/business/calligraphygather/addGathers")
    Observable<JSONObject> saveJZData(@Body Map<String,Object> body);

    //碑帖版本<详情> V3（瓦片）
    @POST("/business/version/v3/getInfo4Client")
    Observable<Response<BeiTieV3Info>> getBeiTieDetialV3(@Body Map<String, String> param);

    //单字列表 V3（按部首、结构筛选，null 参数不发送）
    @GET("/business/word/v3/list")
    Observable<JSONObject> getDanziListV3(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize, @Query("radical") String radical, @Query("structure") String structure);

    //同一单字的相关字
    @GET("/business/word/v3/related")
    Observable<JSONObject> getDictRelatedWordInfo(@Query("token") String token, @Query("separateWordId") String separateWordId);

    //笔画分类
    @GET("/admin/bihua.json")
    Observable<JSONArray> getBihuaJson();

    //结构分类
    @GET("/admin/structure.json")
    Observable<JSONObject> getStructureJson();

    //部首列表
    @GET("/business/dict/radical/list")
    Observable<JSONObject> queryDictRadicalList();

    //单字的部首（结果在 msg）
    @GET("/business/dict/radicalByChar")
    Observable<JSONObject> queryRadicalByCharName(@Query("charName") String charName);

    //单字的结构（结果在 msg）
    @GET("/business/dict/structureByChar")
    Observable<JSONObject> queryStructureByCharName(@Query("charName") String charName);

    //字典：拼音、繁体字、异体字
    @GET("/business/dict/charInfo")
    Observable<JSONObject> getDictCharPartInfo(@Query("token") String token, @Query("charName") String charName);

    //页面浏览、点击埋点
    @POST("/tongji/trace")
    Observable<JSONObject> recordTraceInfo(@Body TraceInfo traceInfo);
}
