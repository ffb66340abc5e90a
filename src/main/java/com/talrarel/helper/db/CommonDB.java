package com.talrarel.helper.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talrarel.helper.bean.PushMsgBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The SQLite store behind CommonService. Table common_data keeps one serialised value per
 * (type, key) with the class needed to read it back and a counter ("next"); table push_msg keeps
 * received push messages. All SQL takes its values as parameters.
 */
public class CommonDB extends SQLiteOpenHelper {
    public static final String DB_NAME = "summer_common.db";
    private static final int DB_VERSION = 1;

    static final String T_COMMON = "common_data";
    static final String C_TYPE = "type";
    static final String C_KEY = "data_key";
    static final String C_CLASS = "class_name";
    static final String C_ELEMENT = "element_class";
    static final String C_DATA = "data";
    static final String C_NEXT = "next";
    static final String C_TIME = "update_time";

    static final String T_PUSH = "push_msg";

    private static CommonDB instance;
    private final Context appContext;

    /** The store of the application the context belongs to (one open helper per application). */
    public static synchronized CommonDB getInstance(Context context) {
        Context app = context.getApplicationContext() == null ? context : context.getApplicationContext();
        if (instance == null || instance.appContext != app) {
            if (instance != null) {
                instance.close();
            }
            instance = new CommonDB(app);
        }
        return instance;
    }

    private CommonDB(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.appContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + T_COMMON + " ("
                + C_TYPE + " INTEGER NOT NULL, "
                + C_KEY + " TEXT NOT NULL, "
                + C_CLASS + " TEXT, "
                + C_ELEMENT + " TEXT, "
                + C_DATA + " TEXT, "
                + C_NEXT + " INTEGER NOT NULL DEFAULT 0, "
                + C_TIME + " INTEGER NOT NULL DEFAULT 0, "
                + "PRIMARY KEY (" + C_TYPE + ", " + C_KEY + "))");
        db.execSQL("CREATE TABLE " + T_PUSH + " ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "time INTEGER NOT NULL, "
                + "title TEXT, "
                + "content TEXT, "
                + "extra TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + T_COMMON);
        db.execSQL("DROP TABLE IF EXISTS " + T_PUSH);
        onCreate(db);
    }

    /** One stored row. */
    static class Row {
        String className;
        String elementClass;
        String data;
        int next;
    }

    /**
     * Writes the value under (type, key), keeping the row's counter. Returns false on failure.
     */
    public synchronized boolean save(int type, String key, String className, String elementClass, String data) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(C_CLASS, className);
        values.put(C_ELEMENT, elementClass);
        values.put(C_DATA, data);
        values.put(C_TIME, System.currentTimeMillis());
        int rows = db.update(T_COMMON, values, C_TYPE + "=? AND " + C_KEY + "=?",
                new String[]{String.valueOf(type), key});
        if (rows > 0) {
            return true;
        }
        values.put(C_TYPE, type);
        values.put(C_KEY, key);
        values.put(C_NEXT, 0);
        return db.insert(T_COMMON, null, values) != -1;
    }

    /** The row under (type, key); with key null the most recently written row of the type. */
    synchronized Row read(int type, String key) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor c;
        if (key == null) {
            c = db.query(T_COMMON, new String[]{C_CLASS, C_ELEMENT, C_DATA, C_NEXT}, C_TYPE + "=? AND ("
                    + C_CLASS + " IS NOT NULL OR " + C_DATA + " IS NOT NULL)",
                    new String[]{String.valueOf(type)}, null, null, C_TIME + " DESC, rowid DESC", "1");
        } else {
            c = db.query(T_COMMON, new String[]{C_CLASS, C_ELEMENT, C_DATA, C_NEXT},
                    C_TYPE + "=? AND " + C_KEY + "=?", new String[]{String.valueOf(type), key},
                    null, null, null);
        }
        try {
            if (!c.moveToFirst()) {
                return null;
            }
            Row row = new Row();
            row.className = c.getString(0);
            row.elementClass = c.getString(1);
            row.data = c.getString(2);
            row.next = c.getInt(3);
            return row;
        } finally {
            c.close();
        }
    }

    /** Counter of the row under (type, key); 0 when there is none. */
    public synchronized int getNext(int type, String key) {
        Row row = read(type, key);
        return row == null ? 0 : row.next;
    }

    /** Sets the counter of the row under (type, key), creating an empty row when needed. */
    public synchronized void updateNext(int type, String key, int next) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(C_NEXT, next);
        int rows = db.update(T_COMMON, values, C_TYPE + "=? AND " + C_KEY + "=?",
                new String[]{String.valueOf(type), key});
        if (rows == 0) {
            values.put(C_TYPE, type);
            values.put(C_KEY, key);
            values.put(C_TIME, System.currentTimeMillis());
            db.insert(T_COMMON, null, values);
        }
    }

    /** Deletes every stored value (push messages stay). Returns the rows deleted. */
    public synchronized int commonDeleteData() {
        return getWritableDatabase().delete(T_COMMON, null, null);
    }

    /** Deletes all values of the type. Returns the rows deleted. */
    public synchronized int commonDeleteData(int type) {
        return getWritableDatabase().delete(T_COMMON, C_TYPE + "=?", new String[]{String.valueOf(type)});
    }

    /** Deletes the value under (type, key). Returns the rows deleted (0 or 1). */
    public synchronized int commonDeleteData(int type, String key) {
        return getWritableDatabase().delete(T_COMMON, C_TYPE + "=? AND " + C_KEY + "=?",
                new String[]{String.valueOf(type), key == null ? "" : key});
    }

    // ------------------------------------------------------------------ push messages

    public synchronized long insertPushMsg(PushMsgBean bean) {
        ContentValues values = new ContentValues();
        values.put("time", bean.getTime());
        values.put("title", bean.getTitle());
        values.put("content", bean.getContent());
        values.put("extra", bean.getExtra());
        long id = getWritableDatabase().insert(T_PUSH, null, values);
        bean.setId(id);
        return id;
    }

    /** The newest count messages, newest first. */
    public synchronized List<PushMsgBean> getRecentPushMsg(int count) {
        List<PushMsgBean> list = new ArrayList<>();
        Cursor c = getReadableDatabase().query(T_PUSH, new String[]{"id", "time", "title", "content", "extra"},
                null, null, null, null, "time DESC, id DESC", String.valueOf(Math.max(count, 0)));
        try {
            while (c.moveToNext()) {
                PushMsgBean bean = new PushMsgBean();
                bean.setId(c.getLong(0));
                bean.setTime(c.getLong(1));
                bean.setTitle(c.getString(2));
                bean.setContent(c.getString(3));
                bean.setExtra(c.getString(4));
                list.add(bean);
            }
        } finally {
            c.close();
        }
        return list;
    }

    public synchronized int getPushMsgCount() {
        Cursor c = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + T_PUSH, null);
        try {
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }

    /** Deletes the message(s) received at time. Returns the rows deleted. */
    public synchronized int deletePushMsg(long time) {
        return getWritableDatabase().delete(T_PUSH, "time=?", new String[]{String.valueOf(time)});
    }

    public synchronized int deleteAllPushMsg() {
        return getWritableDatabase().delete(T_PUSH, null, null);
    }
}
