/*
 * Settings screen with a push switch, a data-saving switch, cache size display and clearing, help
 * and about links, and logout. Both switches store a boolean through SUtils that is the opposite
 * of the switch state. The cache figure adds the image disk cache folder, the app file directory
 * and the video cache, then formats the sum. Clearing deletes those same places and reads the size
 * again. The logout button is hidden while HxqUser.USER_ID is 0.
 */
package com.fx.hxq.ui.mine.account;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.fx.hxq.R;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.helper.LoginHelper;
import com.fx.hxq.ui.video.VideoCacheManager;
import com.fx.hxq.view.SwitchButton;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.SFileUtils;
import com.talrarel.helper.utils.SUtils;

import java.io.File;
import java.math.BigDecimal;

/**
 * 系统设置页面
* */

public class SystemSettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These views are looked up with findViewById in initData rather than through the view
     * binding.
     */
    private RelativeLayout rlClearLayout, rlHelpLayout, rlAboutLayout;
    private Button exitBtn;
    private SwitchButton switchButton;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.sb_net_control)
    SwitchButton sbNetControl;


    @Override
    protected void dealDatas(int requestCode, Object obj) {

    }

    @Override
    protected int setTitleId() {
        return R.string.system_setting;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_system_setting;
    }

    @Override
    protected void initData() {
        switchButton = (SwitchButton) findViewById(R.id.switch_button);
        switchButton.setChecked(false);
        // The switch is set to the stored flag and then toggled, so it shows the opposite of what
        // is stored. The listener saves !isCheck to keep that pairing: a stored true means the
        // switch is off and push is stopped.
        final boolean isCheck = SUtils.getBooleanData(context, "CHECK_SHOW_PUSH");
        switchButton.setChecked(isCheck);
        switchButton.toggle();
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isCheck) {
                Logs.i("isCheck:" + isCheck);
                // Example: turning the switch on saves false and resumes push; turning it off
                // saves true and stops push.
                SUtils.saveBooleanData(context, "CHECK_SHOW_PUSH", !isCheck);
                if (isCheck) {
                    JPushInterface.resumePush(context);
                } else {
                    JPushInterface.stopPush(context);
                }
            }
        });

        // NET_CONTROL defaults to true, so on first run the switch starts unchecked. Checked means
        // the data-saving mode, and it is stored as false.
        sbNetControl.setChecked(!SUtils.getBooleanData(context, "NET_CONTROL", true));
        sbNetControl.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                Logs.i(isChecked ? "省流量模式" : "土豪模式");
                SUtils.saveBooleanData(context, "NET_CONTROL", !isChecked);
            }
        });

        rlClearLayout = (RelativeLayout) findViewById(R.id.rl_clear);
        rlHelpLayout = (RelativeLayout) findViewById(R.id.rl_help);
        rlAboutLayout = (RelativeLayout) findViewById(R.id.rl_about);
        rlClearLayout.setOnClickListener(this);
        rlHelpLayout.setOnClickListener(this);
        rlAboutLayout.setOnClickListener(this);
        exitBtn = (Button) findViewById(R.id.btn_exit);
        exitBtn.setOnClickListener(this);
        tvCacheSize.setText(acquireSize());
        // No user id means nobody is logged in, so there is nothing to log out of.
        exitBtn.setVisibility(HxqUser.USER_ID == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 获取缓存Size
     */
    private String acquireSize() {
        // If any source throws, the screen shows the fixed text "0.0Byte" instead of a computed
        // size.
        String formatSize;
        try {
            // Image disk cache folder kept under the app cache directory.
            File file = new File(getCacheDir() + "/image_manager_disk_cache");
            long totalSize = getFolderSize(file) + getFolderSize(new File(SFileUtils.getFileDirectory()));
            long videoCacheSize = VideoCacheManager.getManager(context).getCacheSize();
            formatSize = getFormatSize(totalSize + videoCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
            formatSize = "0.0Byte";
        }
        return formatSize;
    }

    /**
     * 获取指定文件夹内所有文件大小的和
     *
     * @param file file
     * @return size
     * @throws Exception
     */
    public static long getFolderSize(File file) throws Exception {
        // Adds up file lengths by walking folders recursively. Files named armeabi-v7a_ffmpeg or
        // x86_ffmpeg are left out, matching the files that deleteFolderFile never deletes. When
        // listFiles returns null (a plain file or an unreadable path), the result is 0. Exceptions
        // inside the walk are caught, and the size summed up to that point is returned.
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            if (null == fileList) {
                return size;
            }
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    File fileItem = fileList[i];
                    String fileName = fileItem.getName();
                    boolean ffmpeg = false;
                    if (fileName.equals("armeabi-v7a_ffmpeg") ||
                            fileName.equals("x86_ffmpeg")) {
                        ffmpeg = true;
                    }
                    if (!ffmpeg) {
                        size = size + fileList[i].length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }


    /**
     * 格式化单位
     *
     * @param size size
     * @return string
     */
    public static String getFormatSize(double size) {
        // Divides by 1024 at each step and stops at the first unit whose value is at least 1.
        // Example: 1536 bytes gives 1.5 KB, shown as "1.50KB". Example: 512 bytes gives "512.0B".
        // Values from KB upward are rounded half up to two decimals.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "B";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Building the BigDecimal from Double.toString keeps the short decimal form of the
            // double rather than its full binary expansion.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                    + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }


    /**
     * 根据路径删除指定的目录或文件，无论存在与否
     *
     * @param filePathAndName 要删除的目录或文件
     */
    public static void deleteFolderFile(String filePathAndName, boolean deleteThisPath) {
        // Children are always deleted with deleteThisPath true. The flag only decides whether the
        // top path itself is removed, so false empties a folder but keeps it. A directory is
        // removed only if it is empty after the recursion, so a folder that still holds an ffmpeg
        // file stays. An empty or null path does nothing, and exceptions are caught.
        if (!TextUtils.isEmpty(filePathAndName)) {
            try {
                File file = new File(filePathAndName);
                if (file.isDirectory()) {// 处理目录
                    File files[] = file.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        deleteFolderFile(files[i].getAbsolutePath(), true);
                    }
                }

                if (deleteThisPath) {
                    if (!file.isDirectory()) {// 如果是文件，删除
                        String fileName = file.getName();
                        Logs.i("fileName:" + fileName);
                        if (!fileName.equals("armeabi-v7a" + "_ffmpeg") &&
                                !fileName.equals("x86" + "_ffmpeg"))
                            file.delete();
                    } else {// 目录
                        if (file.listFiles().length == 0) {// 目录下没有文件或者目录，删除
                            file.delete();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 清除缓存
     */
    private void clearCache() {
        // The cache directory is emptied and then removed itself if nothing is left. The file
        // directory is only emptied. The video cache is cleared through its manager.
        deleteFolderFile(String.valueOf(getCacheDir()), true);
        deleteFolderFile(SFileUtils.getFileDirectory(), false);
        VideoCacheManager.getManager(context).clearCache();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_clear:
                clearCache();
                SUtils.makeToast(context, "已清除缓存!");
                // The size is read again after clearing, so the label shows what is left.
                tvCacheSize.setText(acquireSize());
                break;
            case R.id.rl_help:
                BaseUtils.jumpToWebView(context, Server.MAIN_HOST + "user/help", getString(R.string.help_center));
                break;
            case R.id.rl_about:
                JumpTo.getInstance().commonJump(context, AboutUsActivity.class);
                break;
            case R.id.btn_exit:
                CUtils.onClick("account_logout");
                new LoginHelper(context).logout();
                // onClick already runs on the UI thread, so runOnUiThread runs this Runnable at
                // once. The logout call comes first, then the "EXIST_APP" broadcast with type 3,
                // then this screen closes.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent("EXIST_APP");
                        intent.putExtra(JumpTo.TYPE_INT, 3);
                        sendBroadcast(intent);
                        finish();
                    }
                });
                break;
        }
    }
}
