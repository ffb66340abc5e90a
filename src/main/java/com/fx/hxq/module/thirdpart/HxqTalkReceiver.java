/*
 * Second JPush receiver that logs registration, notification and open events and stores each
 * custom message as a PushMsgBean through CommonService. The NotificationManager is fetched on the
 * first broadcast this instance sees and kept in a field after that.
 */
package com.fx.hxq.module.thirdpart;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.talrarel.helper.bean.PushMsgBean;
import com.talrarel.helper.db.CommonService;
import com.talrarel.helper.utils.Logs;
import com.ta.utdid2.android.utils.StringUtils;

public class HxqTalkReceiver extends BroadcastReceiver {

    private static final String TAG = "hxq";
    private NotificationManager nm;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (nm == null) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();

        // Only the custom-message action does work here; the other branches just log.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            Logs.d(TAG, "JPush用户注册成功");
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Logs.d(TAG, "接受到推送下来的自定义消息");
            processCustomMessage(context, bundle);

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Logs.d(TAG, "接受到推送下来的通知");
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Logs.d(TAG, "用户点击打开了通知");
        } else {
            Logs.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * A message without a title is dropped with a warning before anything is stored. Otherwise the
     * current time, title, raw extra JSON string and message body go into a new PushMsgBean. It is
     * inserted through a new CommonService built on the receiver's context. The extra string is
     * stored as is, not parsed.
     */
    private void processCustomMessage(Context context, Bundle bundle) {
        String messageTitle = bundle.getString(JPushInterface.EXTRA_TITLE);
        String msg = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        if (StringUtils.isEmpty(messageTitle)) {
            Logs.w(TAG, "Unexpected: empty title (friend). Give up");
            return;
        }
        String extraJson = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Logs.i("extra:"+extraJson+",content:"+msg);
        PushMsgBean dto = new PushMsgBean();
        dto.setTime(System.currentTimeMillis());
        dto.setTitle(messageTitle);
        dto.setExtra(extraJson);
        dto.setContent(msg);
        new CommonService(context).insertPushMsg(dto);
    }

}
