package com.talrarel.helper.db;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.talrarel.helper.bean.PushMsgBean;
import com.talrarel.helper.utils.Logs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Keeps objects on the device under an integer type (the app's DBType codes) and an optional
 * key (a user or item id). Values are written as fastjson JSON together with their class (for a
 * list, the class of its elements), so they come back as the same classes. Also keeps the push
 * messages.
 */
public class CommonService {
    /** the SQLite store; usable directly for deletes that report their row count */
    public final CommonDB commonDB;

    private static final String NO_KEY = "";

    public CommonService(Context context) {
        commonDB = CommonDB.getInstance(context);
    }

    // ------------------------------------------------------------------ writing

    /** Stores data under type (no key), replacing what was there. */
    public boolean insert(int type, Object data) {
        return insert(type, NO_KEY, data);
    }

    /** Stores data under type and id. */
    public boolean insert(int type, long id, Object data) {
        return insert(type, String.valueOf(id), data);
    }

    /** Stores data under type and key. A null data deletes the entry. */
    public boolean insert(int type, String key, Object data) {
        if (key == null) {
            key = NO_KEY;
        }
        if (data == null) {
            commonDB.commonDeleteData(type, key);
            return true;
        }
        String className;
        String elementClass = null;
        if (data instanceof Collection) {
            className = ArrayList.class.getName();
            for (Object o : (Collection<?>) data) {
                if (o != null) {
                    elementClass = o.getClass().getName();
                    break;
                }
            }
        } else {
            className = data.getClass().getName();
        }
        try {
            String json = JSON.toJSONString(data);
            return commonDB.save(type, key, className, elementClass, json);
        } catch (RuntimeException e) {
            Logs.e("CommonService", "cannot store type " + type + ": " + e);
            return false;
        }
    }

    // ------------------------------------------------------------------ reading

    /** The object last stored under type (any key); null when none. */
    public Object getObjectData(int type) {
        return toObject(commonDB.read(type, null));
    }

    /** The object stored under type and id; null when none. */
    public Object getObjectData(int type, long id) {
        return toObject(commonDB.read(type, String.valueOf(id)));
    }

    public Object getObjectData(int type, String key) {
        return toObject(commonDB.read(type, key == null ? NO_KEY : key));
    }

    /** The list last stored under type (any key), as an ArrayList; null when none. */
    public List getListData(int type) {
        return toList(commonDB.read(type, null));
    }

    /** The list stored under type and id, as an ArrayList; null when none. */
    public List getListData(int type, long id) {
        return toList(commonDB.read(type, String.valueOf(id)));
    }

    public List getListData(int type, String key) {
        return toList(commonDB.read(type, key == null ? NO_KEY : key));
    }

    private static Class<?> load(String name) {
        if (name == null) {
            return null;
        }
        try {
            return Class.forName(name, false, CommonService.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            try {
                return Class.forName(name, false, Thread.currentThread().getContextClassLoader());
            } catch (ClassNotFoundException e2) {
                Logs.e("CommonService", "unknown class " + name);
                return null;
            }
        }
    }

    private Object toObject(CommonDB.Row row) {
        if (row == null || row.data == null) {
            return null;
        }
        try {
            if (ArrayList.class.getName().equals(row.className)) {
                return toList(row);
            }
            Class<?> cls = load(row.className);
            return cls == null ? JSON.parse(row.data) : JSON.parseObject(row.data, cls);
        } catch (RuntimeException e) {
            Logs.e("CommonService", "cannot read stored value: " + e);
            return null;
        }
    }

    private ArrayList<Object> toList(CommonDB.Row row) {
        if (row == null || row.data == null) {
            return null;
        }
        try {
            Class<?> element = load(row.elementClass);
            List<?> list = element == null ? JSON.parseArray(row.data) : JSON.parseArray(row.data, element);
            return list == null ? null : new ArrayList<Object>(list);
        } catch (RuntimeException e) {
            Logs.e("CommonService", "cannot read stored list: " + e);
            return null;
        }
    }

    // ------------------------------------------------------------------ counters

    /** The counter kept with type and id (e.g. resend attempts); 0 when none. */
    public int getNext(int type, long id) {
        return commonDB.getNext(type, String.valueOf(id));
    }

    public void updateNext(int type, String key, int next) {
        commonDB.updateNext(type, key == null ? NO_KEY : key, next);
    }

    // ------------------------------------------------------------------ deleting

    /** Deletes every stored object (push messages stay). */
    public int commonDeleteData() {
        return commonDB.commonDeleteData();
    }

    /** Deletes everything stored under type. */
    public int commonDeleteData(int type) {
        return commonDB.commonDeleteData(type);
    }

    /** Deletes what is stored under type and key. */
    public int commonDeleteData(int type, String key) {
        return commonDB.commonDeleteData(type, key);
    }

    // ------------------------------------------------------------------ push messages

    public long insertPushMsg(PushMsgBean bean) {
        return bean == null ? -1 : commonDB.insertPushMsg(bean);
    }

    /** The newest count push messages, newest first. */
    public List<PushMsgBean> getRecentPushMsg(int count) {
        return commonDB.getRecentPushMsg(count);
    }

    public int getPushMsgCount() {
        return commonDB.getPushMsgCount();
    }

    /** Deletes the push message received at time (its getTime()). */
    public int deletePushMsg(long time) {
        return commonDB.deletePushMsg(time);
    }

    public int deleteAllPushMsg() {
        return commonDB.deleteAllPushMsg();
    }
}
