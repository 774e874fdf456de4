/*
 * Builds WeChat Open SDK requests for sharing webpages, opening a mini program and opening a
 * customer-service chat. All of them go to send, which uses the IWXAPI held by ZGYApplication and
 * shows a centred toast instead when WeChat is not installed. App shares use the app icon as the
 * thumbnail, while H5 shares download theirs on a background thread first. openWechat bypasses the
 * SDK and fires a plain VIEW intent.
 */
package com.midato.zhenguan.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.midato.zhenguan.R;
import com.midato.zhenguan.ZGYApplication;
import com.midato.zhenguan.util.viewutil.CenteredToast;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.apache.commons.lang3.StringUtils;

/**
 * 微信分享、小程序、客服，都经 ZGYApplication 注册的 IWXAPI 发出；未安装微信时提示。
 */
public class WeChatUtils {
    private static final String TAG = "WeChatUtils";
    /**
     * 本应用小程序的原始ID
     */
    private static final String ZGY_MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID";
    /**
     * 微信客服的企业ID和客服链接
     */
    private static final String KEFU_CORP_ID = "YOUR_WECHAT_CORP_ID";
    private static final String KEFU_URL = "YOUR_WECHAT_KEFU_URL";
    /**
     * 分享本应用时打开的页面（关于我们）
     */
    private static final String APP_SHARE_URL = "http://app-site.example/admin/about.html";
    private static final String APP_SHARE_DESC = "碑帖、绘画、篆刻、单字、集字，随时赏读临习";
    /**
     * Thumbnails are scaled to 150 by 150 pixels before being attached.
     */
    private static final int THUMB_SIZE = 150;

    /**
     * 分享本应用到朋友圈
     */
    public static void share2Pyq(Activity activity) {
        shareApp(activity, SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * 分享本应用给微信好友
     */
    public static void share2WeChat(Activity activity) {
        shareApp(activity, SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * H5 页面发起的网页分享给微信好友，缩略图在后台下载，下载失败则不带缩略图
     */
    public static void share2WeChat(Activity activity, String title, String description, String url, String imageUrl) {
        // Picasso's blocking get must not run on the main thread, so the whole share, including
        // send, runs on a ZgyUtils pool thread; any not-installed toast is posted back to the main
        // thread by CenteredToast.
        ZgyUtils.asynExecute(() -> {
            Bitmap thumb = null;
            if (StringUtils.isNotBlank(imageUrl)) {
                try {
                    // Resize followed by centerCrop fills the square and trims the longer side, so
                    // a 300x200 image becomes 150x150 cut from its middle.
                    thumb = Picasso.get().load(imageUrl).resize(THUMB_SIZE, THUMB_SIZE).centerCrop().get();
                } catch (Exception e) {
                    Log.e(TAG, "分享缩略图下载失败 " + imageUrl, e);
                }
            }
            // A null thumb still shares the page, just without an image.
            shareWebpage(activity, url, title, description, thumb, SendMessageToWX.Req.WXSceneSession);
        });
    }

    /**
     * 打开指定小程序，miniProgramType：0 正式版、1 开发版、2 体验版
     */
    public static void launchMiniProgram(String id, String path, int miniProgramType) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = id;
        req.path = path;
        req.miniprogramType = miniProgramType;
        // No Activity is needed here; the application context is enough to show the not-installed
        // toast.
        send(ZGYApplication.getInstance(), req);
    }

    /**
     * 打开本应用的小程序
     */
    public static void launchZgyMiniProgram() {
        launchMiniProgram(ZGY_MINI_PROGRAM_ID, "", WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE);
    }

    /**
     * 打开微信客服会话
     */
    public static void openWeChatCustomerService(Activity activity) {
        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
        req.corpId = KEFU_CORP_ID;
        req.url = KEFU_URL;
        send(activity, req);
    }

    /**
     * 网页里的 weixin:// 链接交给微信打开
     */
    public static void openWechat(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            CenteredToast.show(context, "您还未安装微信");
        }
    }

    private static void shareApp(Activity activity, int scene) {
        // decodeResource returns null for icons that are not bitmaps, such as vector or adaptive
        // icons, and the share then goes out without a thumbnail.
        Bitmap icon = BitmapFactory.decodeResource(activity.getResources(), activity.getApplicationInfo().icon);
        Bitmap thumb = icon == null ? null : Bitmap.createScaledBitmap(icon, THUMB_SIZE, THUMB_SIZE, true);
        shareWebpage(activity, APP_SHARE_URL, activity.getString(R.string.app_name), APP_SHARE_DESC, thumb, scene);
    }

    private static void shareWebpage(Activity activity, String url, String title, String description, Bitmap thumb, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            msg.setThumbImage(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The time suffix makes the transaction string distinct for requests sent in different
        // milliseconds.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        send(activity, req);
    }

    /**
     * The install check runs before every request, so callers need no check of their own; context
     * is used only for the toast.
     */
    private static void send(Context context, BaseReq req) {
        IWXAPI api = ZGYApplication.getInstance().getApi();
        if (!api.isWXAppInstalled()) {
            CenteredToast.show(context, "您还未安装微信");
            return;
        }
        api.sendReq(req);
    }
}
