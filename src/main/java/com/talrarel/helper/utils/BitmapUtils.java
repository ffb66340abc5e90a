package com.talrarel.helper.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps decoded bitmaps grouped by an owner tag (usually a screen's simple class name), so a
 * screen can let go of all its big bitmaps at once with clearBitmaps.
 */
public class BitmapUtils {
    private static BitmapUtils instance;
    private final Map<String, List<Bitmap>> bitmaps = new HashMap<>();

    private BitmapUtils() {
    }

    public static synchronized BitmapUtils getInstance() {
        if (instance == null) {
            instance = new BitmapUtils();
        }
        return instance;
    }

    /** Files the bitmap under the given owner tag. A null bitmap is ignored. */
    public synchronized void addBitmap(Bitmap bitmap, String tag) {
        if (bitmap == null) {
            return;
        }
        List<Bitmap> list = bitmaps.get(tag);
        if (list == null) {
            list = new ArrayList<>();
            bitmaps.put(tag, list);
        }
        list.add(bitmap);
    }

    /** Files the bitmap under the simple class name of the context (the screen). */
    public void addBitmap(Bitmap bitmap, Context context) {
        addBitmap(bitmap, context == null ? "" : context.getClass().getSimpleName());
    }

    /**
     * Decodes the drawable resource (scaled down to the screen size when it is larger), shows it
     * in the view and files it under tag.
     */
    public void setPic(ImageView view, int resId, String tag) {
        if (view == null) {
            return;
        }
        int width = SUtils.screenWidth > 0 ? SUtils.screenWidth : view.getResources().getDisplayMetrics().widthPixels;
        int height = SUtils.screenHeight > 0 ? SUtils.screenHeight : view.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = SUtils.decodeBackgoundBitmapFromResource(view.getResources(), resId, width, height);
        if (bitmap == null) {
            view.setImageResource(resId);
            return;
        }
        view.setImageBitmap(bitmap);
        addBitmap(bitmap, tag);
    }

    /**
     * Forgets every bitmap filed under tag. They are not recycled here: views of the owner may
     * still draw them, and the garbage collector frees them once those views are gone.
     */
    public synchronized void clearBitmaps(String tag) {
        List<Bitmap> list = bitmaps.remove(tag);
        if (list != null) {
            list.clear();
        }
    }

    /** Number of bitmaps filed under tag. */
    public synchronized int getCount(String tag) {
        List<Bitmap> list = bitmaps.get(tag);
        return list == null ? 0 : list.size();
    }
}
