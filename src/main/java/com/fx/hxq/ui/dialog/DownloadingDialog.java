/*
 * A dialog that downloads an app-update APK as soon as it is created, shows the progress, and
 * opens the package installer when the download finishes. onCreate sets the layout, then initView
 * builds the file name and URL and starts the download through EasyHttp. It also wires the two
 * buttons: OK only closes the dialog, while cancel deletes the download for that URL and then
 * closes it.
 */
package com.fx.hxq.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.ui.home.bean.UpdateInfo;
import com.talrarel.helper.downloader.DownloadTask;
import com.talrarel.helper.downloader.DownloadTaskListener;
import com.talrarel.helper.server.EasyHttp;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.PostData;
import com.talrarel.helper.utils.SFileUtils;

import java.io.File;

public class DownloadingDialog extends Dialog {

    UpdateInfo info;
    Context context;

    public DownloadingDialog(Context context, UpdateInfo info) {
        super(context, R.style.TagFullScreenDialog);
        this.info = info;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_downloading);
        initView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        final ProgressBar load_pb = (ProgressBar) findViewById(R.id.load_pb);

        final String path = SFileUtils.getFileDirectory();
        // The name is the app name plus the version plus ".apk": for example "App" and "1.2" give
        // "App1.2.apk". At install time path and fileName are joined with no separator added.
        final String fileName = getContext().getResources().getString(R.string.app_name) + info.getVersion() + ".apk";

        String url = info.getDownloadUrl();
        // Protocol-relative URLs get the default scheme prepended
        if (!TextUtils.isEmpty(url) && url.startsWith("//")) {
            // For example, "//host/a.apk" becomes OOSHEAD + ":" + "//host/a.apk".
            url =  PostData.OOSHEAD + ":" + url;
        }

        final String downloadUrl = url;
        Logs.i("" + "downloadUrl:" + downloadUrl);
        EasyHttp.download(context, downloadUrl, path, fileName, new DownloadTaskListener() {
            @Override
            public void onDownloading(DownloadTask downloadTask) {
                float progress = downloadTask.getPercent();
                // Casting to int truncates, so 99.7 percent shows as 99.
                load_pb.setProgress((int) progress);
                Logs.i("xia", "progress:" + progress + ",,,," + downloadTask.getDownloadStatus());

                // When the task reports status 5, this opens the saved file with the APK MIME type
                // through ACTION_VIEW, then cancels the dialog.
                if(downloadTask.getDownloadStatus()==5){
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.fromFile(new File(path + fileName)), "application/vnd.android.package-archive");
                    context.startActivity(intent);
                    cancelDialog();
                }
            }

            // Pause and error are ignored, so the dialog stays open with the bar where it stopped.
            @Override
            public void onPause(DownloadTask downloadTask) {

            }

            @Override
            public void onError(DownloadTask downloadTask, int errorCode) {

            }
        });

        TextView llSure = (TextView) findViewById(R.id.tips_ok_tv);
        llSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog();
            }
        });

        TextView llCancel = (TextView) findViewById(R.id.tips_cancel_tv);
        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the download task for the same URL used to start it.
                EasyHttp.deleteDownload(context, downloadUrl);
                cancelDialog();
            }
        });


    }

    private void cancelDialog() {
        cancel();
    }
}
