/*
 * Turns a tapped banner, or a command from a web page, into navigation, a payment or an action on
 * the hosting web screen. handle() reads the BannerInfo. A URL beginning with "http" opens
 * WebActivity at once. Otherwise a numeric URL replaces the banner id, the click is posted to the
 * server, and the type code picks the destination. Types 101, 102 and 110 act on the WebActivity
 * passed to the first constructor. Type 102 goes through appPay, which reads a JSON payment
 * request, starts Alipay or WeChat Pay through PayUtils and reports the result back to that page.
 */
package com.fx.hxq.ui.helper;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.common.type.ShareModule;
import com.fx.hxq.module.thirdpart.PayUtils;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.MainActivity;
import com.fx.hxq.ui.ask.AskActivity;
import com.fx.hxq.ui.discover.IntelligenceDetailActivity;
import com.fx.hxq.ui.discover.SubjectDetailActivity;
import com.fx.hxq.ui.discover.movement.MovementDetailActivity;
import com.fx.hxq.ui.fun.GuessDetailActivity;
import com.fx.hxq.ui.fun.rank.RankUserTributeActivity;
import com.fx.hxq.ui.group.CircleDetailActivity;
import com.fx.hxq.ui.group.NoticeDetActivity;
import com.fx.hxq.ui.group.StarPopularityRankActivity;
import com.fx.hxq.ui.group.VideoDetailActivity;
import com.fx.hxq.ui.home.bean.BannerInfo;
import com.fx.hxq.ui.mine.NewsStateListActivity;
import com.fx.hxq.ui.mine.account.LoginActivity;
import com.fx.hxq.ui.mine.coin.VipChargeActivity;
import com.fx.hxq.ui.mine.user.UserDetailActivity;
import com.fx.hxq.ui.news.PhotoNewsActivity;
import com.fx.hxq.ui.shop.GoodsDetailActivity;
import com.fx.hxq.ui.vote.VoteActivity;
import com.fx.hxq.ui.web.HxquanJavascriptInterface;
import com.fx.hxq.ui.web.StarIndexWebActivity;
import com.fx.hxq.ui.web.VipHomeActivity;
import com.fx.hxq.ui.web.WebActivity;
import com.fx.hxq.ui.web.bean.ALIPayInfo;
import com.fx.hxq.ui.web.bean.WechatPayInfo;
import com.talrarel.helper.server.EasyHttp;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;

public class BannerHelper {

    private Context mContext;
    private BannerInfo mBannerInfo;
    /**
     * Set only by the WebActivity constructor and null when built from a plain Context, so the
     * web-only types 101, 102 and 110 depend on which constructor was used.
     */
    private WebActivity mWebActivity;

    /**
     * Chains to the Context constructor first, so the same activity serves as the context for
     * every jump and as the page the web-only types act on.
     */
    public BannerHelper(WebActivity activity, BannerInfo bannerInfo) {
        this((Context) activity, bannerInfo);
        mWebActivity = activity;
    }

    public BannerHelper(Context context, BannerInfo bannerInfo) {
        mContext = context;
        mBannerInfo = bannerInfo;
    }

    /**
     * May be called more than once; every call that gets past the http check posts a new click
     * record.
     */
    public void handle() {
        String url = mBannerInfo.getUrl();
        long targetId = mBannerInfo.getId();
        // The URL doubles as a target id. " 42 " is trimmed to "42" and replaces getId(). "abc"
        // fails to parse, prints a stack trace and leaves the banner id in place. An empty or null
        // URL skips this and keeps getId().
        if (!TextUtils.isEmpty(url)) {        // url不为空
            url = url.trim();
            // Web links return before recordClick, so clicks on http banners are not posted to the
            // server; the URL is passed on as getUrl() returns it, untrimmed.
            if (url.startsWith("http")) {        // 直接跳转到web
                JumpTo.getInstance().commonJump(mContext, WebActivity.class, mBannerInfo.getUrl());
                return;
            }
            try {
                targetId = Long.parseLong(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Posted before the switch, so even types that navigate nowhere still record a click.
        recordClick(targetId);
        switch (mBannerInfo.getType()) {
            case 1:        // 圈子详情
                JumpTo.getInstance().commonJump(mContext, CircleDetailActivity.class, targetId);
                break;
            case 2:        // 专题详情
                JumpTo.getInstance().commonJump(mContext, SubjectDetailActivity.class, targetId);
                break;
            case 3:        // 大智汇详情
                JumpTo.getInstance().commonJump(mContext, IntelligenceDetailActivity.class, targetId);
                break;
            case 4:        // 活动详情
                JumpTo.getInstance().commonJump(mContext, MovementDetailActivity.class, targetId);
                break;
            case 5:        // 竞猜详情
                JumpTo.getInstance().commonJump(mContext, GuessDetailActivity.class, targetId);
                break;
            // Types 6, 7, 8, 12 and 28 are listed only so they do not fall to default; they record
            // the click and stay on the current screen.
            case 6:
                break;
            case 7:
                break;
            case 8:
                break;
            case 9:        // web
                JumpTo.getInstance().commonJump(mContext, WebActivity.class, mBannerInfo.getUrl());
                break;
            case 10:        // 投票 详情
                JumpTo.getInstance().commonJump(mContext, VoteActivity.class, targetId);
                break;
            case 11:        // 问大咖
                JumpTo.getInstance().commonJump(mContext, AskActivity.class);
                break;
            case 12:
                break;
            case 13:        // 小店商品详情
                JumpTo.getInstance().commonJump(mContext, GoodsDetailActivity.class, targetId);
                break;
            // When already inside MainActivity it switches to home in place instead of opening
            // another MainActivity.
            case 15:        // 首页
                if (mContext instanceof MainActivity) {
                    MainActivity activity = (MainActivity) mContext;
                    activity.switchToHome();
                } else {
                    JumpTo.getInstance().commonJump(mContext, MainActivity.class);
                }
                break;
            case 16:        // 用户详情
                JumpTo.getInstance().commonJump(mContext, UserDetailActivity.class, targetId);
                break;
            case 18:        // 图集
                JumpTo.getInstance().commonJump(mContext, PhotoNewsActivity.class, targetId);
                break;
            case 19:        // 我的大智汇
                JumpTo.getInstance().commonJump(mContext, NewsStateListActivity.class);
                break;
            case 20:        // 明星指数
                JumpTo.getInstance().commonJump(mContext, StarIndexWebActivity.class);
                break;
            case 21:        // 通知
                JumpTo.getInstance().commonJump(mContext, NoticeDetActivity.class, targetId);
                break;
            case 22:        // 打赏
                JumpTo.getInstance().commonJump(mContext, RankUserTributeActivity.class, targetId);
                break;
            case 23:        // 视频详情
                JumpTo.getInstance().commonJump(mContext, VideoDetailActivity.class, targetId);
                break;
            case 25:        // vip专享
                // The VIP page opens only when jumpToLogin returns false; a true result leaves
                // navigation to that call.
                if (!BaseUtils.jumpToLogin(mContext)) {
                    JumpTo.getInstance().commonJump(mContext, VipHomeActivity.class);
                }
                break;
            case 26:        // 明星人气榜
                JumpTo.getInstance().commonJump(mContext, StarPopularityRankActivity.class);
                break;
            case 27:        // 股票首页
                // Same login gate as type 25, then opens the stock index page in WebActivity.
                if (!BaseUtils.jumpToLogin(mContext)) {
                    JumpTo.getInstance().commonJump(mContext, WebActivity.class, ShareModule.INDEX_STOCK);
                }
                break;
            case 28:
                break;
            case 101:
                // JUMP_URL is a static shared with HxquanJavascriptInterface. It first gets the
                // current page URL, is overwritten when the data JSON has a non-empty targetUrl,
                // and only after that is LoginActivity opened; back() runs on the web screen
                // before the login jump.
                HxquanJavascriptInterface.JUMP_URL = mWebActivity.getUrl();
                mWebActivity.back();
                JSONObject jsonObject = JSON.parseObject(mBannerInfo.getData());
                if (jsonObject != null) {
                    String target = jsonObject.getString("targetUrl");
                    if (!TextUtils.isEmpty(target)) {
                        HxquanJavascriptInterface.JUMP_URL = target;
                    }
                }
                JumpTo.getInstance().commonJump(mContext, LoginActivity.class);        // 登陆
                break;
            case 102:
                appPay(mBannerInfo.getData());
                break;

            case 110:
                // Only acts on the WebActivity given at construction and skips one that is already
                // finishing; from the Context constructor this type does nothing.
                if (mWebActivity != null && !mWebActivity.isFinishing()) {
                    mWebActivity.finish();
                }
                break;
            case 111:
                JumpTo.getInstance().commonJump(mContext, VipChargeActivity.class);
                break;

            // Unlisted types such as 14 or 17 open the banner URL in WebActivity, the same as type
            // 9.
            default:
                JumpTo.getInstance().commonJump(mContext, WebActivity.class, mBannerInfo.getUrl());
                break;
        }
    }

    /**
     * Posts the common parameters plus the id to the ad-click endpoint. No callback is given, so
     * the reply is ignored and the request's outcome does not affect navigation.
     */
    private void recordClick(long id) {
        SummerParameter param = Const.getPostParameters();
        param.put("id", id);
        param.putLog("记录广告点击");
        EasyHttp.post(mContext, Server.AD_CLICK, BaseResp.class, param, null);
    }

    /**
     * Needs both a non-empty JSON string and a WebActivity, since payment results are reported
     * back to that page; otherwise returns with no effect.
     */
    private void appPay(String paramsStr) {
        Logs.d("zxc", "receive " + paramsStr);
        if (STextUtils.isEmpty(paramsStr) || mWebActivity == null) {
            return;
        }
        JSONObject jsonObject = JSON.parseObject(paramsStr);
        if (jsonObject != null) {
            // The channel arrives as text and is parsed as an integer: 1 selects Alipay, 2 WeChat
            // Pay, and any other number does nothing.
            int channel = Integer.parseInt(jsonObject.getString("channel"));
            switch (channel) {
                case 1: // 支付宝
                    final ALIPayInfo info = jsonObject.toJavaObject(ALIPayInfo.class);
                    if (info != null) {
                        String order = info.getOrderStr();
                        // An Alipay request with no order string stops here without a toast or
                        // callback.
                        if (STextUtils.isEmpty(order)) {
                            // 非法字符串
                            return;
                        }
                        PayUtils.aliPay(mWebActivity, order, new PayUtils.OnPayResultListener() {

                            @Override
                            public void onPayResult(boolean isSuccess) {
                                if (isSuccess) {
                                    SUtils.makeToast(mWebActivity.getApplicationContext(), "支付成功");
                                } else {
                                    SUtils.makeToast(mWebActivity.getApplicationContext(), "支付失败");
                                }
                                // The result goes back to the page only when the request carried a
                                // callbackUrl, together with the logged-in user id, order number,
                                // total fee and success flag.
                                String url = info.getCallbackUrl();
                                if (mWebActivity != null && !STextUtils.isEmpty(url)) {
                                    mWebActivity.payCallbackWithUrl(url, HxqUser.USER_ID,
                                            info.getNoOrder(), info.getTotalFee(), isSuccess);
                                }
                            }
                        });
                    }
                    break;
                case 2: // 微信支付
                    final WechatPayInfo wechatPayInfo = jsonObject.toJavaObject(WechatPayInfo.class);
                    if (wechatPayInfo != null) {
                        PayUtils.wechatPay(mWebActivity, wechatPayInfo, new PayUtils.OnPayResultListener() {

                            @Override
                            public void onPayResult(boolean isSuccess) {
                                if (isSuccess) {
                                    SUtils.makeToast(mWebActivity.getApplicationContext(), "支付成功");
                                } else {
                                    SUtils.makeToast(mWebActivity.getApplicationContext(), "支付失败");
                                }
                                String url = wechatPayInfo.getCallbackUrl();
                                if (mWebActivity != null && !STextUtils.isEmpty(url)) {
                                    mWebActivity.payCallbackWithUrl(url, HxqUser.USER_ID,
                                            wechatPayInfo.getNoOrder(), wechatPayInfo.getTotalFee(), isSuccess);
                                }
                                // Resets PayUtils' listener to null once this result is handled;
                                // the Alipay branch does not do this.
                                PayUtils.setOnPayResultListener(null);
                            }
                        });
                    }
                    break;
            }
        }
    }
}
