/*
 * Handles JPush broadcasts. It logs registration, custom-message, notification, rich-push and
 * connection events. When the user opens a notification, it turns the notification's extra JSON
 * into a screen to launch. onReceive parses the "cn.jpush.android.EXTRA" string with fastjson into
 * sourceType and sourceValue. handlerPushData maps those to an activity class, intent extras and
 * an optional follow-up broadcast. Types 15 and 16 instead go through handleSocket and
 * enterPkRoom, which send a "RESPONSE_FROM_INVITER" broadcast unless BaseUtils reports a PK
 * already going on.
 */
package com.fx.hxq.module.thirdpart;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fx.hxq.MyApplication;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.common.type.ShareModule;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.ui.MainActivity;
import com.fx.hxq.ui.ask.AskActivity;
import com.fx.hxq.ui.ask.bean.RoomShortInfo;
import com.fx.hxq.ui.discover.IntelligenceDetailActivity;
import com.fx.hxq.ui.discover.SubjectDetailActivity;
import com.fx.hxq.ui.discover.movement.MovementDetailActivity;
import com.fx.hxq.ui.fun.GuessDetailActivity;
import com.fx.hxq.ui.fun.rank.RankDetailActivity;
import com.fx.hxq.ui.group.CircleDetailActivity;
import com.fx.hxq.ui.group.NoticeDetActivity;
import com.fx.hxq.ui.group.journey.JourneyDetailActivity;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.mine.recharge.RechargeActivity;
import com.fx.hxq.ui.news.PhotoNewsActivity;
import com.fx.hxq.ui.vote.VoteActivity;
import com.fx.hxq.ui.web.MineStockActivity;
import com.fx.hxq.ui.web.ShoppingMallDescActivity;
import com.fx.hxq.ui.web.WebActivity;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;

public class HxqJpushReceiver extends BroadcastReceiver {

    public HxqJpushReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Logs.i("hxq", "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));


        // Every branch compares the action string; only the message and opened-notification
        // branches act, and the others just log.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Logs.i("hxq", "[MyReceiver] 接收Registration Id : " + regId);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Logs.i("hxq", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            processCustomMessage(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Logs.i("hxq", "[MyReceiver] 接收到推送下来的通知");
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Logs.i("hxq", "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Logs.i("hxq", "[MyReceiver] 用户点击打开了通知");
            //open the activity
            if (bundle != null) {
                // sourceType picks the destination and sourceValue carries an id, a URL or, for
                // types 15 and 16, a JSON string with room data; the alert text goes along as
                // content.
                Object datas = bundle.get("cn.jpush.android.EXTRA");
                String content = bundle.getString(JPushInterface.EXTRA_ALERT);
                if (datas != null) {
                    String datasString = (String) datas;
                    Logs.i("datasString" + (String) datas);
                    JSONObject object = (JSONObject) JSON.parse(datasString);
                    String type = object.getString("sourceType");
                    String id = object.getString("sourceValue");
                    handlerPushData(context, type, id, content);

                }
            }
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Logs.i("hxq", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // The connection flag is read from the intent itself and defaults to false when the
            // extra is missing.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Logs.i("[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Logs.i("hxq", "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    private void processCustomMessage(Context context, Bundle bundle) {
    }
    /**
     * A null or non-numeric type leaves typeInt at 0, which falls to default and opens
     * MainActivity, as do 7, 17 and any other unlisted value. typeSend stays -1 unless the target
     * is the personal-center tab (3). returnType marks cases that already started their own
     * activity, and isPKType marks socket cases; either one skips the generic launch. Example:
     * type "3" with id " 42 " opens IntelligenceDetailActivity with TYPE_STRING "42" and TYPE_LONG
     * 42.
     */
    private void handlerPushData(Context context, String type, String id, String content) {
        Class mClass = null;
        int typeInt = 0;
        int typeSend = -1;
        boolean returnType = false;
        boolean isPKType = false;
        if (type == null) {
            typeInt = 0;
        } else {
            try {
                typeInt = Integer.parseInt(type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Logs.i("type," + type + ",," + id);
        switch (typeInt) {
            case 1://圈子
                mClass = CircleDetailActivity.class;
                break;
            case 2://预测
                mClass = GuessDetailActivity.class;
                break;
            case 3://资讯详情
                mClass = IntelligenceDetailActivity.class;
                break;
            case 4://排行榜
                mClass = RankDetailActivity.class;
                break;
            case 5://活动
                mClass = VoteActivity.class;
                break;
            case 6://商城
                mClass = ShoppingMallDescActivity.class;
                // With HxqUser.USER_ID at 0 the shop is replaced by MainActivity with typeSend 3,
                // the same target as case 8.
                if (HxqUser.USER_ID == 0) {//如果没有登录，跳转到个人中心首页
                    mClass = MainActivity.class;
                    typeSend = 3;
                }
                break;
            case 8://个人中心
                mClass = MainActivity.class;
                typeSend = 3;
                break;
            case 9://智能问答
                mClass = AskActivity.class;
                break;
            case 10:
                mClass = RechargeActivity.class;
                if (HxqUser.USER_ID == 0) {//如果没有登录，跳转到个人中心首页
                    mClass = MainActivity.class;
                    typeSend = 3;
                }
                break;
            case 11://日程详情
                mClass = JourneyDetailActivity.class;
                break;
            case 12://话题详情
                mClass = SubjectDetailActivity.class;
                break;
            case 13://圈子动态详情
                mClass = MovementDetailActivity.class;
                break;
            case 14://url内容
                mClass = WebActivity.class;
                break;
            // Both 15 and 16 pass sourceValue to handleSocket, which then chooses by the "type"
            // field inside that JSON, not by this outer type.
            case 15:
                handleSocket(context, id, content);
                isPKType = true;
                break;
            case 16:
                handleSocket(context, id, content);
                isPKType = true;
                break;
            case 18://行情走势
                // Market trend opens WebActivity with ShareModule.INDEX_STOCK instead of an id, so
                // it starts here and sets returnType.
                Intent intentStock = new Intent(context, WebActivity.class);
                intentStock.putExtra(JumpTo.TYPE_STRING, ShareModule.INDEX_STOCK);
                intentStock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getIntance().startActivity(intentStock);
                returnType = true;
                break;
            case 19://我的自选
                Intent intentMy = new Intent(context, MineStockActivity.class);
                intentMy.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getIntance().startActivity(intentMy);
                returnType = true;
                break;
            case 20://头条详情
                mClass = PhotoNewsActivity.class;
                break;
            case 21://圈子公告
                mClass = NoticeDetActivity.class;
                break;

            default:
                mClass = MainActivity.class;
                break;
        }
        // The click is recorded with the raw type string, even one that failed to parse, before
        // any launch.
        CUtils.onClick("click_push", type);
        if (!returnType && !isPKType) {
            Intent intent = new Intent(context, mClass);
            // The trimmed id is always sent as a string. For every type but 14 (URL content) it is
            // also parsed as a long. A non-numeric id only prints the exception and leaves
            // TYPE_LONG unset.
            if (!TextUtils.isEmpty(id)) {
                id = id.trim();
                intent.putExtra(JumpTo.TYPE_STRING, id);
                if (typeInt != 14) {
                    long intId = 0l;
                    try {
                        intId = Long.parseLong(id);
                        intent.putExtra(JumpTo.TYPE_LONG, intId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if (typeSend != -1) {
                intent.putExtra(JumpTo.TYPE_INT, typeSend);
            }
            // The application context has no activity task of its own, so FLAG_ACTIVITY_NEW_TASK
            // is needed to start from it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.getIntance().startActivity(intent);
            //此处为了处理点击推送通知跳转到个人中心的跳转逻辑
            if (typeSend != -1) {
                // After MainActivity starts, the same typeSend value is also broadcast as
                // "JUMPT_FRAGMENT" so the tab switch can be handled by whoever listens for it.
                Intent intent2 = new Intent("JUMPT_FRAGMENT");
                intent2.putExtra(JumpTo.TYPE_INT, typeSend);
                context.sendBroadcast(intent2);
            }
        }
    }
    //处理socket发来的数据
    private void handleSocket(Context context, String stomp, String content) {
        // stomp must be a JSON object with an int "type" and a long "roomNo"; bad JSON or a
        // missing key throws and is caught below, so nothing is sent. The same string is also
        // bound by fastjson to RoomShortInfo, whose content becomes the alert text. Inner type 15
        // maps to mode 2, 16 maps to mode 1, and any other value does nothing.
        try {
            Logs.i("Stomp", "extra " + stomp);
            org.json.JSONObject object = new org.json.JSONObject(stomp);
            int msgType = object.getInt("type");
            long roomNo = object.getLong("roomNo");
            RoomShortInfo roomShortInfo = JSON.parseObject(stomp, RoomShortInfo.class);
            roomShortInfo.setContent(content);
            switch (msgType) {
                case 15:
                    enterPkRoom(context, roomShortInfo, 2, roomNo + "");
                    break;
                case 16:
                    enterPkRoom(context, roomShortInfo, 1, roomNo + "");
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 进入pk房间
     *
     * @param roomShortInfo 房间信息
     * @param roomId        房间号
     */
    private void enterPkRoom(Context mContext, RoomShortInfo roomShortInfo, int type, String roomId) {
        // If a PK is already going on, the invite is only logged and dropped. Otherwise the room
        // info, the mode (1 or 2) and the room number are broadcast, with the room number as a
        // decimal string under the TYPE_LONG key.
        if (BaseUtils.checkPkIsGoingOn(mContext)) {
            Logs.i("已经在房间了");
            return;
        }
        Intent intent = new Intent("RESPONSE_FROM_INVITER");
        intent.putExtra(JumpTo.TYPE_OBJECT, roomShortInfo);
        intent.putExtra(JumpTo.TYPE_INT, type);
        intent.putExtra(JumpTo.TYPE_LONG, roomId);
        mContext.sendBroadcast(intent);
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // A null bundle prints as an empty string, so the log line in onReceive still builds.
        return bundle != null ? bundle.toString() : "";
    }

}
