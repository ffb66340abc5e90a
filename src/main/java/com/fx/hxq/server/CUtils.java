package com.fx.hxq.server;

import com.fx.hxq.MyApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * Click statistics: each tap the screens name is counted as an analytics event, optionally with
 * the id of the item tapped.
 */
public class CUtils {

    public static void onClick(String eventId) {
        if (MyApplication.getIntance() != null) {
            MobclickAgent.onEvent(MyApplication.getIntance(), eventId);
        }
    }

    public static void onClick(String eventId, long id) {
        if (MyApplication.getIntance() != null) {
            MobclickAgent.onEvent(MyApplication.getIntance(), eventId, getMapWithId("" + id));
        }
    }

    public static void onClick(String eventId, String id) {
        if (MyApplication.getIntance() != null) {
            MobclickAgent.onEvent(MyApplication.getIntance(), eventId, getMapWithId(id));
        }
    }

    /**
     * The attribute map of an event about one item.
     */
    public static HashMap<String, String> getMapWithId(String id) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        return map;
    }
}
