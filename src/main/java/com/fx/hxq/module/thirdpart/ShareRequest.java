/*
 * Sends the content described by a ShareEntity to WeChat chats or timeline, QQ, Qzone, Weibo or
 * the system share sheet, and logs the social shares with Umeng analytics. Each public
 * entity-based method first stores and normalizes the entity through initShareEntity. The private
 * helpers and the SDK callbacks then read it from the shared mShareEntity field, which the next
 * share call overwrites. WeChat shares get a thumbnail from Glide for a URL or from a drawable
 * resource, shrink it to fit 120 by 120, and then build the request. QQ and Qzone completion
 * callbacks report the share through the static sendSuccessResultToServer, which posts only for a
 * nonzero type below 6.
 */
package com.fx.hxq.module.thirdpart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.fx.hxq.MyApplication;
import com.fx.hxq.R;
import com.fx.hxq.WeiboShareActivity;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.module.thirdpart.bean.ShareEntity;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.talrarel.helper.server.EasyHttp;
import com.talrarel.helper.server.RequestCallback;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.PostData;
import com.talrarel.helper.utils.SFileUtils;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.social.UMPlatformData;

import java.io.File;
import java.io.FileOutputStream;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 分享逻辑
 */

public class ShareRequest {

    /**
     * Entity of the most recent share call; callbacks that fire later read whatever this field
     * holds at that moment, not necessarily the entity they were started with.
     */
    private ShareEntity mShareEntity;

    private Context mContext;

    /**
     * QQ SDK instance, created lazily by the first QQ or Qzone share and reused by later calls on
     * this object.
     */
    private Tencent mTencent;

    /**
     * Rejects a non-Activity context up front because the QQ and Qzone calls cast mContext to
     * Activity.
     */
    public ShareRequest(Context context) {
        mContext = context;
        if (!(mContext instanceof Activity)) {
            throw new InvalidParameterException("context must from activity !");
        }
    }

    /**
     * Decodes the drawable resource at full size; if decoding yields null, the overload below does
     * nothing.
     */
    public void shareImageToSystem(int iconId) {
        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), iconId);
        shareImageToSystem(bitmap);
    }

    /**
     * 分享图片到别的应用
     *
     * @param bitmap
     */
    public void shareImageToSystem(Bitmap bitmap) {
        if (bitmap != null) {
            // Every call reuses one fixed cache file, share.jpg, and writes the bitmap as JPEG at
            // quality 100. A null bitmap, for example one decodeResource could not decode, does
            // nothing. Any exception is printed and a toast is shown, and no share is started.
            File file = new File(SFileUtils.getCacheDirectory(), "share.jpg");
            if (file.exists()) {
                file.delete();
            }
            try {
                if (file.exists()) {
                    file.delete();
                }
                FileOutputStream out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
                // The file Uri is handed to the receiving app, and the activity is started from
                // the application context, which on Android requires FLAG_ACTIVITY_NEW_TASK.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.getApplicationContext().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                SUtils.makeToast(mContext, "分享失败");
            }
        }
    }

    /**
     * 分享到微信
     *
     * @param shareEntity
     */
    public void shareToWechat(ShareEntity shareEntity) {
        // Normalizes the entity first, because shareToWeChat reads it from mShareEntity rather
        // than taking it as a parameter.
        initShareEntity(shareEntity);
        shareToWeChat(false);
    }

    /**
     * 分享到微信朋友圈
     *
     * @param shareEntity
     */
    public void shareToWechatCircle(ShareEntity shareEntity) {
        // Same path as shareToWechat; isZone true selects the timeline scene instead of a chat.
        initShareEntity(shareEntity);
        shareToWeChat(true);
    }

    /**
     * 分享到微博
     *
     * @param shareEntity
     */
    public void shareToWeibo(ShareEntity shareEntity) {
        initShareEntity(shareEntity);
        // WeiboShareActivity receives the entity and performs the share itself; the Umeng event is
        // recorded as soon as that screen is launched, not when the share succeeds.
        JumpTo.getInstance().commonJump(mContext, WeiboShareActivity.class, mShareEntity);
        recordToUM(UMPlatformData.UMedia.SINA_WEIBO);
    }

    /**
     * 分享到QQ
     *
     * @param shareEntity
     */
    public void shareToQQ(ShareEntity shareEntity) {
        initShareEntity(shareEntity);
        // The instance is created with the application object, so it is not tied to the current
        // activity and is kept for later shares.
        if (mTencent == null) {
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", MyApplication.getIntance());
        }

        if (mTencent != null) {
            // Only a completed share shows a toast and reports to the server; cancel does nothing
            // and an error is only logged.
            IUiListener callBack = new IUiListener() {

                @Override
                public void onCancel() {
                }

                @Override
                public void onComplete(Object values) {
                    SUtils.makeToast(mContext, R.string.share_success);
                    sendSuccessResultToServer();
                    Logs.i("xia", "分享成功");
                }

                @Override
                public void onError(UiError e) {
                    Logs.i("xia", "分享失败" + e.errorMessage);
                }

            };
            // The mode is chosen in order: a big image when requested and the icon URL is
            // non-empty and does not start with http; otherwise plain text through the QQ app when
            // url or title is empty; otherwise a web page card. For example, an entity with title,
            // url and an http icon URL takes the web page branch.
            if (mShareEntity.isShareBigImg() && !TextUtils.isEmpty(mShareEntity.getIconUrl()) && !mShareEntity
                    .getIconUrl().startsWith("http")) {
                // 分享大图
                Bundle params = new Bundle();
                // The local path goes under imageLocalUrl, together with the request type and flag
                // values that the QQ SDK reads.
                params.putString("imageLocalUrl", mShareEntity.getIconUrl());
                params.putInt("req_type", 5);
                params.putInt("cflag", 2);
                mTencent.shareToQQ((Activity) mContext, params, callBack);
            } else if (TextUtils.isEmpty(mShareEntity.getUrl()) || TextUtils.isEmpty(mShareEntity.getTitle())) {
                // 分享Text
                String topActivity = "";
                Intent intentSend = new Intent(android.content.Intent.ACTION_SEND);
                intentSend.setType("text/plain");
                // Finds which activity of the QQ package handles text/plain sends, taking the
                // first match; topActivity stays empty when none is found.
                List<ResolveInfo> apps = mContext.getPackageManager().queryIntentActivities(intentSend, 0);
                String QQ_PACKAGE_NAME = "com.tencent.mobileqq";
                for (ResolveInfo app : apps) {
                    final String packageName1 = app.activityInfo.packageName;
                    if (TextUtils.equals(QQ_PACKAGE_NAME, packageName1)) {
                        topActivity = app.activityInfo.name;
                        break;
                    }
                }

                // The explicit class name sends straight to QQ without a chooser, and the start is
                // skipped when no QQ handler was found, so nothing opens in that case.
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, mShareEntity.getTitle());
                intent.setClassName(QQ_PACKAGE_NAME, topActivity);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(Intent.EXTRA_TEXT, mShareEntity.getContent());
                if (!TextUtils.isEmpty(topActivity)) {
                    mContext.startActivity(intent);
                }
            } else {
                // 分享网页
                mShareEntity.setIconId(R.drawable.app_logo_angular);
                Bundle params = new Bundle();
                params.putInt("req_type", 1);
                params.putString("title", mShareEntity.getTitle());
                params.putString("summary", mShareEntity.getContent());
                params.putString("targetUrl", mShareEntity.getUrl());
                // Falls back to Server.DEFAULT_ICON so the web page card always carries an image
                // URL.
                if (!TextUtils.isEmpty(mShareEntity.getIconUrl())) {
                    params.putString("imageUrl", mShareEntity.getIconUrl());
                } else {
                    params.putString("imageUrl", Server.DEFAULT_ICON);
                }
                mTencent.shareToQQ((Activity) mContext, params, callBack);
            }
            // Recorded right after the request is handed off, whether or not the user finishes the
            // share or QQ was found.
            recordToUM(UMPlatformData.UMedia.TENCENT_QQ);
        }
    }

    /**
     * 分享到QQ空间
     *
     * @param shareEntity
     */
    public void shareToQzone(ShareEntity shareEntity) {
        initShareEntity(shareEntity);
        if (mTencent == null) {
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", MyApplication.getIntance());
        }

        if (mTencent != null) {
            Bundle params = new Bundle();
            params.putInt("req_type", 1);
            params.putString("title", mShareEntity.getTitle());
            params.putString("summary", mShareEntity.getContent());
            params.putString("targetUrl", mShareEntity.getUrl());
            ArrayList<String> imageUrls = new ArrayList<String>();
            // Android resource ids are nonzero, so after this line the else-if always adds
            // Server.DEFAULT_ICON when there is no icon URL, and the image list is never empty.
            mShareEntity.setIconId(R.drawable.app_logo_angular);
            if (!TextUtils.isEmpty(mShareEntity.getIconUrl())) {
                imageUrls.add(mShareEntity.getIconUrl());
                params.putStringArrayList("imageUrl", imageUrls);
            } else if (mShareEntity.getIconId() != 0) {
                imageUrls.add(Server.DEFAULT_ICON);
                params.putStringArrayList("imageUrl", imageUrls);
            }
            // Only onComplete reports the share to the server; cancel and error just write a log
            // line.
            mTencent.shareToQzone((Activity) mContext, params, new IUiListener() {
                @Override
                public void onCancel() {
                    Logs.i("xia", "onComplete");
                }

                @Override
                public void onComplete(Object arg0) {
                    sendSuccessResultToServer();
                    Logs.i("xia", "onComplete");
                }

                @Override
                public void onError(UiError arg0) {
                    Logs.i("xia", "onComplete");
                }
            });
            recordToUM(UMPlatformData.UMedia.TENCENT_QZONE);
        }
    }

    /**
     * 分享到微信
     *
     * @param isZone
     */
    private void shareToWeChat(final boolean isZone) {
        // Without the WeChat app installed, only a toast is shown and no Umeng event is recorded.
        if (!MyApplication.mWxApi.isWXAppInstalled()) {
            SUtils.makeToast(mContext, "请下载微信后重试!");
        } else {
            String title = mShareEntity.getTitle();
            String content = mShareEntity.getContent();
            String url = mShareEntity.getUrl();
            String imageUrl = mShareEntity.getIconUrl();
            int iconId;
            // An iconId of 0 counts as unset, so the app logo drawable becomes the fallback
            // thumbnail.
            if (mShareEntity.getIconId() == 0) {
                iconId = R.drawable.app_logo_angular;
            } else {
                iconId = mShareEntity.getIconId();
            }
            if (!TextUtils.isEmpty(imageUrl)) {
                // Same prefixing of protocol-relative URLs as initShareEntity, applied to the
                // local copy of the icon URL.
                if (imageUrl.startsWith("//")) {
                    imageUrl = PostData.OOSHEAD + ":" + imageUrl;
                }

                // Glide loads asynchronously at 150 by 150, and the request is sent only from the
                // callback, only if the result is a GlideBitmapDrawable with a bitmap; other
                // drawable types or a failed load send and record nothing.
                Glide.with(mContext)
                        .load(imageUrl)
                        .override(150, 150)
                        .dontAnimate()
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable drawable,
                                                        GlideAnimation<? super GlideDrawable> glideAnimation) {
                                if (drawable != null && drawable instanceof GlideBitmapDrawable) {
                                    GlideBitmapDrawable bitmapDrawable = (GlideBitmapDrawable) drawable;
                                    Bitmap bitmap = bitmapDrawable.getBitmap();
                                    if (bitmap != null) {
                                        Bitmap icon = getWxShareBitmap(bitmap);
                                        sendWechatRequest(title, content, url, icon, isZone);
                                    }
                                }
                            }
                        });
            } else {
                // This path requires the icon resource to be a bitmap drawable, since it is cast
                // to BitmapDrawable to get the Bitmap.
                BitmapDrawable bitmapDrawable = ((BitmapDrawable) mContext.getResources().getDrawable(iconId));
                Bitmap bitmap = bitmapDrawable.getBitmap();
                Bitmap icon = getWxShareBitmap(bitmap);
                sendWechatRequest(title, content, url, icon, isZone);
            }
        }
    }

    private void sendWechatRequest(String title, String content, String url, Bitmap icon, boolean isZone) {
        // A fresh IWXAPI is created and registered with MyApplication.API_ID on every send.
        IWXAPI mWXApi = WXAPIFactory.createWXAPI(mContext, MyApplication.API_ID,
                false);
        mWXApi.registerApp(MyApplication.API_ID);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage();
        msg.setThumbImage(icon);
        msg.mediaObject = webpage;
        msg.title = title;
        // The description is the content passed through SUtils.HtmlText and cut when longer than
        // 140 characters; a 200-character result becomes substring(0, 139), 139 characters, while
        // exactly 140 is kept whole.
        if (content != null) {
            String textData = SUtils.HtmlText(content);
            if (textData.length() > 140) {
                textData = textData.substring(0, 140 - 1);
            }
            msg.description = textData;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each request its own transaction string.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = isZone ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        mWXApi.sendReq(req);
        // Report type and content id are stored under fixed keys, so each WeChat send overwrites
        // the values saved by the previous one.
        SUtils.saveIntegerData(mContext, "WECHAT_SHARE_GROUP_TYPE", mShareEntity.getReportType());
        SUtils.saveStringData(mContext, "WECHAT_SHARE_GROUP_ID", mShareEntity.getContentId());
        // Timeline shares are recorded under WEIXIN_FRIENDS as well, since this call does not look
        // at isZone.
        recordToUM(UMPlatformData.UMedia.WEIXIN_FRIENDS);
    }

    /**
     * Keeps a reference to the caller's entity, not a copy, and rewrites a protocol-relative icon
     * URL such as //host/a.png to PostData.OOSHEAD, a colon and the URL, so the caller's object is
     * changed too.
     */
    private void initShareEntity(ShareEntity shareEntity) {
        mShareEntity = shareEntity;
        String iconUrl = mShareEntity.getIconUrl();
        if (!STextUtils.isEmpty(iconUrl) && iconUrl.startsWith("//")) {
            mShareEntity.setIconUrl(PostData.OOSHEAD + ":" + iconUrl);
        }
    }

    /**
     * Tags the Umeng social event with the current HxqUser.USER_ID converted to a string.
     */
    private void recordToUM(UMPlatformData.UMedia uMedia) {
        UMPlatformData paltformData = new UMPlatformData(uMedia, HxqUser.USER_ID + "");
        MobclickAgent.onSocialEvent(mContext, paltformData);
    }

    /**
     * Reads type and id from mShareEntity when the callback runs, so a share started in between
     * would change what is reported.
     */
    private void sendSuccessResultToServer() {
        sendSuccessResultToServer(mContext, mShareEntity.getShareType(), mShareEntity.getContentId());
    }

    /**
     * Posts only when shareType is nonzero and below 6: for example 3 posts, while 0 and 6 do not.
     * Both the response and any error are ignored.
     */
    public static void sendSuccessResultToServer(Context context, int shareType, String contentId) {
        if (shareType != 0 && shareType < 6) {
            SummerParameter parameter = Const.getPostParameters();
            parameter.put("type", shareType);
            parameter.put("targetId", contentId);
            EasyHttp.post(context, Server.SHARE_TOPIC, BaseResp.class, parameter,
                    new RequestCallback<BaseResp>() {
                        @Override
                        public void done(BaseResp baseResp) {
                        }

                        @Override
                        public void onError(int errorCode, String errorStr) {

                        }
                    });
        }
    }

    /**
     * Scales by the smaller of the two ratios so the result fits inside 120 by 120 and keeps the
     * aspect ratio. For example, 300 by 150 gives ratios 0.4 and 0.8, so scale 0.4 yields 120 by
     * 60. Smaller images are enlarged the same way, and the int casts truncate.
     */
    private Bitmap getWxShareBitmap(Bitmap targetBitmap) {
        int bitmap_width = 120;
        int bitmap_height = 120;
        float scale_width = bitmap_width / (float) targetBitmap.getWidth();
        float scale_height = bitmap_height / (float) targetBitmap.getHeight();
        float scale = scale_width <= scale_height ? scale_width : scale_height;
        Bitmap fixSizeBitmap = Bitmap.createScaledBitmap(targetBitmap, (int) (targetBitmap.getWidth() *
                scale), (int) (targetBitmap.getHeight() * scale), false);
        return fixSizeBitmap;
    }
}
