/*
 * Shows the overview page of a photo news album inside PhotoNewsActivity: an album header, an ad
 * slot, a related-groups list and a related-news list stacked in one scroll view. initView builds
 * these sections once, and refreshData then fills the header and sends the related-news and ad
 * requests. Their results come back through dealDatas or dealErrors, keyed by the request codes,
 * while refreshGroup is called on its own with the group list. The ad slot shows either an
 * external NativeExpressAD view or a reused internal banner view, and external views are destroyed
 * whenever they are replaced and in onDestroy. A rightward swipe or the back button returns the
 * activity to fragment 0.
 */
package com.fx.hxq.ui.news;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fx.hxq.R;
import com.fx.hxq.common.type.ShareModule;
import com.fx.hxq.module.ad.SimpleNativeExpressADListener;
import com.fx.hxq.module.thirdpart.DialogShare;
import com.fx.hxq.module.thirdpart.bean.ShareEntity;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseFragment;
import com.fx.hxq.ui.discover.AboutGroupActivity;
import com.fx.hxq.ui.discover.AboutUserAdapter;
import com.fx.hxq.ui.discover.bean.ExclusiveInfo;
import com.fx.hxq.ui.group.bean.GroupInfo;
import com.fx.hxq.ui.helper.BannerHelper;
import com.fx.hxq.ui.home.AreaMarAdapter;
import com.fx.hxq.ui.home.bean.ADInfo;
import com.fx.hxq.ui.home.bean.ADResp;
import com.fx.hxq.ui.home.bean.BannerInfo;
import com.qq.e.ads.cfg.BrowserType;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.utils.SViewUtils;
import com.talrarel.helper.view.NRecycleView;
import com.talrarel.helper.view.RoundAngleImageView;

import java.util.List;
import java.util.Random;

public class ViewAllPhotoFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Content root inflated in initView; every section is appended to it in order, so it must
     * exist before addAdView, addAboutGroup and addAboutNews run.
     */
    LinearLayout llParent;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.sv_container)
    ScrollView svContainer;

    /**
     * X of the first move event in the current gesture; 0 means not yet recorded, and it is reset
     * after a swipe or when the finger lifts.
     */
    float preX;
    /**
     * Request codes passed to requestData; dealDatas and dealErrors switch on the same values to
     * tell the responses apart.
     */
    final int REQUEST_DETAIL = 0;
    final int REQUEST_NEWS = 1;
    final short REQUEST_AD_INFO = 2;
    @Override
    protected void initView(View view) {
        // The cast assumes the host is PhotoNewsActivity, whose switchToFragment is used on swipe
        // and back.
        activity = (PhotoNewsActivity) getActivity();
        llParent = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.fragment_photo_all, null);
        vh = new ViewHolder(llParent);
        // rl_channel is not in the @OnClick list, so its click is routed to onClick here by hand.
        vh.rlChannel.setOnClickListener(this);

        svContainer.addView(llParent);
        // The order of these calls fixes the on-screen order: header, ad slot, related groups,
        // related news.
        addAdView();
        addAboutGroup();
        addAboutNews();

        svContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                boolean result = false;
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // 客户端X坐标
                        if (preX == 0) {
                            preX = ev.getX();
                        } else {
                            // Example: the first move at x=100 stores preX; a later move at x=111
                            // passes 110, switches to fragment 0 and consumes the event. A gesture
                            // starting at exactly x=0 keeps re-recording its start, since 0 is the
                            // unset mark.
                            if (ev.getX() > preX + 10) {
                                activity.switchToFragment(0);
                                preX = 0;
                                return true;
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Lifting the finger clears the start, so the next gesture measures from
                        // its own first move.
                        preX = 0;
                        break;
                    default:
                        break;
                }
                // Returning false in the other cases lets the scroll view go on handling normal
                // scrolling.
                return result;
            }
        });
    }

    /**
     * Empty: this fragment is filled through refreshData and refreshGroup instead.
     */
    @Override
    public void loadData() {

    }


    AboutUserAdapter aboutGroupAdapter;
    View aboutGroupView;
    View aboutNewsView;

    TextView tvGroupMore;
    TextView tvNewsMore;
    NRecycleView nvGroup;
    NRecycleView nvNews;

    ViewHolder vh;

    PhotoNewsActivity activity;

    /**
     * Holds either the loaded external ad view or mInternalADView, never both, because each path
     * clears the other before adding its own.
     */
    private ViewGroup vAdContainer;

    private void addAdView() {
        vAdContainer = new FrameLayout(context);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the slot takes the ad's own
        // height.
        vAdContainer.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        llParent.addView(vAdContainer);
    }

    private void addAboutGroup() {
        aboutGroupView = simpleGetView(R.layout.include_marsin, R.string.about_group);

        RelativeLayout rlParent = (RelativeLayout) aboutGroupView.findViewById(R.id.rl_parent);
        rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CUtils.onClick("mars_observer_more");
                // userList stays null until refreshGroup runs; the full list is passed on, not
                // just the three shown.
                if (userList != null) {
                    JumpTo.getInstance().commonJump(context, AboutGroupActivity.class, userList);
                }
            }
        });
        tvGroupMore = (TextView) aboutGroupView.findViewById(R.id.btn_more);
        nvGroup = (NRecycleView) aboutGroupView.findViewById(R.id.vp_mars);
        nvGroup.setListInScrollView();

        llParent.addView(aboutGroupView);

        aboutGroupAdapter = new AboutUserAdapter(context);
        nvGroup.setAdapter(aboutGroupAdapter);
    }

    private void addAboutNews() {
        aboutNewsView = simpleGetView(R.layout.include_marsin, R.string.title_related_intelligence);

        RelativeLayout layout = (RelativeLayout) aboutNewsView.findViewById(R.id.rl_parent);
        tvNewsMore = (TextView) aboutNewsView.findViewById(R.id.btn_more);
        // The news section has no more button, unlike the group section built from the same
        // layout.
        tvNewsMore.setVisibility(View.GONE);
        nvNews = (NRecycleView) aboutNewsView.findViewById(R.id.vp_mars);
        nvNews.setListInScrollView();

        llParent.addView(aboutNewsView);
        intelligenceAdapter = new AreaMarAdapter(context);
        nvNews.setAdapter(intelligenceAdapter);
    }

    private void getNewsData(long newsId) {
        SummerParameter params = Const.getPostParameters();
        params.put("articleId", newsId);
        params.putLog("请求火星情报局");
        // The result comes back to dealDatas as REQUEST_NEWS; on failure dealErrors hides the news
        // section.
        requestData(REQUEST_NEWS, ExclusiveInfo.class, params, Server.with("article/related/list"), true);
    }

    private View simpleGetView(int layoutId, int strResourceId) {
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_name);
        // The inflated layout may lack tv_name; the title is then simply not set.
        if (textView != null) {
            textView.setText(getString(strResourceId));
        }
        return view;
    }

    ExclusiveInfo exlusiveInfo;
    public void refreshData(ExclusiveInfo exlusiveInfo) {
        // A null info is ignored, leaving the previous header, share target and ad in place.
        if (exlusiveInfo != null) {
            this.exlusiveInfo = exlusiveInfo;
            SUtils.setNotEmptText(vh.tvAlbumTitle, exlusiveInfo.getChannelName());
            SUtils.setPic(vh.ivAlbumAvatar, exlusiveInfo.getChannelImg());

            // Both requests run on every refresh; the exlusiveInfo kept above is later read by the
            // share and channel clicks.
            getNewsData(exlusiveInfo.getId());

            requestADInfo();

        }
    }

    private void requestADInfo() {
        SummerParameter params = Const.getBasicParameters();
        params.put("spaceId", 11);
        // Caching is off, so every refresh asks the server which ad to show.
        params.setDisableCache();
        params.putLog("广告数据11");
        requestData(REQUEST_AD_INFO, ADResp.class, params, Server.AD_SHOW, true);
    }


    private NativeExpressAD mADManager;
    private void requestExternalAD() {
        // The manager is built once and reused; each call only asks it to load one more ad.
        if (mADManager == null) {
            ADSize adSize = new ADSize(-1, -2); // 广告大小
            mADManager = new NativeExpressAD(context, adSize, "YOUR_AD_APP_ID", "YOUR_AD_POS_ID",
                    new SimpleNativeExpressADListener() {
                        @Override
                        public void onADLoaded(List<NativeExpressADView> list) {
                            vAdContainer.setVisibility(View.VISIBLE);
                            // Earlier external views are destroyed before removal, and
                            // removeAllViews also drops a shown internal ad, so the slot holds
                            // only the new view.
                            destroyExternalView();
                            vAdContainer.removeAllViews();

                            NativeExpressADView adView = list.get(0);
                            vAdContainer.addView(adView);
                            adView.render();
                        }

                        @Override
                        public void onRenderFail(NativeExpressADView nativeExpressADView) {
                            // A failed render, like a closed ad, hides the slot instead of leaving
                            // an empty gap.
                            vAdContainer.setVisibility(View.GONE);
                        }

                        @Override
                        public void onADClicked(NativeExpressADView nativeExpressADView) {
                        }

                        @Override
                        public void onADClosed(NativeExpressADView nativeExpressADView) {
                            vAdContainer.setVisibility(View.GONE);
                        }
                    });
            mADManager.setBrowserType(BrowserType.Inner);
        }
        mADManager.loadAD(1);
    }

    private void destroyExternalView() {
        // Only destroys ad views and leaves them attached; callers remove them from the container
        // afterwards.
        for (int i = 0; i < vAdContainer.getChildCount(); i++) {
            View view = vAdContainer.getChildAt(i);
            if (view instanceof NativeExpressADView) {
                ((NativeExpressADView) view).destroy();
            }
        }

    }

    private View mInternalADView;
    private ImageView ivInternalADCover;
    private TextView tvInternalADTitle;
    private TextView tvInternalADDesc;
    private void initInternalAD(final BannerInfo banner) {
        // The internal ad view is inflated once and reused across refreshes.
        if (mInternalADView == null) {
            mInternalADView = LayoutInflater.from(context).inflate(R.layout.item_area_exclusive, null);
            ivInternalADCover = fv(mInternalADView, R.id.iv_nav);
            tvInternalADTitle = fv(mInternalADView, R.id.tv_title);
            tvInternalADDesc = fv(mInternalADView, R.id.tv_join);
            mInternalADView.findViewById(R.id.tv_video_time).setVisibility(View.GONE);
            tvInternalADDesc.setText("广告");
        }
        // The listener is set on every call, so a click opens the banner chosen this time, not the
        // first one.
        mInternalADView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new BannerHelper(context, banner).handle();
            }
        });
        // If the internal view is already the first child it stays; otherwise external ads are
        // destroyed and cleared before it is added.
        if (vAdContainer.getChildCount() > 0) {
            if (vAdContainer.getChildAt(0) != mInternalADView) {
                destroyExternalView();
                vAdContainer.removeAllViews();
                vAdContainer.addView(mInternalADView);
            }
        } else {
            vAdContainer.addView(mInternalADView);
        }
        SUtils.setPic(ivInternalADCover, banner.getImg());
        tvInternalADTitle.setText(banner.getTitle());

        vAdContainer.setVisibility(View.VISIBLE);
    }

    AreaMarAdapter intelligenceAdapter;
    public void refreshGroup(List<GroupInfo> userList) {
        this.userList = userList;
        // When isEmptyArrays reports the list empty, the whole group section is hidden.
        if (SUtils.isEmptyArrays(userList)) {
            aboutGroupView.setVisibility(View.GONE);
        } else {
            aboutGroupView.setVisibility(View.VISIBLE);
            // At most three groups are shown: 5 groups show the first 3 and the more button, while
            // the header click still passes all 5.
            if (userList.size() > 3) {
                tvGroupMore.setVisibility(View.VISIBLE);
                aboutGroupAdapter.notifyDataChanged(userList.subList(0, 3));
            } else {
                tvGroupMore.setVisibility(View.GONE);
                aboutGroupAdapter.notifyDataChanged(userList);
            }
        }
    }

    List<GroupInfo> userList;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void dealDatas(int requstCode, Object result) {
        switch (requstCode) {
            case REQUEST_NEWS:
                //使scrollView获取焦点，不自动获取editText焦点
                llParent.setFocusable(true);
                llParent.setFocusableInTouchMode(true);
                llParent.requestFocus();
                // The unchecked cast relies on REQUEST_NEWS having been sent with
                // ExclusiveInfo.class.
                List<ExclusiveInfo> list = (List<ExclusiveInfo>) result;
                aboutNewsView.setVisibility(View.VISIBLE);
                intelligenceAdapter.notifyDataChanged(list);
                // The list height is set explicitly at 105 per item, so 4 items give 420.
                SViewUtils.setViewHeight(nvNews, list.size() * 105);
                break;
            case REQUEST_AD_INFO:
                ADResp adResp = (ADResp) result;
                ADInfo adInfo = adResp.getDatas();
                // Status 1 enables the slot: type 1 loads an external ad and type 0 picks one of
                // the supplied banners at random. Any other type leaves the slot unchanged, and
                // any other status hides it.
                if (adInfo.getStatus() == 1) {
                    List<BannerInfo> bannerList = adInfo.getAds();
                    if (adInfo.getType() == 1) {
                        requestExternalAD();
                    } else if (adInfo.getType() == 0 && !SUtils.isEmptyArrays(bannerList)) {
                        Random random = new Random();
                        // nextInt(size) yields 0 to size-1, so with 3 banners any of indexes 0, 1
                        // or 2 is shown.
                        BannerInfo banner = bannerList.get(random.nextInt(bannerList.size()));
                        initInternalAD(banner);
                    }
                } else {
                    vAdContainer.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected void dealErrors(int requstCode, String urlParams, String err) {
        // Only news failures change the view; a failed ad request leaves the slot as it was.
        switch (requstCode) {
            case REQUEST_NEWS:
                aboutNewsView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected int setContentView() {
        // This outer layout supplies rl_title and sv_container; the album content is added into
        // the scroll view in initView.
        return R.layout.fragment_photo_all_top;
    }

    @OnClick({
            R.id.ll_back,
            R.id.btn_share
    })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_share:
                // Share does nothing until refreshData has supplied album info.
                if (exlusiveInfo != null) {
                    Logs.i("exlusiveInfo" + exlusiveInfo.getId());
                    // The share link is ShareModule.NEWS_ALBUM followed by the album id, and the
                    // same id, as a string, is set as the content id with report type 2.
                    ShareEntity mShareEntity = new ShareEntity()
                            .withTitle(STextUtils.spliceText("火星圈特供:", exlusiveInfo.getTitle()))
                            .withUrl(ShareModule.NEWS_ALBUM + exlusiveInfo.getId())
                            .withIconUrl(exlusiveInfo.getHeadImg());
                    mShareEntity.setReportType(2);
                    mShareEntity.setContentId(exlusiveInfo.getId() + "");
                    DialogShare shareDialog = new DialogShare(context);
                    shareDialog.withShareEntity(mShareEntity);
                    shareDialog.show();
                }
                break;
            case R.id.ll_back:
                activity.switchToFragment(0);
                break;
            case R.id.rl_channel:
                if (exlusiveInfo != null) {
                    // Opens SingleChannelActivity with the album's type value as the argument.
                    JumpTo.getInstance().commonJump(context, SingleChannelActivity.class, exlusiveInfo.getType());
                }
                break;
        }
    }



    /**
     * Wraps the inflated fragment_photo_all root; ButterKnife fills the four fields from it when
     * the holder is constructed.
     */
    static class ViewHolder {
        @BindView(R.id.iv_album_avatar)
        RoundAngleImageView ivAlbumAvatar;
        @BindView(R.id.tv_album_title)
        TextView tvAlbumTitle;
        @BindView(R.id.ll_parent)
        LinearLayout llParent;
        @BindView(R.id.rl_channel)
        RelativeLayout rlChannel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // External ad views still in the slot are destroyed along with the fragment.
        destroyExternalView();
    }

}
