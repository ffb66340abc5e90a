/*
 * Full-screen image viewer that loads the URL from the image_url extra into a PhotoView with Glide
 * and saves the image to the public Pictures folder on a long press. onCreate picks a file suffix
 * from the URL and fixes the target file name once. download then fetches the original through
 * Glide on a background thread, copies it into a Hxquan subfolder, asks the media scanner to index
 * it, and reports the outcome with a toast on the UI thread.
 */
package com.fx.hxq.ui.group.topic;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.fx.hxq.R;
import com.talrarel.helper.utils.SFileUtils;

import java.io.File;

import uk.co.senab.photoview.PhotoView;

public class PhotoActivity extends AppCompatActivity {
    /**
     * Set once in onCreate, so every save from this screen writes to the same file name.
     */
    private String fileName;
    private String suffix;
    private PhotoView photoView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_photo);
        String imageUrl = getIntent().getStringExtra("image_url");
        photoView = (PhotoView) findViewById(R.id.photoview);
        // Default suffix; only URLs ending in .gif or .png, in any letter case, change it. For
        // example, a URL ending in Photo.PNG gives .png, while one ending in .webp keeps .jpg.
        suffix = ".jpg";
        if (imageUrl.toLowerCase().endsWith(".gif")) {
            suffix = ".gif";
        } else if (imageUrl.toLowerCase().endsWith(".png")) {
            suffix = ".png";
        }
        // Current time in milliseconds followed by the suffix, giving a name of the form
        // <millis>.png.
        fileName = System.currentTimeMillis() + suffix;
        if (suffix.equals(".gif")) {
            try {
                // GIFs are loaded as animations and cached in source form; if this setup throws,
                // the plain load in the catch block is used instead.
                Glide.with(this).load(imageUrl).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(photoView);
            } catch (Exception e) {
                Glide.with(this).load(imageUrl).into(photoView);
                e.printStackTrace();
            }

        } else {
            Glide.with(this).load(imageUrl).into(photoView);
        }

        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so no other handler sees it.
                download(imageUrl);
                return true;
            }
        });
    }

    private Activity getContext() {
        return this;
    }

    public void download(final String url) {
        // Runs off the main thread because future.get blocks until Glide has the file.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {

                    // SIZE_ORIGINAL asks for the full-size source rather than a resized copy.
                    FutureTarget<File> future = Glide.with(getContext()).load(url).downloadOnly(Target.SIZE_ORIGINAL,
                            Target.SIZE_ORIGINAL);

                    File cacheFile = future.get();
                    File downloadRoot = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                            .getAbsoluteFile();

                    File downloadDir = new File(downloadRoot, "Hxquan");
                    // Creates the Hxquan folder on the first save; mkdirs also creates any missing
                    // parent folders.
                    if (!downloadDir.exists()) {
                        downloadDir.mkdirs();
                    }
                    File downloadFile = new File(downloadDir, fileName);
                    SFileUtils.copyFile(cacheFile.getPath(), downloadFile.getPath());
                    // Tells the media scanner about the new file so gallery apps can list it.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(downloadFile.getPath()))));
                    // Toasts must be shown on the UI thread, hence runOnUiThread from this worker
                    // thread.
                    getContext().runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            Toast.makeText(getContext(), "图片保存成功", Toast.LENGTH_SHORT).show();
                        }
                    });

                } catch (Exception e) {
                    // A failure while fetching, creating the folder or copying ends here and shows
                    // the failure toast instead.
                    e.printStackTrace();
                    getContext().runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            Toast.makeText(getContext(), "图片保存失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }
}
