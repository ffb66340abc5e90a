/*
 * Runs a photo pipeline in steps. showSelectPhotoDialog starts the camera or AlbumActivity for a
 * result, and the caller hands the returned Intent to handleRequestCode. handleRequestCode gets a
 * Bitmap, which saveCropped crops and shrinks and writes as a PNG to the cache folder, and upload
 * then sends that path. Success or failure ends in the OnResponseListener. aspectX and aspectY are
 * shared state read by saveCropped, so setAspectY has to run before the result comes back.
 */
package com.fx.hxq.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.fx.hxq.module.album.AlbumActivity;
import com.fx.hxq.module.album.util.ImageItem;
import com.fx.hxq.resp.LoadFileResp;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.ui.dialog.BottomListDialog;
import com.fx.hxq.ui.helper.BaseUtils;
import com.talrarel.helper.listener.OnResponseListener;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Lets the user take or pick a photo, cuts it to the configured aspect ratio, uploads it and
 * reports the uploaded URL through the listener given at construction.
 * <p>
 * The context must be an Activity; its onActivityResult has to pass RESULT_OK results to
 * handleRequestCode. The request codes used here (3101..3102) stay clear of the callers' own.
 */
public class SelectPhotoHelper {

    /**
     * Passed to startActivityForResult and matched again in handleRequestCode.
     */
    private static final int REQUEST_CAMERA = 3101;
    private static final int REQUEST_ALBUM = 3102;
    /**
     * Longest side of the uploaded image in pixels.
     */
    private static final int MAX_SIZE = 750;

    private Context context;
    private OnResponseListener listener;
    private ImageView targetView;
    /**
     * The default ratio is 1:1, a square crop; setAspectY replaces it only with positive values.
     */
    private int aspectX = 1;
    private int aspectY = 1;

    public SelectPhotoHelper(Context context, OnResponseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * A tap on the view opens the picker; the view then shows the new photo once it is uploaded.
     * The click mark is sent to the analytics on each tap.
     */
    public void setTargetView(ImageView view, final String clickMark) {
        // Holding the view lets upload show the new picture in it. A later call replaces the held
        // view, but the earlier view keeps its click listener.
        targetView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUtils.onClick(clickMark);
                showSelectPhotoDialog();
            }
        });
    }

    /**
     * Width to height ratio of the result, e.g. 375:200 for a cover.
     */
    public void setAspectY(int aspectX, int aspectY) {
        // Zero or negative values are ignored, which keeps the divisions in saveCropped away from
        // zero.
        if (aspectX > 0 && aspectY > 0) {
            this.aspectX = aspectX;
            this.aspectY = aspectY;
        }
    }

    public void showSelectPhotoDialog() {
        final BottomListDialog dialog = new BottomListDialog(context);
        String[] items = {"拍照", "从相册选择", "取消"};
        dialog.setDatas(items);
        dialog.setStringType();
        dialog.showTopContent(View.GONE);
        dialog.showBottomContent(View.GONE);
        dialog.show();
        dialog.setListener(new OnSimpleClickListener() {
            @Override
            public void onClick(int position) {
                // Position 0 is the camera and 1 the album; 2, cancel, only closes the dialog,
                // which is closed in every case.
                if (position == 0) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // When no app can handle the capture intent, a toast is shown instead of
                    // starting it.
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        ((Activity) context).startActivityForResult(intent, REQUEST_CAMERA);
                    } else {
                        SUtils.makeToast(context, "无法打开相机");
                    }
                } else if (position == 1) {
                    Intent intent = new Intent(context, AlbumActivity.class);
                    intent.putExtra(JumpTo.TYPE_INT, 1);
                    ((Activity) context).startActivityForResult(intent, REQUEST_ALBUM);
                }
                dialog.cancelDialog();
            }
        });
    }

    /**
     * Handles the results of the camera and the album; other codes are ignored.
     */
    @SuppressWarnings("unchecked")
    public void handleRequestCode(int requestCode, Intent data) {
        // A null Intent returns without any listener call, unlike the failures further down.
        if (data == null) {
            return;
        }
        Bitmap source = null;
        switch (requestCode) {
            case REQUEST_CAMERA:
                // The camera returns its picture as the "data" extra; anything else there leaves
                // source null and ends in failure.
                Bundle extras = data.getExtras();
                if (extras != null && extras.get("data") instanceof Bitmap) {
                    source = (Bitmap) extras.get("data");
                }
                break;
            case REQUEST_ALBUM:
                List<ImageItem> items = (List<ImageItem>) data.getSerializableExtra(JumpTo.TYPE_OBJECT);
                // Only the first selected item is used. An empty list or an empty path counts as
                // failure.
                if (items != null && !items.isEmpty() && !TextUtils.isEmpty(items.get(0).getImagePath())) {
                    source = decode(items.get(0).getImagePath());
                }
                break;
            default:
                return;
        }
        if (source == null) {
            onFailure();
            return;
        }
        String path = saveCropped(source);
        if (path == null) {
            onFailure();
            return;
        }
        upload(path);
    }

    private Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while halving both sides still leaves each at least MAX_SIZE. E.g.
        // for 3000x4000, 2 gives 1500x2000 and 4 gives 750x1000, while 8 would give 375 wide, so
        // the sample is 4. Unreadable bounds keep the sample at 1, and the final decode then
        // returning null counts as failure.
        while (options.outWidth / (sample * 2) >= MAX_SIZE && options.outHeight / (sample * 2) >= MAX_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Cuts the centre part matching aspectX:aspectY, scales it down to MAX_SIZE and writes it as
     * a PNG in the cache folder. Returns the file path, or null when writing fails.
     */
    private String saveCropped(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int cropWidth = width;
        // Starts from the full width and the height that matches it, and switches to the full
        // height if that is too tall. E.g. 375:200 on 1000x1000 gives 1000x533 taken from y 233,
        // which the scaling below turns into 750x399.
        int cropHeight = width * aspectY / aspectX;
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = height * aspectX / aspectY;
        }
        // Math.max keeps both sides at least 1, which createBitmap requires.
        Bitmap cropped = Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2,
                Math.max(1, cropWidth), Math.max(1, cropHeight));
        int longest = Math.max(cropped.getWidth(), cropped.getHeight());
        // Only shrinks; a crop already within MAX_SIZE is kept as it is.
        if (longest > MAX_SIZE) {
            float scale = (float) MAX_SIZE / longest;
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, (int) (cropped.getWidth() * scale)),
                    Math.max(1, (int) (cropped.getHeight() * scale)), true);
        }
        // The timestamp gives each result its own file; earlier files are not removed here.
        File file = new File(context.getCacheDir(), "select_photo_" + System.currentTimeMillis() + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 has no effect.
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The stream is closed on both the success and the error path; a close error is only
            // printed.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void upload(final String path) {
        // The local path goes to BaseUtils.checkLoadFileEnable with "user" and ".png", and the
        // uploaded url comes back in succeed.
        BaseUtils.checkLoadFileEnable(context, LoadFileResp.class, "user", ".png", path, new OnResponseListener() {
            @Override
            public void succeed(final String url) {
                // The view gets the local path, not the url. runOnUiThread makes setPic run on the
                // UI thread whichever thread calls succeed.
                if (targetView != null && context instanceof Activity) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SUtils.setPic(targetView, path);
                        }
                    });
                }
                // listener.succeed is called directly, on whatever thread delivered the result.
                if (listener != null) {
                    listener.succeed(url);
                }
            }

            @Override
            public void failure() {
                onFailure();
            }
        });
    }

    /**
     * With a null listener, failures pass without any report.
     */
    private void onFailure() {
        if (listener != null) {
            listener.failure();
        }
    }
}
