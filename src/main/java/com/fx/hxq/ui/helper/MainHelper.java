/*
 * Runs the main screen's launch sequence: a cover view, an optional splash ad, then the main page,
 * plus background requests for push registration, update checks, online/offline reports and ads.
 * startADShow picks the path. The first launch only waits. Later launches read cached ad info from
 * the activity's store and show either an SDK splash ad or an in-house image or video ad with a
 * countdown, while fetching fresh ad info for the next launch. Each path hides the cover through
 * hidePlaceholderView, which builds the activity's page and starts an update check. Replies come
 * back through dealDatas keyed by the REQUEST_ codes, and two static flags keep the update dialog
 * and the popup ad from overlapping.
 */
package com.fx.hxq.ui.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.danikula.videocache.file.Md5FileNameGenerator;
import com.fx.hxq.R;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.resp.JpushBean;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.DBType;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.MainActivity;
import com.fx.hxq.ui.base.BaseHelper;
import com.fx.hxq.ui.base.CommonHelper;
import com.fx.hxq.ui.dialog.ADDialog;
import com.fx.hxq.ui.dialog.UpdateDialog;
import com.fx.hxq.ui.home.bean.ADInfo;
import com.fx.hxq.ui.home.bean.ADResp;
import com.fx.hxq.ui.home.bean.BannerInfo;
import com.fx.hxq.ui.home.bean.UpdateInfo;
import com.fx.hxq.ui.mine.account.BindPhoneActivity;
import com.fx.hxq.ui.mine.bean.CustomerInfo;
import com.fx.hxq.ui.video.VideoCacheManager;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.talrarel.helper.base.dialog.TipDialog;
import com.talrarel.helper.constdate.NetWorkConst;
import com.talrarel.helper.db.CommonService;
import com.talrarel.helper.downloader.DownloadTask;
import com.talrarel.helper.downloader.DownloadTaskListener;
import com.talrarel.helper.server.EasyHttp;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.BitmapUtils;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.SAnimUtils;
import com.talrarel.helper.utils.SFileUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.utils.SViewUtils;
import com.talrarel.helper.view.resize.RTextView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * Works against a MainActivity's views, its storage service and its lifecycle methods, and uses
 * the request plumbing of CommonHelper (requestData in, dealDatas out).
 */
public class MainHelper extends CommonHelper {

    /**
     * The same object as context, cast once so the activity's views, mService, initView/initData
     * and finish can be reached.
     */
    MainActivity mainActivity;

    /**
     * Milliseconds the splash SDK is given to fetch an ad before it reports no ad.
     */
    private static final short AD_TIMEOUT = 3000;

    /**
     * Milliseconds every launch path waits before the cover is removed; any ad is prepared
     * underneath during this wait.
     */
    private static final short PLACEHOLDER_DURING_NORMAL = 1200;//普通placeholder和开屏广告总时间
    /**
     * Preferences key for the time in milliseconds before which a non-forced update prompt is not
     * shown again.
     */
    private static final String UPDATE_APP = "UPDATE_APP";

    /**
     * Turned true right after the home popup ad is shown and false when it is dismissed; public
     * and static so code outside this instance can read it.
     */
    public static boolean isADDialogShowing;

    /**
     * Request codes passed to requestData and matched in dealDatas, so each must be distinct;
     * REQUEST_OFFLINE has no case there, so its reply is not acted on.
     */
    final int REQUEST_ACTIVITY_APP = 0;
    final int REQUEST_JPUSH = 1;
    final int REQUEST_UPDATE = 2;
    final int REQUEST_OFFLINE = 3;
    final int REQUEST_MOCK_LOGIN = 4;

    /**
     * FIRST_AD fetches ad info stored for the next launch's splash; MAIN_AD fetches the popup
     * shown over the main page.
     */
    final int REQUEST_FIRST_AD = 5;
    final int REQUEST_MAIN_AD = 6;


    /**
     * Views looked up once in the constructor from the activity's current layout.
     */
    ImageView ivAdBg;
    RelativeLayout ivFirstView;
    Button btnStart;
    RelativeLayout rlViewAd;
    Button btnCancel;
    VideoView vvVideo;
    FrameLayout flExternalAd;

    /**
     * The context must be a MainActivity or the cast throws, and the activity must already have
     * its content view set, or the lookups return null and the setVisibility call below throws.
     */
    public MainHelper(Context context) {
        super(context);
        mainActivity = (MainActivity) context;

        ivAdBg = (ImageView) mainActivity.findViewById(R.id.iv_bg);
        ivFirstView = (RelativeLayout) mainActivity.findViewById(R.id.iv_firstView);
        btnStart = (Button) mainActivity.findViewById(R.id.btn_start);
        rlViewAd = (RelativeLayout) mainActivity.findViewById(R.id.rl_view_ad);
        btnCancel = (Button) mainActivity.findViewById(R.id.btn_cancel);
        vvVideo = (VideoView) mainActivity.findViewById(R.id.vv_video);
        flExternalAd = SUtils.findView(mainActivity, R.id.fl_external_ad);

        // Hides the start button, and turns off the base helper's loading indicator so requests
        // made here run without it.
        btnStart.setVisibility(View.GONE);
        baseHelper.setShowLoading(false);
    }

    /**
     * Read from preferences in startADShow; true only when FIRST_ADD was never saved.
     */
    boolean isFirstEnter;

    /**
     * Preferences key; read with a default of true, so a fresh install counts as a first entry.
     */
    public static final String FIRST_ADD = "FIRST_ADD";

    /**
     * No messages are handled here.
     */
    @Override
    protected void handleMsg(int position, Object tag) {
    }

    /**
     * Single listener called from onMainPageShow; replaced, not added to, by
     * setOnMainPageShowListener.
     */
    OnMainPageShowListener mOnMainPageShowListener;


    /**
     * Ad info loaded from storage in startADShow; it stays null when nothing is stored or the
     * stored object is not an ADInfo.
     */
    ADInfo mADInfo;

    /**
     * The first-launch flag is saved as false before the delay, so the next launch takes the ad
     * path. The ad fetch runs only in the else branch. A second launch therefore finds nothing
     * stored by this code and falls back to the plain delay, and a fetched ad first shows on the
     * launch after that.
     */
    public void startADShow() {
        isFirstEnter = SUtils.getBooleanData(context, FIRST_ADD, true);
        if (isFirstEnter) {
            SUtils.saveBooleanData(context, FIRST_ADD, false);
            delayHidePlaceholderView();
        } else {
            //广告信息
            Object obj = mainActivity.mService.getObjectData(DBType.AD_DATA);
            if (obj instanceof ADInfo) {
                mADInfo = (ADInfo) obj;
            }
            if (canLoadADInfo()) {
                loadAD();
            } else {
                delayHidePlaceholderView();
            }
            // Fetches ad space 6; dealDatas stores the reply for a later launch, while this launch
            // keeps using the mADInfo read above.
            getADInfo(6);
        }
    }

    /**
     * Waits PLACEHOLDER_DURING_NORMAL (1200 ms), then removes the cover and runs the main-page
     * step on the handler's thread.
     */
    private void delayHidePlaceholderView() {
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hidePlaceholderView();
                onMainPageShow();
            }
        }, PLACEHOLDER_DURING_NORMAL);
    }

    /**
     * The popup ad request is skipped while an update dialog is open, but the listener is notified
     * either way.
     */
    private void onMainPageShow() {
        if (!isUpgradeDialogShowing) {
            requestMainAD();
        }
        if (mOnMainPageShowListener != null) {
            mOnMainPageShowListener.onMainPageShow();
        }
    }

    /**
     * Requests ad space 14 with POST parameters and caching disabled, so each request goes to the
     * server; the reply arrives in dealDatas as REQUEST_MAIN_AD.
     */
    private void requestMainAD() {
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("spaceId", 14);
        parameter.setDisableCache();
        parameter.putLog("首页弹窗广告14");
        requestData(REQUEST_MAIN_AD, ADInfo.class, parameter, Server.AD_SHOW, true);
    }


    /**
     * True only for a stored ad with status 1 and either a non-zero type, which needs no ad list,
     * or a non-empty list. For example, status 1, type 0 and an empty list give false, and
     * startADShow falls back to the plain delay.
     */
    private boolean canLoadADInfo() {
        return mADInfo != null
                && mADInfo.getStatus() == 1
                && (mADInfo.getType() != 0 || !SUtils.isEmptyArrays(mADInfo.getAds()));
    }

    /**
     * The activity builds its page and data before the cover slides away, so the page is ready
     * underneath. The bitmap clear uses the key "MainHelper_firstView" built from the simple class
     * name. The update check starts here, so any update dialog follows the cover's removal.
     */
    private void hidePlaceholderView() {
        mainActivity.initView();
        mainActivity.setFisrtShow();
        mainActivity.initData();
        BitmapUtils.getInstance().clearBitmaps(this.getClass().getSimpleName() + "_firstView");
        SAnimUtils.slideToBottomHide(ivFirstView);
        checkUpdate();
    }


    /**
     * Countdown seconds for in-house ads; hideAdView resets it to 5 so a later countdown starts
     * from full.
     */
    int timerIndex = 5;
    /**
     * Each tick counts down one second and hands back to timer, which schedules the next tick.
     */
    Runnable onTimerRunnable = new Runnable() {

        @Override
        public void run() {
            timerIndex--;
            timer();
        }
    };

    /**
     * The next tick is always posted first, then cancelled when the count hits zero. Trace:
     * loadAD's call shows "5s"; ticks show 4, 3, 2 and 1; on the fifth tick the count is 0, so the
     * ad is hidden and the just-posted tick is removed, about 5 s in all.
     */
    private void timer() {
        myHandler.postDelayed(onTimerRunnable, 1000);
        if (timerIndex == 0) {
            hideAdView();
            myHandler.removeCallbacks(onTimerRunnable);
        } else {
            btnCancel.setText("跳过广告" + timerIndex + "s");
        }
    }

    /**
     * Acts only while the ad container is visible, which keeps the main-page step from running
     * when nothing is showing. It slides the container out over 800 ms, stops a playing video and
     * resets the countdown.
     */
    private void hideAdView() {
        if (rlViewAd.getVisibility() == View.VISIBLE) {
            SAnimUtils.fromBottomMoveToHide(rlViewAd, rlViewAd.getHeight(), 800
                    , null);
            if (vvVideo.getVisibility() == View.VISIBLE) {
                vvVideo.setVisibility(View.GONE);
                if (vvVideo.isPlaying()) {
                    vvVideo.pause();
                }
            }
            timerIndex = 5;
            onMainPageShow();
        }
    }

    /**
     * Uses the basic parameters (requestMainAD uses POST ones) with caching off; the ADResp reply
     * is handled under REQUEST_FIRST_AD.
     */
    private void getADInfo(int type) {
        SummerParameter parameter = Const.getBasicParameters();
        parameter.put("spaceId", type);
        parameter.setDisableCache();
        parameter.putLog("广告数据" + type);
        requestData(REQUEST_FIRST_AD, ADResp.class, parameter, Server.AD_SHOW, false);
    }

    /**
     * Callers must ensure canLoadADInfo() is true; mADInfo is dereferenced without a null check.
     * Type 1 uses the splash SDK, and any other type shows the first in-house banner.
     */
    public void loadAD() {
        if (mADInfo.getType() == 1) {//外部广告
            // After the same delay as the cover, the container and SDK frame become visible and
            // the cover hides. The SDK then draws into flExternalAd, uses btnCancel as its skip
            // button and gets AD_TIMEOUT (3000 ms) to load.
            myHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    SViewUtils.setVisibility(rlViewAd, View.VISIBLE);
                    SViewUtils.setVisibility(flExternalAd, View.VISIBLE);
                    hidePlaceholderView();
                    new SplashAD(mainActivity, flExternalAd, btnCancel
                            , "YOUR_GDT_APP_ID"
                            , "YOUR_GDT_SPLASH_POS_ID", new SplashADListener() {
                        @Override
                        public void onADPresent() {

                        }

                        @Override
                        public void onADClicked() {
                            CUtils.onClick("Ad_start");
                        }

                        // l is milliseconds remaining, shown as whole seconds by integer division,
                        // e.g. 2500 gives "2s".
                        @Override
                        public void onADTick(long l) {
                            btnCancel.setText("跳过广告" + (l / 1000) + "s");
                        }

                        // Both dismissal and a failed load close through hideAdView, so the
                        // main-page step still runs when no ad arrives.
                        @Override
                        public void onADDismissed() {
                            cancelExternalAD();
                        }

                        @Override
                        public void onNoAD(AdError adError) {
                            Logs.d("zxc", "没有广告--" + adError.getErrorMsg() + "----" + adError.getErrorCode());
                            cancelExternalAD();
                        }
                    }, AD_TIMEOUT);
                }
            }, PLACEHOLDER_DURING_NORMAL);

        } else {
            // Only the first banner is used; dealDatas already trims in-house ad lists to one
            // entry before storing them.
            final BannerInfo bannerInfo = mADInfo.getAds().get(0);
            String imgUrl = bannerInfo.getImg();
            if (!TextUtils.isEmpty(imgUrl)) {
                // A URL ending in .mp4 is played as video through the video cache. The URL may
                // already be a local file path if downloadAd finished earlier. Once prepared, the
                // view is resized to the full screen.
                if (imgUrl.endsWith(".mp4")) {
                    isVideoAd = true;
                    vvVideo.setVisibility(View.VISIBLE);
                    imgUrl = SUtils.checkUri(imgUrl);
                    vvVideo.setVideoPath(VideoCacheManager.getManager(context).getCacheVideoUrl(imgUrl));
                    vvVideo.setMinimumHeight(SUtils.screenHeight);
                    vvVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            vvVideo.start();
                            ViewGroup.LayoutParams lp = vvVideo.getLayoutParams();
                            lp.width = SUtils.screenWidth;
                            lp.height = SUtils.screenHeight;
                            vvVideo.setLayoutParams(lp);
                        }
                    });
                } else {
                    isVideoAd = false;
                    SUtils.setPic(ivAdBg, imgUrl);
                }
                Logs.i("videoPath:" + VideoCacheManager.getManager(context).getCacheVideoUrl(imgUrl));
            }

            // The click listener sits on the background image view for both image and video ads. A
            // click logs the event, opens the banner's target, then closes the ad 200 ms later.
            ivAdBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CUtils.onClick("Ad_start");
                    new BannerHelper(context, bannerInfo).handle();
                    myHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            cancelInternalAD();
                        }
                    }, 200);
                }
            });
            // Shown at once but still covered, so the ad is revealed when the cover slides away.
            rlViewAd.setVisibility(View.VISIBLE);
            // Skipping closes the ad and sends an analytics event carrying id "5".
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelInternalAD();
                    MobclickAgent.onEvent(context, "ad_cancel", CUtils.getMapWithId("5"));
                }
            });
            // The countdown starts only when the cover hides, so the ad is visible for the full
            // five seconds.
            myHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hidePlaceholderView();
                    timer();
                }
            }, PLACEHOLDER_DURING_NORMAL);
        }
    }

    /**
     * No countdown runs for SDK ads, so only the view is hidden.
     */
    private void cancelExternalAD() {
        hideAdView();
    }

    /**
     * Removes the pending countdown tick so it cannot fire after the ad is closed.
     */
    private void cancelInternalAD() {
        myHandler.removeCallbacks(onTimerRunnable);
        hideAdView();
    }

    /**
     * Errors from every request are ignored; a failed ad fetch leaves the stored ad info
     * unchanged.
     */
    @Override
    protected void dealErrors(int requstCode, String requestType, String errString, boolean requestCode2) {

    }

    /**
     * Receives the parsed reply of each requestData call; obj is cast to the class that was passed
     * with that request code.
     */
    @Override
    protected void dealDatas(int requestCode, Object obj) {
        switch (requestCode) {
            case REQUEST_ACTIVITY_APP:
                Logs.i("激活成功");
                break;
            // Registers the server-given alias and tags with the push SDK; a null tags array is
            // passed as a null set.
            case REQUEST_JPUSH:
                final JpushBean info = (JpushBean) obj;
                String[] tags = info.getTags();
                String alias = info.getAlias();
                Set<String> tagSet = null;
                if (tags != null) {
                    tagSet = new HashSet<String>();
                    Collections.addAll(tagSet, tags);
                }
                JPushInterface.setAliasAndTags(context.getApplicationContext(), alias, tagSet, new TagAliasCallback() {
                    @Override
                    public void gotResult(int i, String s, Set<String> set) {
                        Logs.i("极光:" + i + ",," + s + ",," + set);
                        Logs.i("   JPushInterface.getConnectionState(context);:" + JPushInterface.getConnectionState(context));
                    }
                });
                break;
            // A dialog appears only when the server's version code is above Const.VERSIONCODE, and
            // then only if the stored snooze time has passed or the update is forced.
            case REQUEST_UPDATE:
                UpdateInfo updateInfo = (UpdateInfo) obj;
                int versionCode = updateInfo.getVersionCode();
                if (versionCode > Const.VERSIONCODE) {
                    final boolean isForce = updateInfo.isForceUpdate();
                    long lastTime = SUtils.getLongData(context, UPDATE_APP);
                    if (lastTime < System.currentTimeMillis() || isForce) {
                        showUpdateDialog(isForce, updateInfo);
                    }
                }
                break;
            // The customer is stored only when non-null, but initUserInfo is called in both cases.
            case REQUEST_MOCK_LOGIN:
                CustomerInfo customerInfo = (CustomerInfo) obj;
                if (customerInfo != null) {
                    CommonService service = new CommonService(context);
                    service.insert(DBType.USER_INFO, customerInfo);
                }
                HxqUser.initUserInfo(customerInfo, context);
                break;
            // For type 0, one banner is kept at random. With 3 banners, nextInt(3) picks index 0
            // to 2, the list is cut down to that one, its file download starts, and the info is
            // stored. An empty type-0 list or missing data clears the stored ad; other types are
            // stored as they are.
            case REQUEST_FIRST_AD:
                ADResp resp = (ADResp) obj;
                final ADInfo adInfo = resp.getDatas();
                if (adInfo != null) {
                    List<BannerInfo> infos = adInfo.getAds();
                    int adSize = 0;
                    if (infos != null) {
                        adSize = infos.size();
                    }
                    if (adInfo.getType() == 0) {//自有广告，随机保留一条
                        if (adSize > 0) {
                            Random random = new Random();
                            final BannerInfo bannerInfo = infos.get(random.nextInt(adSize));
                            infos.clear();
                            infos.add(bannerInfo);
                            downloadAd(bannerInfo);
                            mainActivity.mService.insert(DBType.AD_DATA, adInfo);
                        } else {
                            mainActivity.mService.commonDeleteData(DBType.AD_DATA);
                        }
                    } else {
                        mainActivity.mService.insert(DBType.AD_DATA, adInfo);
                    }
                } else {
                    mainActivity.mService.commonDeleteData(DBType.AD_DATA);
                }
                break;
            // Rechecked here because an update dialog may have opened while this request was in
            // flight. Only the first banner is shown, and the flag is set after show().
            case REQUEST_MAIN_AD:
                if (!isUpgradeDialogShowing) {
                    final ADInfo info1 = (ADInfo) obj;
                    List<BannerInfo> bannerInfos = info1.getAds();
                    if (bannerInfos != null && !bannerInfos.isEmpty()) {
                        final BannerInfo bannerInfo = bannerInfos.get(0);
                        ADDialog adDialog = new ADDialog(context, bannerInfo.getImg());
                        adDialog.setOnCoverClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                CUtils.onClick("Ad_HP_start", bannerInfo.getId());
                                dialog.dismiss();
                                new BannerHelper(context, bannerInfo).handle();
                            }
                        });
                        adDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                isADDialogShowing = false;
                            }
                        });
                        adDialog.show();
                        isADDialogShowing = true;
                    }
                }
                break;
        }
    }

    /**
     * Downloads only when the last network state recorded by updateNetworkState is WiFi. The local
     * name is the MD5-based name of the URL inside the video directory, and nothing is downloaded
     * when that file already exists.
     */
    private void downloadAd(final BannerInfo bannerInfo) {
        if (NetWorkConst.CUR_STATE == SUtils.NetState.WIFI) {
            Md5FileNameGenerator generator = new Md5FileNameGenerator();
            String parent = SFileUtils.getVideoDirectory();
            final String fileName = generator.generate(bannerInfo.getImg());
            String path = parent + fileName;
            File file = new File(path);
            if (!file.exists()) {
                String url = bannerInfo.getImg();
                url = SUtils.checkUri(url);
                EasyHttp.download(context, url, SFileUtils.getVideoDirectory(), fileName
                        , new DownloadTaskListener() {
                            @Override
                            public void onDownloading(DownloadTask task) {
                                Logs.i("downlad:" + task.getPercent());
                                // When the task status is 5, the banner's image is pointed at the
                                // local file and the cached ad info under key 1025 is updated.
                                if (task.getDownloadStatus() == 5) {
                                    // The stored entry is rewritten only if its first banner still
                                    // has this URL, so newer ad info saved during the download is
                                    // not overwritten.
                                    Object cached = mainActivity.mService.getObjectData(DBType.AD_DATA);
                                    if (cached instanceof ADInfo && !SUtils.isEmptyArrays(((ADInfo) cached).getAds())
                                            && bannerInfo.getImg().equals(((ADInfo) cached).getAds().get(0).getImg())) {
                                        ADInfo cachedInfo = (ADInfo) cached;
                                        cachedInfo.getAds().get(0).setImg(SFileUtils.getVideoDirectory() + fileName);
                                        mainActivity.mService.insert(DBType.AD_DATA, cachedInfo);
                                    }
                                    bannerInfo.setImg(SFileUtils.getVideoDirectory() + fileName);
                                }
                            }

                            @Override
                            public void onError(DownloadTask task, int errorCode) {

                            }

                            @Override
                            public void onPause(DownloadTask task) {

                            }
                        });
            }
        }
    }

    /**
     * The flag is set before showing the dialog so the popup ad is held back; dismissal clears it.
     */
    private void showUpdateDialog(final boolean isForce, final UpdateInfo updateInfo) {
        isUpgradeDialogShowing = true;
        UpdateDialog updateDialog = new UpdateDialog(context, updateInfo, new UpdateDialog.DialogAfterClickListener() {
            @Override
            public void onSure() {

            }

            @Override
            public void onCancel() {
                // Snoozes optional prompts for 3 days: 3 × 24 × 3600 × 1000 = 259,200,000 ms,
                // which fits in an int. Cancelling a forced update closes the activity.
                SUtils.saveLongData(context, UPDATE_APP
                        , System.currentTimeMillis() + 3 * 24 * 3600 * 1000);//保存三天

                if (isForce) {
                    mainActivity.finish();
                }
            }
        });
        updateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isUpgradeDialogShowing = false;
            }
        });
        updateDialog.show();
    }

    /**
     * Reports the app as online; the reply is only logged in dealDatas.
     */
    public void activityApp() {
        Logs.i("上线");
        SummerParameter baseParameter = Const.getBasicParameters();
        baseParameter.put("login", "login");
        baseParameter.putLog("上线");
        requestData(REQUEST_ACTIVITY_APP, BaseResp.class, baseParameter, Server.ACTVITY_APP, true);

    }

    /**
     * Sends the version code; the reply's alias and tags are registered in the REQUEST_JPUSH case.
     */
    public void requestJPush() {
        SummerParameter baseParameter = Const.getBasicParameters();
        baseParameter.put("versionCode", Const.VERSIONCODE);
        baseParameter.putLog("极光");
        baseParameter.put("login", "login");
        requestData(REQUEST_JPUSH, JpushBean.class, baseParameter, Server.JPUSH_ALIAS, true);
    }

    /**
     * Sets alias "0" and the single tag "未注册" on the push SDK directly, with no server request.
     */
    public void setEmtpyJpushTag() {
        Set<String> set = new HashSet<>();
        set.add("未注册");
        String alias = "0";
        JPushInterface.setAliasAndTags(mainActivity.getApplicationContext(), alias, set, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                Logs.i("极光:" + i + ",," + s + ",," + set);
                Logs.i("   JPushInterface.getConnectionState(context);:" + JPushInterface.getConnectionState(context));
            }
        });
    }

    /**
     * Called from hidePlaceholderView; the reply is compared with Const.VERSIONCODE in dealDatas.
     */
    public void checkUpdate() {
        SummerParameter baseParameter = Const.getBasicParameters();
        baseParameter.put("versionCode", Const.VERSIONCODE);
        baseParameter.putLog("升级");
        requestData(REQUEST_UPDATE, UpdateInfo.class, baseParameter, Server.UPDATE, false);

    }

    /**
     * Reports the app as offline; dealDatas has no case for this code.
     */
    public void offlineApp() {
        SummerParameter baseParameter = Const.getBasicParameters();
        baseParameter.put("login", "login");
        baseParameter.putLog("下线");
        requestData(REQUEST_OFFLINE, BaseResp.class, baseParameter, Server.OFFLINE_APP, true);
    }

    /**
     * The flag is saved as soon as the dialog is posted, not when the user answers. If a phone
     * number is already known, the flag is never saved and the check runs again on each call.
     */
    public void showFirstBindPhoneDialog() {
        boolean isFirstTip = SUtils.getBooleanData(context, "FIRST_LOGIN_BIND_PHONE_TIP");
        // The prompt appears once: while the stored flag is false and no phone number is known.
        if (!isFirstTip) {
            Logs.i("HxqUser.USER_PHONE:" + HxqUser.USER_PHONE);
            if (TextUtils.isEmpty(HxqUser.USER_PHONE)) {

                final TipDialog tipDialog = new TipDialog(context, "强化你的追星属性<br>绑定手机，即得500积分", new TipDialog.DialogAfterClickListener() {
                    @Override
                    public void onSure() {
                        JumpTo.getInstance().commonJump(context, BindPhoneActivity.class);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                tipDialog.setCancelButtonTitle("以后再说");
                tipDialog.setConfirmButtonTitle("去设置");
                // Showing through runOnUiThread lets this method be called from a background
                // thread.
                mainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tipDialog.show();
                    }
                });
                SUtils.saveBooleanData(context, "FIRST_LOGIN_BIND_PHONE_TIP", true);
            }
        }
    }

    public void mockLogin() {
    }

    /**
     * Adds a tappable label to the given title layout. A tap sets the static
     * BaseHelper.VITURAL_DATA, which every helper shares, and the label text changes to show it is
     * on.
     */
    public void addVituaView(RelativeLayout llTitle) {
        final RTextView tvVituaRing = new RTextView(context);
        llTitle.addView(tvVituaRing);
        tvVituaRing.setTextColor(Color.BLACK);
        tvVituaRing.reLayout(0, 0, 10, 30);
        tvVituaRing.setText("开启虚拟数据测试");
        SUtils.clickTransColor(tvVituaRing);
        tvVituaRing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUtils.onClick("stir_fans");
                BaseHelper.VITURAL_DATA = "virtualdata.txt";
                tvVituaRing.setText("已开启");
            }
        });
    }

    /**
     * On API 21 and up, sets the status bar colour, dark status bar icons and layout behind the
     * bar. On API 19–20 it makes the status bar translucent instead; below 19 it does nothing.
     */
    public void setLayoutFullscreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mainActivity.getWindow().setStatusBarColor(context.getResources().getColor(R.color.half_greye1));
                View decorView = mainActivity.getWindow().getDecorView();
                int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
            } else {
                mainActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }

    /**
     * Walks every network entry, and each connected one overwrites CUR_STATE. The last connected
     * entry wins: with WiFi listed before a connected mobile network, the result is MOBILE.
     * downloadAd reads the result.
     */
    public void updateNetworkState() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            NetWorkConst.CUR_STATE = SUtils.NetState.BROKEN;
        } else {
            NetworkInfo[] info = manager.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    NetworkInfo info2 = info[i];
                    if (info2.getState() == NetworkInfo.State.CONNECTED) {
                        int netType = info2.getType();
                        switch (netType) {
                            case ConnectivityManager.TYPE_WIFI:
                                NetWorkConst.CUR_STATE = SUtils.NetState.WIFI;
                                break;
                            case 11:
                                break;
                            default:
                                NetWorkConst.CUR_STATE = SUtils.NetState.MOBILE;
                                break;
                        }
                    }
                }
            }
        }
        Logs.i("网络状态:" + NetWorkConst.CUR_STATE);
    }

    boolean isVideoAd;

    /**
     * Set in showUpdateDialog, cleared on that dialog's dismiss, and read by onMainPageShow and
     * the REQUEST_MAIN_AD case.
     */
    public static boolean isUpgradeDialogShowing;

    /**
     * Called each time the main page is shown, after the cover or an ad is removed.
     */
    public interface OnMainPageShowListener {
        void onMainPageShow();
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnMainPageShowListener(OnMainPageShowListener onMainPageShowListener) {
        this.mOnMainPageShowListener = onMainPageShowListener;
    }

}
