package com.fx.hxq.ui.group.topic;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.fx.hxq.common.type.SendStatus;
import com.fx.hxq.module.album.util.ImageItem;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.resp.LoadFileResp;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.DBType;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.group.bean.TopicInfo;
import com.fx.hxq.ui.helper.BaseUtils;
import com.talrarel.helper.db.CommonService;
import com.talrarel.helper.listener.OnResponseListener;
import com.talrarel.helper.server.EasyHttp;
import com.talrarel.helper.server.RequestCallback;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends a topic in the background. Extras: "key_groupid" (circle id), "key_content",
 * "key_images" (ArrayList of ImageItem, may be absent) and "key_time" (the temKey of the local
 * placeholder kept under DBTYPE). The images are uploaded one by one into IMG_DIRECTORY, then
 * getSummerParameter() is posted to SERVER_URL. Success removes the placeholder and broadcasts
 * NOTIFY_CLASS_TYPE (TYPE_INT 0, reload); failure marks the placeholder failed and broadcasts
 * NOTIFY_CLASS_TYPE with TYPE_INT 1 (redraw local topics). Subclasses change the four settings in
 * init().
 */
public class SendTopicService extends Service {
    protected String IMG_DIRECTORY;
    protected String SERVER_URL;
    protected int DBTYPE;
    protected String NOTIFY_CLASS_TYPE;

    protected long xuserId;
    protected String content;
    /**
     * Uploaded image URLs joined with commas, in the order the images were picked.
     */
    protected String images = "";
    protected long temKey;
    /**
     * Sends started and not finished yet; the service stops when this drops to zero.
     */
    private int pending;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    /**
     * Settings of a circle topic; subclasses call super first and override what differs.
     */
    protected void init() {
        IMG_DIRECTORY = "topic";
        SERVER_URL = Server.SEND_TOPIC;
        DBTYPE = DBType.UNPOST_TOPIC;
        NOTIFY_CLASS_TYPE = "NOITFY_NEW_TOPIC";
    }

    protected SummerParameter getSummerParameter() {
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("content", content);
        parameter.put("images", images);
        parameter.put("xUserId", xuserId);
        parameter.putLog("发布话题");
        return parameter;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        xuserId = intent.getLongExtra("key_groupid", 0);
        content = intent.getStringExtra("key_content");
        temKey = intent.getLongExtra("key_time", 0);
        ArrayList<ImageItem> imageItems = null;
        try {
            imageItems = (ArrayList<ImageItem>) intent.getSerializableExtra("key_images");
        } catch (ClassCastException e) {
            Logs.e("SendTopicService", "bad image list");
        }
        List<String> paths = new ArrayList<>();
        if (imageItems != null) {
            for (ImageItem item : imageItems) {
                if (item != null && !TextUtils.isEmpty(item.getImagePath())) {
                    paths.add(item.getImagePath());
                }
            }
        }
        pending++;
        new Sender(xuserId, content, temKey, paths).start();
        return START_NOT_STICKY;
    }

    /**
     * One send: the image uploads, then the topic itself. Each start of the service gets its own.
     */
    private class Sender {
        final long groupId;
        final String text;
        final long key;
        final List<String> paths;
        final StringBuilder urls = new StringBuilder();
        int uploaded;

        Sender(long groupId, String text, long key, List<String> paths) {
            this.groupId = groupId;
            this.text = text;
            this.key = key;
            this.paths = paths;
        }

        void start() {
            if (paths.isEmpty()) {
                post();
            } else {
                upload();
            }
        }

        void upload() {
            String path = paths.get(uploaded);
            BaseUtils.checkLoadFileEnable(SendTopicService.this, LoadFileResp.class, IMG_DIRECTORY, ".png", path, new OnResponseListener() {
                @Override
                public void succeed(String url) {
                    if (urls.length() > 0) {
                        urls.append(",");
                    }
                    urls.append(url);
                    uploaded++;
                    if (uploaded == paths.size()) {
                        post();
                    } else {
                        upload();
                    }
                }

                @Override
                public void failure() {
                    onSendResult(groupId, key, false);
                }
            });
        }

        void post() {
            // The fields are what getSummerParameter reads, so they hold this send's values.
            xuserId = groupId;
            content = text;
            images = urls.toString();
            EasyHttp.post(SendTopicService.this, SERVER_URL, BaseResp.class, getSummerParameter(), new RequestCallback<BaseResp>() {
                @Override
                public void done(BaseResp baseResp) {
                    onSendResult(groupId, key, baseResp != null && "0".equals(baseResp.getCode()));
                }

                @Override
                public void onError(int errorCode, String errorStr) {
                    onSendResult(groupId, key, false);
                }
            });
        }
    }

    /**
     * Removes (sent) or marks failed (not sent) the local placeholder with the given temKey and
     * tells the lists.
     */
    protected void onSendResult(long groupId, long key, boolean success) {
        CommonService service = new CommonService(getApplicationContext());
        List<TopicInfo> localTopics = (List<TopicInfo>) service.getListData(DBTYPE, groupId);
        if (localTopics != null) {
            for (int i = 0; i < localTopics.size(); i++) {
                TopicInfo info = localTopics.get(i);
                if (info.getTemKey() == key) {
                    if (success) {
                        localTopics.remove(i);
                    } else {
                        info.setSendState(SendStatus.FAILURE);
                    }
                    break;
                }
            }
            service.insert(DBTYPE, groupId, localTopics);
        }
        Intent intent = new Intent(NOTIFY_CLASS_TYPE);
        intent.putExtra(JumpTo.TYPE_INT, success ? 0 : 1);
        sendBroadcast(intent);
        Logs.i("SendTopicService", "send " + (success ? "done" : "failed") + ": " + groupId);
        if (--pending <= 0) {
            pending = 0;
            stopSelf();
        }
    }
}
