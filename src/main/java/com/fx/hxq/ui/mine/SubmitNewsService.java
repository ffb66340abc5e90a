/*
 * A started service posts a news item, uploading the item's images one by one before the post.
 * onStartCommand stores the item from the "uploadValue" extra in a field, then calls the default
 * Service.onStartCommand, which calls onStart; onStart runs readySendNews on that stored item.
 * Image paths come as one comma-joined string: if the first entry is too short to be a path, the
 * item is posted with no images. Otherwise loadImages calls itself once per image, updating a
 * progress notification, and posts the joined URLs after the last one.
 */
package com.fx.hxq.ui.mine;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.fx.hxq.MyApplication;
import com.fx.hxq.R;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.resp.LoadFileResp;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.DBType;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.StartupActivity;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.mine.bean.NewsStateInfo;
import com.talrarel.helper.db.CommonService;
import com.talrarel.helper.listener.OnResponseListener;
import com.talrarel.helper.server.EasyHttp;
import com.talrarel.helper.server.RequestCallback;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.SUtils;

/**
 * 专门设计用于上传服务的服务
 */
public class SubmitNewsService extends Service {

    private static final String TAG = "请求";
    /**
     * Set in onCreate and used for toasts and broadcasts inside the request callbacks.
     */
    private Context context;

    /**
     * Replaced on every start command; readySendNews reads it, so a new start before the previous
     * one reaches onStart changes which item is sent.
     */
    private NewsStateInfo newsStateInfo = null;
    private NotificationManager notificationManager;
    private Notification notification;
    long xUserID;

    @Override
    public IBinder onBind(Intent intent) {
        Logs.i(TAG, "ServiceDemo onBind");
        // Returning null means clients cannot bind; the service is only driven through start
        // intents.
        return null;
    }

    @Override
    public void onCreate() {
        Logs.i(TAG, "ServiceDemo onCreate");
        super.onCreate();

        context = this;

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // A missing extra yields an empty NewsStateInfo. A missing extras bundle throws
            // NullPointerException, which is swallowed, so the field keeps whatever the previous
            // start left there.
            newsStateInfo = (NewsStateInfo) intent.getExtras().getSerializable("uploadValue") == null ? new NewsStateInfo()
                    : (NewsStateInfo) intent.getExtras().getSerializable("uploadValue");
            if (newsStateInfo != null)
                xUserID = newsStateInfo.getxUserId();

        } catch (NullPointerException n) {
        }


        // Must stay last: the superclass call is what invokes onStart, and onStart depends on the
        // field set above.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onStart(Intent intent, int startid) {
        Logs.i(TAG, "ServiceDemo onStart::");
        super.onStart(intent, startid);
        // A NullPointerException from readySendNews, such as an item whose images value is null,
        // is swallowed, so nothing is posted and no message is shown.
        try {
            readySendNews();
        } catch (NullPointerException e) {
        }

    }

    /**
     * 准备好数据后发送动态
     */
    private void readySendNews() {
        String[] imagesArr = newsStateInfo.getImages().split(",");
        Logs.i("请求查看2货数据：" + imagesArr.length + "  ,  " + imagesArr[0]);
        // The first entry serves as the test for whether there are images. An empty images string
        // splits into one empty entry, 0 characters is under 10, and the item is posted with "" as
        // its images.
        if (imagesArr.length == 0 || imagesArr[0].length() < 10) {
            sendTopic(newsStateInfo, "");
        } else {
            // Shows the starting state, for example "0/3" with an empty bar, before the first
            // upload begins.
            createNotifcation(getString(R.string.img_uploading) + "  0/" + imagesArr.length, imagesArr.length, 0);
            // Each post carries its own item, place and URLs along its upload chain, so a second
            // post started while this one uploads does not mix its images in.
            loadImages(newsStateInfo, imagesArr, 0, "");
        }

    }

    /**
     * 发布话题
     */
    private void sendTopic(final NewsStateInfo newsStateInfo, String images) {
        SummerParameter param = Const.getPostParameters();
        param.put("content", newsStateInfo.getContent());
        param.put("images", images);
        // A zero id is treated as absent and the parameter is left out.
        if (newsStateInfo.getxUserId() != 0)
            param.put("xUserId", newsStateInfo.getxUserId());

        param.put("source", newsStateInfo.getSource());
        param.put("title", newsStateInfo.getTitle());

        EasyHttp.post(MyApplication.getIntance(), Server.SEND_NEWS, BaseResp.class, param, new RequestCallback<BaseResp>() {

            @Override
            public void onError(int errorCode, String errorStr) {
                // The item stays among the unposted ones, where the list offers a retry.
                SUtils.makeToast(context, R.string.tip_send_fail);
            }

            @Override
            public void done(BaseResp baseResp) {
                // Only the code "0" counts as success; a null response or a null code goes to the
                // failure branch.
                if (baseResp != null && baseResp.getCode() != null && baseResp.getCode().equals("0")) {
                    CommonService mService = new CommonService(SubmitNewsService.this.getApplicationContext());
                    // Deletes the unposted row by the item's id; the logged row count shows
                    // whether a row matched.
                    int row = mService.commonDB.commonDeleteData(DBType.UNPOST_NEWS, String.valueOf(newsStateInfo.getId()));
                    Logs.i("请求成功并且删除本地数据：" + row);
                    // Broadcasts so that any registered receiver can reload its list of posts.
                    context.sendBroadcast(new Intent("NOITFY_NEW_NEWS"));

                    // This local shadows the posted item, which keeps the submitted values.
                    NewsStateInfo newsStateInfo = new NewsStateInfo();
                    newsStateInfo.setTitle("");
                    newsStateInfo.setSource("");
                    newsStateInfo.setContent("");
                    newsStateInfo.setImages("");
                    // Saves a blank item under NEWS_DRAFT once the post succeeds.
                    mService.insert(DBType.NEWS_DRAFT, newsStateInfo);
                } else {
                    Logs.i("请求失败");
                    SUtils.makeToast(context, R.string.tip_send_fail);
                }
            }
        });
    }

    /**
     * 上传图片
     */
    private void loadImages(final NewsStateInfo newsStateInfo, final String[] imagesArr, final int uploaded, final String urls) {
        // uploaded is both the count finished so far and the index of the next path to send.
        final String imagePath = imagesArr[uploaded];
        BaseUtils.checkLoadFileEnable(context, LoadFileResp.class, "topic", ".png", imagePath, new OnResponseListener() {

            @Override
            public void succeed(String url) {
                // The number uploaded so far, and their URLs joined with commas in path order.
                int currentUploadIndex = uploaded + 1;
                Logs.i("上传成功，正在上传第" + currentUploadIndex + "张");
                // URLs are collected in path order: "" plus "u1" gives "u1", then "u1" plus "u2"
                // gives "u1,u2".
                String imagesStr = TextUtils.isEmpty(urls) ? url : urls + "," + url;
                createNotifcation(getString(R.string.img_uploading) + "  " + currentUploadIndex + "/" + imagesArr.length, imagesArr.length, currentUploadIndex);


                // With three paths, the succeeds at indexes 0, 1 and 2 give counts 1, 2 and 3, and
                // only the third equals the length and triggers the post.
                if (currentUploadIndex == imagesArr.length) {
                    Logs.i("整体发布");
                    //发布
                    notificationManager.cancelAll();
                    Intent intent = new Intent(getApplicationContext(), SubmitNewsService.class);
                    stopService(intent);
                    sendTopic(newsStateInfo, imagesStr);

                } else {
                    loadImages(newsStateInfo, imagesArr, currentUploadIndex, imagesStr);
                    Logs.i("上传成功，正在上传第" + currentUploadIndex + "张");
                }
            }

            @Override
            public void failure() {
                // On failure the chain stops and nothing is posted. The item stays among the
                // unposted ones, where the list offers a retry; the notification and the service
                // are let go.
                Logs.i("hxq", "code:上传失败");
                notificationManager.cancelAll();
                stopService(new Intent(getApplicationContext(), SubmitNewsService.class));
                SUtils.makeToast(context, R.string.tip_send_fail);
            }
        });


    }

    /**
     * 创建notifcation
     */
    private void createNotifcation(String msg, int size, int oneof) {

        try {
            // The manager is created on the first call and reused by later calls and by the cancel
            // calls in loadImages.
            if (notificationManager == null) {
                notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            }
            notification = new Notification(R.drawable.app_logo_round, msg, System.currentTimeMillis());
            // 呼吸灯
            notification.defaults = Notification.DEFAULT_LIGHTS;
            // 不可清除
            notification.flags |= Notification.FLAG_NO_CLEAR;
            notification.when = System.currentTimeMillis();
            notification.iconLevel = 5;
            notification.icon = R.drawable.app_logo_round;

            notification.contentView = new RemoteViews(getPackageName(),
                    R.layout.notfication_send);
            notification.contentView.setViewVisibility(R.id.uploadpb, View.VISIBLE);
            notification.contentView.setTextViewText(R.id.uploadText, msg);
            // size is the bar's maximum and oneof is its position, so 1 of 3 fills a third; false
            // makes the bar determinate.
            notification.contentView.setProgressBar(R.id.uploadpb, size, oneof, false);

            Intent notificationIntent = new Intent(this, StartupActivity.class);

            // Tapping the notification opens StartupActivity.
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                    notificationIntent, 0);
            notification.contentIntent = contentIntent;
            // The fixed id makes each progress update replace the same notification instead of
            // adding a new one.
            notificationManager.notify(1060, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
