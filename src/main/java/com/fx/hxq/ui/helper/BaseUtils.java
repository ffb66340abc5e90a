/*
 * Static helpers that gate actions on login state and the points balance, build share dialogs for
 * star-war items, turn .mp4 URLs into .jpg cover URLs, and show tip, report, exit and picker
 * dialogs. The login and balance checks read the global HxqUser.USER_ID and HxqUser.USER_INTEGRAL,
 * and jumpToLogin also writes PostData.USER_URL. File upload takes two calls in order:
 * requestAliyunOos stores upload credentials in PostData's ALI_* fields, and loadFile then hands
 * the file to EasyHttp.upLoadFile. checkLoadFileEnable chains the two. Several helpers cast the
 * Context to Activity, so callers pass an Activity.
 */
package com.fx.hxq.ui.helper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ImageView;

import com.fx.hxq.R;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.common.type.ShareModule;
import com.fx.hxq.module.album.AlbumActivity;
import com.fx.hxq.module.thirdpart.DialogShare;
import com.fx.hxq.module.thirdpart.bean.ShareEntity;
import com.fx.hxq.resp.AliOosBean;
import com.fx.hxq.resp.AliOosResp;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.dialog.BottomListDialog;
import com.fx.hxq.ui.home.bean.MarsInfo;
import com.fx.hxq.ui.mine.account.LoginActivity;
import com.fx.hxq.ui.mine.recharge.RechargeActivity;
import com.fx.hxq.ui.mine.user.FansGroupActivity;
import com.fx.hxq.ui.mine.user.UserDetailActivity;
import com.fx.hxq.ui.starwar.bean.StarWarInfo;
import com.fx.hxq.ui.web.VideoHandleJavascriptInterface;
import com.fx.hxq.ui.web.WebActivity;
import com.talrarel.helper.base.dialog.TipDialog;
import com.talrarel.helper.listener.OnResponseListener;
import com.talrarel.helper.listener.OnReturnObjectClickListener;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.server.EasyHttp;
import com.talrarel.helper.server.RequestCallback;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.PostData;
import com.talrarel.helper.utils.SThread;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.utils.permission.PermissionUtils;

public class BaseUtils {

    //true的意思学，需要登录
    public static boolean jumpToLogin(final Context context) {
        // Records the caller's simple class name before the check, so it is set on every call,
        // logged in or not. The cast needs context to be an Activity.
        PostData.USER_URL= ((Activity)context).getClass().getSimpleName();
        // A USER_ID of 0 counts as not logged in. The login screen opens, and true tells the
        // caller to stop.
        if (HxqUser.USER_ID == 0) {
            JumpTo.getInstance().commonJump(context, LoginActivity.class);
            return true;
        }
        return false;
    }
    //true 表示需要登录；积分不足时只弹出提示，仍返回false
    public static boolean cheakIntegral(Context context){
        // jumpToLogin runs here and again inside the three-argument overload. For a logged-in user
        // the second call only rewrites PostData.USER_URL.
        if(BaseUtils.jumpToLogin(context)){
            return true;
        }else {
            cheakIntegral(context,"发起星战至少需要500积分，你的积分余额不足。",500);
            return false;
        }
    }
    //积分是否不够 true 表示不够
    public static boolean cheakIntegral(final Context context,String content, int minIntegral) {
        if (BaseUtils.jumpToLogin(context)) {
            return true;
        } else {
            // True is returned both when login is needed and when the balance is short, so the
            // result alone does not say which. With 300 points and minIntegral 500 the dialog
            // shows and true returns; with exactly 500 the check passes and false returns.
            if (HxqUser.USER_INTEGRAL < minIntegral) {
                TipDialog dialog = new TipDialog(context, content, new TipDialog.DialogAfterClickListener() {
                    @Override
                    public void onSure() {
                        // Confirming opens RechargeActivity; cancelling only closes the dialog.
                        JumpTo.getInstance().commonJump(context, RechargeActivity.class);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                dialog.setConfirmButtonTitle("兑换");
                dialog.show();
                return true;
            } else {
                return false;
            }
        }
    }

    public static boolean cheakIntegral(final Context context,String content, int minIntegral,final TipDialog.DialogAfterClickListener listener) {
        if (BaseUtils.jumpToLogin(context)) {
            return true;
        } else {
            // These are the same checks as the overload above, but listener also hears the choice,
            // after the recharge jump or on cancel. Both buttons call it, so listener must be
            // non-null whenever the balance is short.
            if (HxqUser.USER_INTEGRAL < minIntegral) {
                TipDialog dialog = new TipDialog(context, content, new TipDialog.DialogAfterClickListener() {
                    @Override
                    public void onSure() {
                        JumpTo.getInstance().commonJump(context, RechargeActivity.class);
                        listener.onSure();
                    }

                    @Override
                    public void onCancel() {
                        listener.onCancel();
                    }
                });
                dialog.setConfirmButtonTitle("充值");
                dialog.show();
                return true;
            } else {
                return false;
            }
        }
    }

    public static void setVideoCover(ImageView setView, String videoPath) {
        // Null paths and paths under 5 characters fall back to the placeholder. For an .mp4 path
        // the last three characters become jpg, so a/b.mp4 becomes a/b.jpg; any other path is
        // loaded as it stands.
        if (videoPath != null && videoPath.length() >= 5) {
            String finalPicPath = videoPath;
            if (finalPicPath.endsWith(".mp4")) {
                finalPicPath = videoPath.substring(0, videoPath.length() - 3);
                finalPicPath += "jpg";
            }
            SUtils.setPicWithHolder(setView, finalPicPath,50, R.drawable.xingzhan_icon_fengmian);
        }else{
            SUtils.setPicWithHolder(setView, null, R.drawable.xingzhan_icon_fengmian);

        }
    }

    public static String getVideoPath(String videoPath) {
        String finalPicPath = null;
        // This is the same mapping as setVideoCover, but the result is returned. It gives null for
        // null or short input, the .jpg name for .mp4 input, and the input itself otherwise, so a
        // plain image URL comes back unchanged.
        if (videoPath != null && videoPath.length() >= 5) {
            finalPicPath = videoPath;
            if (finalPicPath.endsWith(".mp4")) {
                finalPicPath = videoPath.substring(0, videoPath.length() - 3);
                finalPicPath += "jpg";
            }
        }
        return finalPicPath;
    }

    public static void shareStarwar(Context context, StarWarInfo info,String id) {
        String shareTitle = null;
        String imgUrl = null;
        // A bet result of 0 picks the false side's title, video and image; any other value picks
        // the true side. The cover derived from the video wins, and the side's image is used only
        // when that cover is null or empty.
        if (info.getBetResult() == 0) {
            shareTitle = info.getTitle() + " " + info.getFalseTitle();
            imgUrl = getVideoPath(info.getFalseVideo());
            if(TextUtils.isEmpty(imgUrl)){
                imgUrl = info.getFalseImage();
            }
        } else {
            shareTitle = info.getTitle() + " " + info.getTrueTitle();
            imgUrl = getVideoPath(info.getTrueVideo());
            if(TextUtils.isEmpty(imgUrl)){
                imgUrl = info.getTrueImage();
            }
        }

        DialogShare dialog = new DialogShare(context);
        // The share link is ShareModule.SWAR with id appended, and id also becomes the content id.
        ShareEntity entity=new ShareEntity().withTitle(shareTitle)
                .withContent("谁强谁弱，即将见分晓，快来围观。")
                .withUrl(ShareModule.SWAR + id);
                entity.setContentId(id);
        dialog.setShareCount(8);
        // When both the video cover and the image are empty, no icon is set on the entity.
        if (!TextUtils.isEmpty(imgUrl))
            entity.setIconUrl(imgUrl);
        dialog.withShareEntity(entity);
        dialog.show();
    }

    public static void shareStarwar(Context context, MarsInfo info,long id,int shareType) {
        // Only the true side is used here, whatever the bet result.
        String shareTitle = info.getTitle() + " " + info.getTrueTitle();
        String imgUrl = BaseUtils.getVideoPath(info.getTrueVideo());
        if(TextUtils.isEmpty(imgUrl)){
            imgUrl = info.getTrueImage();
        }
        DialogShare dialog = new DialogShare(context);
        // shareType 0 links to the single item at ShareModule.SWAR plus id; any other value links
        // to ShareModule.WAR_LIST. Unlike the StarWarInfo overload, this one sets no content text,
        // content id or share count.
        ShareEntity entity=new ShareEntity().withTitle(shareTitle).withUrl(shareType==0?ShareModule.SWAR + id:ShareModule.WAR_LIST);
        if (!TextUtils.isEmpty(imgUrl))
            entity.setIconUrl(imgUrl);
        dialog.withShareEntity(entity);
        dialog.show();
    }

    //请求服务端为视频生成封面图，客户端只需要传视频的source
    public static void requestVideoCover(Context context,String source){
        // Both callbacks are empty, so the caller learns nothing of the outcome. A null source
        // sends no request at all.
        if(source != null){
            SummerParameter parameter = Const.getPostParameters();
            parameter.put("source", source);
            EasyHttp.post(context, Server.TRANSER_PNG, BaseResp.class, parameter, new RequestCallback<BaseResp>() {
                @Override
                public void onError(int errorCode, String errorStr) {

                }

                @Override
                public void done(BaseResp baseResp) {

                }
            });

        }

    }

    public static void showReportDialog(Context context,String content){
        // By default the activity finishes when the dialog is dismissed.
        showReportDialog(context, content, true);
    }

    public static void showKnowDialog(Context context,String title,String content){
        TipDialog dialog = new TipDialog(context, R.layout.dialog_hxq2, new TipDialog.DialogAfterClickListener() {
            @Override
            public void onSure() {

            }

            @Override
            public void onCancel() {

            }
        });
        dialog.setContent(content);
        dialog.setTitle(title);
        // The show is skipped when the Activity is already finishing, and any exception from show
        // is printed rather than thrown. A non-Activity context always tries to show.
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    public static void showReportDialog(final Context context, String content, final boolean finishActivity) {
        // Null or empty content falls back to a default success message.
        if (TextUtils.isEmpty(content)) {
            content = "举报成功,我们会尽快处理";
        }
        TipDialog dialog = new TipDialog(context, R.layout.dialog_hxq2, null);
        // Any dismissal, by button or otherwise, finishes the activity when finishActivity is
        // true, so context must then be an Activity.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (finishActivity) {
                    ((Activity) context).finish();
                }
            }
        });
        dialog.setContent(content);
        // This is the same finishing guard as in showKnowDialog.
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void showSelectImgOrVideoDialog(final Context context) {
        // When checkReadPermission returns false, no dialog appears from this call.
        if(PermissionUtils.checkReadPermission(context)) {
            //需要本地读取权限 读取本地文件
            final BottomListDialog dialog = new BottomListDialog(context);
            String[] items = {"相片", "视频"};
            dialog.setDatas(items);
            dialog.setStringType();
            dialog.setTopTitle("选择类型");
            dialog.showBottomContent(8);
            dialog.show();
            dialog.setListener(new OnSimpleClickListener() {
                @Override
                public void onClick(int position) {
                    // Position 0 (photos) opens AlbumActivity with TYPE_INT 1. The other position
                    // (videos) also adds a TYPE_STRING of .mp4 and needs
                    // FFMepgHelper.initWithDialog to succeed first. Both start for result with
                    // request code 12, which the caller's onActivityResult must match.
                    if (position == 0) {
                        Intent intent = new Intent(context, AlbumActivity.class);
                        intent.putExtra(JumpTo.TYPE_INT, 1);
                        ((Activity) context).startActivityForResult(intent, 12);
                    } else {
                        if(!FFMepgHelper.initWithDialog(context)){
                            // Returning here skips cancelDialog, so the picker stays open when the
                            // video helper fails to start.
                            return;
                        }
                        Intent intent = new Intent(context, AlbumActivity.class);
                        intent.putExtra(JumpTo.TYPE_INT, 1);
                        intent.putExtra(JumpTo.TYPE_STRING, ".mp4");
                        ((Activity) context).startActivityForResult(intent, 12);
                    }
                    dialog.cancelDialog();
                }
            });
        }
    }

    //步骤一 初始化服务器key 回调到后台线程
    //步骤二 上传具体实现
    public static <T>void checkLoadFileEnable(final Context context,Class<T> class_type,final String fileDirectory,final String fileType,final String filePath,final OnResponseListener callBack){
            // The upload starts only after credentials arrive. If that request fails or returns no
            // data, the listener gets null and callBack hears failure on the main thread. Upload
            // runs on the SThread worker, not the main thread.
            requestAliyunOos(context, new OnReturnObjectClickListener() {
                @Override
                public void onClick(Object object) {
                            if (object == null) {
                                callBack.failure();
                                return;
                            }
                            // The fetched object is not passed on; loadFile runs after
                            // requestAliyunOos has already stored the credentials in PostData.
                            loadFile(context, fileDirectory, fileType, filePath, callBack);
                }
            });
    }

    /**
     * Besides being called directly, this is called by checkLoadFileEnable only after the
     * credential request has returned data.
     */
    public static void loadFile(Context context,String fileDirectory,String fileType,String filePath,OnResponseListener callBack){
        EasyHttp.upLoadFile(context, fileDirectory, fileType, filePath, callBack);
    }
    public static void requestAliyunOos(Context context, final OnReturnObjectClickListener listener){
        SummerParameter parameters = Const.getBasicParameters();
        // On success the listener gets the bean on the SThread worker. On an error or empty data
        // it is called with null, directly inside the request callback.
        EasyHttp.post(context,Server.ALIYUN_OOS, AliOosResp.class, parameters, new RequestCallback<AliOosResp>() {
            @Override
            public void onError(int errorCode, String errorStr) {
                if(listener != null) {
                    listener.onClick(null);
                }
            }
            @Override
            public void done(AliOosResp advertisementResp) {
                if(advertisementResp != null){
                    final AliOosBean info = advertisementResp.getDatas();
                    if(info != null){
                        // The credentials go into static PostData fields, so later code in the
                        // process sees them. They are written before the listener is submitted, so
                        // the worker reads the new values.
                        PostData.ALI_KEY=info.getOSSAccessKeyId();
                        PostData.ALI_POLICY =info.getPolicy();
                        PostData.ALI_SIGNATURE =info.getSignature();
                        PostData.ALI_URL =info.getAction();
                        PostData.ALI_PRE=info.getPathPrefix();
                        if(listener != null) {
                            SThread.getIntances().submit(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onClick(info);
                                }
                            });
                        }
                        // This return keeps the null notification below for replies without data.
                        return;
                    }
                }
                // No credentials in the answer: the listener hears null, as on an error.
                if(listener != null) {
                    listener.onClick(null);
                }
            }
        });
    }

    public static void showExitDialog(final Context context){
        // Confirming finishes the activity and drops unsaved edits; cancelling keeps the user
        // editing. context must be an Activity.
        TipDialog tipDialog = new TipDialog(context, "离开后，当前编辑的内容不会保存，是否继续？", new TipDialog.DialogAfterClickListener() {
            @Override
            public void onSure() {
                  ((Activity)context).finish();
            }

            @Override
            public void onCancel() {

            }
        });
        tipDialog.setCancelButtonTitle("继续编辑");
        tipDialog.setConfirmButtonTitle("确定退出");
        tipDialog.show();
    }

    public static void jumpToWebView(Context context,String webUrl,String title){
        Intent intent = new Intent(context,WebActivity.class);
        // The URL goes under JumpTo.TYPE_STRING and the title under the key title.
        intent.putExtra(JumpTo.TYPE_STRING, webUrl);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    public static void share(Context context, String title, String content, String url, String imgUrl, String id, int type) {
        DialogShare dialog = new DialogShare(context);
        // type 0 sets a share count of 6; other types keep DialogShare's default.
        if (type == 0) {
            dialog.setShareCount(6);
        }

        ShareEntity shareEntity = new ShareEntity().withTitle(title).withContent(content).withUrl(url).withIconUrl(imgUrl);
        shareEntity.setReportType(type);
        // type is also stored as the report type, and id is turned into text by concatenation, so
        // a null id becomes the string null.
        shareEntity.setContentId(id + "");
        dialog.withShareEntity(shareEntity);
        dialog.show();
    }

    public static void jumpToCheckIn(Context context,int cashPoint,boolean isFirstEnter){
        Intent intent = new Intent(context,WebActivity.class);
        // auto is the inverse of isFirstEnter. For example, isFirstEnter true and cashPoint 20
        // give MAIN_HOST + checkin?auto=false&acquire=20.
        String url = Server.MAIN_HOST + "checkin?auto="+(!isFirstEnter)+"&acquire="+cashPoint;
        Logs.i("url:::"+url);
        intent.putExtra(JumpTo.TYPE_STRING,url);
        context.startActivity(intent);
    }

    public static void setWebViewContent(WebView wbContainer, String content){
        // Null or empty content leaves the WebView untouched.
        if (!TextUtils.isEmpty(content)) {
            // The content is wrapped in a minimal UTF-8 page whose CSS scales images and videos to
            // the view width. Line breaks become <br>, and \r\n is matched first, so a\r\nb turns
            // into a<br>b with a single break.
            String img = "<html><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />"
                    + "<meta name=\"viewport\" content=\"width=device-width, user-scalable=no, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0\">"
                    + "<style>img{max-width:100%;height:auto;};video{width:100%;};</style> "
                    + content.replaceAll("(\r\n|\r|\n|\n\r)", "<br>") + "</html>";
            wbContainer.getSettings().setDefaultTextEncodingName("utf-8");
            wbContainer.loadDataWithBaseURL("", img, "text/html", "utf-8", "");
            // The raw content, not the wrapped page, goes to addImgToList.
            VideoHandleJavascriptInterface.addImgToList(content);
        }
    }

    public static boolean checkPkIsGoingOn(Context context){
        // This reads the same key that savePkState writes, so savePkState(context, true) makes
        // this return true.
        return SUtils.getBooleanData(context,"PK_IS_GOININGON");
    }

    public static void savePkState(Context context,boolean isFinish){
        SUtils.saveBooleanData(context,"PK_IS_GOININGON",isFinish);
    }

    public static void jumpToUser(Context context,boolean isfangroup,long userId){
        // isfangroup picks FansGroupActivity, otherwise UserDetailActivity, and userId goes to
        // either.
        JumpTo.getInstance().commonJump(context, isfangroup ?FansGroupActivity.class: UserDetailActivity.class,userId);
    }
}
