package com.talrarel.helper.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Date;

/**
 * The helper library's everyday tools: preferences, dip conversion, toasts, picture loading
 * (Glide), view lookup, text and time formatting.
 */
public class SUtils {
    /** SharedPreferences file that all save/get*Data calls share */
    public static final String PREFS_NAME = "summer_data";

    /** screen size in pixels; refreshed by initScreenDisplayMetrics */
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

    /** width in dp of the layouts getSWidth scales from */
    public static final int DESIGN_WIDTH_DP = 360;

    /** Network states kept in NetWorkConst.CUR_STATE. */
    public static class NetState {
        public static final int BROKEN = 0;
        public static final int MOBILE = 1;
        public static final int WIFI = 2;
    }

    private static Handler mainHandler;

    // ------------------------------------------------------------------ preferences

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void saveBooleanData(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanData(Context context, String key) {
        return getBooleanData(context, key, false);
    }

    public static boolean getBooleanData(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void saveStringData(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /** Empty text when nothing was saved under key. */
    public static String getStringData(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void saveLongData(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static long getLongData(Context context, String key) {
        return prefs(context).getLong(key, 0L);
    }

    public static void saveIntegerData(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int getIntegerData(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    // ------------------------------------------------------------------ sizes

    /** dip to pixels. */
    public static int getDip(Context context, int dip) {
        float density = context == null ? Resources.getSystem().getDisplayMetrics().density
                : context.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }

    /**
     * A width given in dp of a DESIGN_WIDTH_DP wide layout, scaled to this screen, in pixels: on
     * a 1080 px screen 93 gives 279.
     */
    public static int getSWidth(Activity activity, int designDp) {
        int width = screenWidth;
        if (activity != null) {
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            if (dm.widthPixels > 0) {
                width = dm.widthPixels;
            }
        }
        return (int) (designDp * width / (float) DESIGN_WIDTH_DP + 0.5f);
    }

    /** Reads the screen size of the activity's display into screenWidth / screenHeight. */
    public static void initScreenDisplayMetrics(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        if (dm.widthPixels > 0 && dm.heightPixels > 0) {
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
        }
    }

    /** Height of the status bar in pixels (0 when the system does not say). */
    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    // ------------------------------------------------------------------ toasts

    public static void makeToast(final Context context, final String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void makeToast(Context context, int resId) {
        if (context == null) {
            return;
        }
        makeToast(context, context.getString(resId));
    }

    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
            return;
        }
        synchronized (SUtils.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(r);
    }

    // ------------------------------------------------------------------ views

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View parent, int id) {
        return parent == null ? null : (T) parent.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(Activity activity, int id) {
        return activity == null ? null : (T) activity.findViewById(id);
    }

    /** Sets the text, or "" when it is null/empty. */
    public static void setNotEmptText(TextView textView, Object text) {
        setNotEmptText(textView, text == null ? null : String.valueOf(text), "");
    }

    /** Sets the text, or defText when it is null/empty. */
    public static void setNotEmptText(TextView textView, String text, String defText) {
        if (textView == null) {
            return;
        }
        textView.setText(TextUtils.isEmpty(text) ? (defText == null ? "" : defText) : text);
    }

    /** Shows the HTML text (tags like <br>, <font color>) in the view. */
    @SuppressWarnings("deprecation")
    public static void setHtmlText(String html, TextView textView) {
        if (textView == null) {
            return;
        }
        textView.setText(html == null ? "" : Html.fromHtml(html));
    }

    /** The plain text of an HTML fragment (tags dropped, entities decoded, trimmed). */
    @SuppressWarnings("deprecation")
    public static String HtmlText(String html) {
        if (html == null) {
            return "";
        }
        return Html.fromHtml(html).toString().trim();
    }

    /** Dims the view while it is pressed; clicks still go through. */
    public static void clickTransColor(View view) {
        if (view == null) {
            return;
        }
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setAlpha(0.6f);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.setAlpha(1f);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    public static void hideSoftInpuFromWindow(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Puts the cursor at the end of the text. */
    public static void setSelection(EditText editText) {
        if (editText != null && editText.getText() != null) {
            editText.setSelection(editText.getText().length());
        }
    }

    public static void copyToClipboard(Context context, Object text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : String.valueOf(text)));
        }
    }

    public static boolean isEmptyArrays(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmptyArrays(Object[] array) {
        return array == null || array.length == 0;
    }

    // ------------------------------------------------------------------ pictures

    /**
     * Completes a picture address: a protocol-relative "//host/a.jpg" gets the protocol of
     * PostData.OOSHEAD in front; null gives "".
     */
    public static String checkUri(String url) {
        if (url == null) {
            return "";
        }
        url = url.trim();
        if (url.startsWith("//")) {
            String head = PostData.OOSHEAD == null || PostData.OOSHEAD.length() == 0 ? "http" : PostData.OOSHEAD;
            return head + ":" + url;
        }
        return url;
    }

    /**
     * The address of a server-scaled copy of a picture size pixels wide (image service
     * parameter). Local paths, empty addresses and addresses already carrying a query stay as
     * they are.
     */
    public static String changImageSizeInUrl(String url, int size) {
        url = checkUri(url);
        if (size <= 0 || !url.startsWith("http") || url.contains("?")) {
            return url;
        }
        return url + "?x-oss-process=image/resize,w_" + size;
    }

    private static RequestManager glide(View view) {
        Context context = view.getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || (android.os.Build.VERSION.SDK_INT >= 17 && activity.isDestroyed())) {
                return null;
            }
        }
        try {
            return Glide.with(context);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Loads the picture at url (a web address or a local path) into the view. */
    public static void setPic(ImageView imageView, String url) {
        setPic(imageView, url, true);
    }

    /** Loads the picture; animate=false shows it without the cross-fade. */
    public static void setPic(ImageView imageView, String url, boolean animate) {
        if (imageView == null) {
            return;
        }
        RequestManager rm = glide(imageView);
        if (rm == null) {
            return;
        }
        DrawableRequestBuilder<String> builder = rm.load(checkUri(url)).diskCacheStrategy(DiskCacheStrategy.ALL);
        if (animate) {
            builder.crossFade();
        } else {
            builder.dontAnimate();
        }
        builder.into(imageView);
    }

    /** Loads the picture decoded at about size pixels, showing placeholder until it is there. */
    public static void setPic(ImageView imageView, String url, int size, int placeholder) {
        setPicWithHolder(imageView, url, size, placeholder);
    }

    /** Loads the picture with a placeholder shown while loading and when it fails or is empty. */
    public static void setPicWithHolder(ImageView imageView, String url, int placeholder) {
        setPicWithHolder(imageView, url, 0, placeholder);
    }

    public static void setPicWithHolder(ImageView imageView, String url, int size, int placeholder) {
        if (imageView == null) {
            return;
        }
        String uri = checkUri(url);
        if (uri.length() == 0) {
            if (placeholder != 0) {
                imageView.setImageResource(placeholder);
            } else {
                imageView.setImageDrawable(null);
            }
            return;
        }
        RequestManager rm = glide(imageView);
        if (rm == null) {
            return;
        }
        DrawableRequestBuilder<String> builder = rm.load(uri).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();
        if (placeholder != 0) {
            builder.placeholder(placeholder).error(placeholder);
        }
        if (size > 0) {
            builder.override(size, size);
        }
        builder.into(imageView);
    }

    /** Shows a drawable resource through Glide (so it replaces any pending url load). */
    public static void setPicResource(ImageView imageView, int resId) {
        if (imageView == null) {
            return;
        }
        RequestManager rm = glide(imageView);
        if (rm == null) {
            imageView.setImageResource(resId);
            return;
        }
        rm.load(resId).dontAnimate().into(imageView);
    }

    /** Shows the drawable resource greyed out (a mutated copy, so other users keep colour). */
    public static void setMutatePic(ImageView imageView, int resId) {
        if (imageView == null) {
            return;
        }
        Glide.clear(imageView);
        Drawable drawable = ContextCompat.getDrawable(imageView.getContext(), resId);
        if (drawable == null) {
            return;
        }
        drawable = drawable.mutate();
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        drawable.setColorFilter(new ColorMatrixColorFilter(matrix));
        imageView.setImageDrawable(drawable);
    }

    /** Loads the picture at url and hands it to target. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void getPicBitmap(Context context, String url, SimpleTarget<GlideBitmapDrawable> target) {
        Glide.with(context).load(checkUri(url)).dontAnimate().into((Target) target);
    }

    /**
     * Decodes a drawable resource scaled down (by powers of two) to about reqWidth x reqHeight.
     */
    public static Bitmap decodeBackgoundBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        int sample = 1;
        if (reqWidth > 0 && reqHeight > 0) {
            while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
                sample *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        try {
            return BitmapFactory.decodeResource(res, resId, options);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /** The bitmap as JPEG bytes (quality 85). */
    public static byte[] getBitmapArrays(Bitmap bitmap) {
        if (bitmap == null) {
            return new byte[0];
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }

    /** Writes the bitmap as a PNG into the cache folder and returns its path (null on failure). */
    public static String getAndSaveCurrentImage(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(SFileUtils.getCacheDirectory(), "img_" + System.currentTimeMillis() + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            Logs.e("SUtils", "save image failed " + e);
            return null;
        } finally {
            SFileUtils.close(out);
        }
    }

    // ------------------------------------------------------------------ times

    public static String getDayWithFormat(String format, long time) {
        return STimeUtils.getDayWithFormat(format, time);
    }

    public static String getDayWithFormat(String format, Date date) {
        return STimeUtils.getDayWithFormat(format, date);
    }

    public static String getDayWithFormat(String format, Object time) {
        return STimeUtils.getDayWithFormat(format, time);
    }

    /** The date as "yyyy-MM-dd". */
    public static String getDays(Date date) {
        return STimeUtils.getDayWithFormat("yyyy-MM-dd", date);
    }

    public static String getOverTimeString(long millis) {
        return STimeUtils.getOverTimeString(millis);
    }

    public static String getOverTimeString(long millis, boolean showDay, boolean showHour,
                                           boolean showMinute, boolean showSecond) {
        return STimeUtils.getOverTimeString(millis, showDay, showHour, showMinute, showSecond);
    }

    public static String parseSceneTime(long time) {
        return STimeUtils.parseSceneTime(time);
    }

    public static String parseTimeToHxqString(Context context, long time) {
        return STimeUtils.parseTimeToHxqString(time);
    }
}
