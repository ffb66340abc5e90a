/*
 * Full-screen update prompt that fills the shared dialog_hxq layout with the update title and text
 * from UpdateInfo, and offers upgrade-now and later buttons. Confirm first checks the read
 * permission; if it passes, it clears stored data through CommonService, opens a DownloadingDialog
 * for the same UpdateInfo and cancels this dialog. Later notifies the listener's onCancel and then
 * cancels. A forced update hides the later button, and the back key is swallowed, leaving confirm
 * as the only button.
 */
package com.fx.hxq.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.ui.home.bean.UpdateInfo;
import com.talrarel.helper.db.CommonService;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.utils.permission.PermissionUtils;

public class UpdateDialog extends Dialog {
    private int layoutid;
    private DialogAfterClickListener listener;
    private String name;
    UpdateInfo info;
    Context context;
    public UpdateDialog(Context context, UpdateInfo info,DialogAfterClickListener listener) {
        // 创建dialog的时候修改style
        super(context, R.style.TagFullScreenDialog);
        this.listener = listener;
        this.info = info;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hxq);
        initView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        SUtils.setNotEmptText(tvTitle, info.getTitle());
        TextView tvContent = (TextView) findViewById(R.id.tv_content);
        tvContent.setGravity(Gravity.LEFT);
        SUtils.setNotEmptText(tvContent, info.getContent());
        Button tvSure = (Button) findViewById(R.id.btn_confirm);
        tvSure.setText(context.getResources().getString(R.string.upgrade_now));
        Button tvCancel = (Button) findViewById(R.id.btn_cancel);
        tvCancel.setText(context.getResources().getString(R.string.upgrade_later));
        if(info.isForceUpdate()){
            tvCancel.setVisibility(View.GONE);
        }
        SUtils.clickTransColor(tvSure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the permission check fails nothing happens here and the dialog stays open;
                // the data clear runs before the download dialog appears.
                if (PermissionUtils.checkReadPermission(context)) {
                    new CommonService(context).commonDeleteData();
                    new DownloadingDialog(UpdateDialog.this.context, UpdateDialog.this.info).show();
                    cancelDialog();
                }
            }
        });
        SUtils.clickTransColor(tvCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UpdateDialog.this.listener != null) {
                    UpdateDialog.this.listener.onCancel();
                }
                cancelDialog();
            }
        });
    }

    @Override
    public boolean onKeyUp(int keyCode, @NonNull KeyEvent event) {
        /**
         * 该dialog不能按返回键
         */
        if (keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Uses cancel rather than dismiss, so any cancel listener set on the dialog runs as well.
     */
    private void cancelDialog() {
        this.cancel();
    }

    public interface DialogAfterClickListener {
        void onSure();

        void onCancel();
    }
}
