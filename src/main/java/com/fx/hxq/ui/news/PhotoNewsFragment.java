/*
 * Shows a photo album as a swipeable pager of WebViews, one page per image, with a page counter,
 * caption, author line, comment bar and share button. The host activity passes data in through
 * refreshData, which stores the album, updates the comment helper and author views and installs a
 * new ImagePagerAdapter. That adapter builds each page as a small HTML snippet around the image
 * URL. A single tap on any page toggles a full-screen mode that slides the title and bottom bars
 * away. A leftward drag past the last image asks the activity to switch to its other fragment.
 */
package com.fx.hxq.ui.news;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fx.hxq.R;
import com.fx.hxq.common.type.ShareModule;
import com.fx.hxq.module.thirdpart.DialogShare;
import com.fx.hxq.module.thirdpart.bean.ShareEntity;
import com.fx.hxq.ui.base.BaseFragment;
import com.fx.hxq.ui.dialog.BottomListDialog;
import com.fx.hxq.ui.discover.bean.ExclusiveInfo;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.helper.CommentHelper;
import com.fx.hxq.ui.news.bean.AlbumImgInfo;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.PostData;
import com.talrarel.helper.utils.SAnimUtils;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.CustomerViewPager;
import com.talrarel.helper.view.SupportScrollEventWebView;

import java.util.List;

/**
 * 图集
 */
public class PhotoNewsFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.ll_back)   LinearLayout llBack;
    @BindView(R.id.view_back) ImageView    viewBack;
    @BindView(R.id.btn_share) Button       btnShare;
    @BindView(R.id.tv_page)   TextView     tvPage;
    @BindView(R.id.rl_title)  RelativeLayout rlTitle;
    @BindView(R.id.ll_bottom) LinearLayout   llBottom;
    @BindView(R.id.cv_pager)  CustomerViewPager cvPager;
    @BindView(R.id.tv_content)   TextView tvContent;

    @BindView(R.id.tv_user_name) TextView    tvUserName;
    @BindView(R.id.iv_avatar)    ImageView   ivAvatar;

    /**
     * Set in initView from getActivity(), so the click handlers and the adapter need initView to
     * have run first.
     */
    PhotoNewsActivity         activity;
    /**
     * Holds only the most recently inflated page's WebView; each instantiateItem overwrites it
     * before setWebViewSetings reads it.
     */
    SupportScrollEventWebView imageView;
    boolean isFullshowMode;//是否全屏展示图片模式
    List<AlbumImgInfo> imgs;
    /**
     * Maps a page position to its WebView so destroyItem can destroy the view that belongs to a
     * position leaving the pager.
     */
    private SparseArray<View> views = new SparseArray<>();
    long topicId;
    CommentHelper commentHelper;
    boolean hasWater;//是否有水印
    ExclusiveInfo exclusiveInfo;

    @Override
    protected void initView(View view) {
        // Everything below, including creating commentHelper, happens only when the fragment has
        // arguments; refreshData later calls commentHelper without a null check.
        Bundle bundle = getArguments();
        if (bundle != null) {
            //设置评论
            commentHelper = new CommentHelper(view, topicId, 3);
            commentHelper.setDefaultSendBtnRes(R.drawable.so_trans_st_white5);
            // Both listeners read the topicId field when they fire, so they open the comment list
            // for the album loaded most recently.
            commentHelper.setOnCommentCountClickListener(new CommentHelper.OnCommentCountClickListener() {
                @Override
                public void onCommentCountClick() {
                    //跳转到图文评论列表
                    JumpTo.getInstance().commonJump(context, ViewAllCommentsActivity.class, topicId);
                }
            });
            commentHelper.setOnCommentSucceedListener(new CommentHelper.OnCommentSucceedListener() {
                @Override
                public void onCommented() {
                    JumpTo.getInstance().commonJump(context, ViewAllCommentsActivity.class, topicId);
                }
            });

             activity = (PhotoNewsActivity) getActivity();
            // Keeps three pages on each side of the current one alive, so up to seven WebViews can
            // exist at once.
            cvPager.setOffscreenPageLimit(3);
            Logs.i("xx:" + JumpTo.getInteger(activity));
            cvPager.setOnViewPagerTouchListener(new CustomerViewPager.OnViewPagerTouchListener() {
                @Override
                public void onTouch(MotionEvent ev) {
                    // Detects an overscroll past the last image: preX of 0 means no start point
                    // yet. The first MOVE records x, and a later MOVE that is further left while
                    // the pager cannot scroll right switches the activity to fragment 1. preX is
                    // then cleared so one long drag fires only once.
                    if (imgs != null) {
                        switch (ev.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                preX = 0;
                                break;
                            case MotionEvent.ACTION_MOVE:
                                if (preX == 0) {
                                    preX = ev.getX();
                                } else if (!cvPager.canScrollHorizontally(1) && ev.getX() < preX) {
                                    /*图集滑动到最后一张图片*/
                                    activity.switchToFragment(1);
                                    preX = 0;
                                }
                                break;
                        }
                    }
                }
            });
            cvPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps the counter and caption in step with swipes.
                    setPageIndex(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    float preX;

    /**
     * 加载数据
     */
    public void refreshData(ExclusiveInfo exclusiveInfo) {
        // A null album, or one without photos, is ignored and leaves the current pages as they
        // are.
        if (exclusiveInfo != null) {
            this.exclusiveInfo = exclusiveInfo;
            List<AlbumImgInfo> newImgs = exclusiveInfo.getgArticlePhotos();
            if (!SUtils.isEmptyArrays(newImgs)) {
                imgs = newImgs;
                topicId = exclusiveInfo.getId();
                commentHelper.setTopicId(topicId);
                hasWater = exclusiveInfo.isHasWater();
                // Updates the counter and caption for the first image before the adapter is set;
                // both read imgs, which must be assigned first.
                setPageIndex(0);
                cvPager.setAdapter(new ImagePagerAdapter());
                String userImg=exclusiveInfo.getUserImg();
                commentHelper.setCommentCount(exclusiveInfo.getTotalCount());//更新评论数
                String name = exclusiveInfo.getAuthor();
                // With no author the line shows the source instead and the avatar is hidden; the
                // ll_user click branch checks the same condition, so there is no user to open.
                if (TextUtils.isEmpty(name)) {
                    SUtils.setNotEmptText(tvUserName, "来源:" + exclusiveInfo.getSource());
                    ivAvatar.setVisibility(View.GONE);
                } else {
                    SUtils.setNotEmptText(tvUserName, exclusiveInfo.getAuthor());
                    SUtils.setPic(ivAvatar, userImg, 200, R.drawable.morentouxiang);
                }
            }
        }

    }

    @Override
    public void loadData() {

    }

    /**
     * Shows a one-based position, e.g. index 2 of 10 images gives "3/10", and the caption of that
     * image.
     */
    private void setPageIndex(int index) {
        if (imgs != null && imgs.size() > 0) {
            tvPage.setText((index + 1) + "/" + imgs.size());
            SUtils.setNotEmptText(tvContent, imgs.get(index).getContent());
        }
    }

    @Override
    protected void dealDatas(int tag, Object obj) {

    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_photo_news;
    }

    final int REQUEST_NEWS = 0;

    @OnClick({R.id.ll_back, R.id.btn_share, R.id.ll_user})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                activity.finish();
                break;
            case R.id.btn_share:
                // Sharing does nothing until refreshData has stored an album; the share link is
                // the album URL prefix followed by the album id.
                if (exclusiveInfo != null) {
                    ShareEntity mShareEntity = new ShareEntity()
                            .withTitle(STextUtils.spliceText("火星圈特供:", exclusiveInfo.getTitle()))
                            .withUrl(STextUtils.spliceText(ShareModule.NEWS_ALBUM, exclusiveInfo.getId() + ""))
                            .withIconUrl(exclusiveInfo.getHeadImg());
                    mShareEntity.setReportType(2);
                    mShareEntity.setShareType(3);
                    mShareEntity.setContentId(exclusiveInfo.getId() + "");
                    DialogShare shareDialog = new DialogShare(context);
                    shareDialog.withShareEntity(mShareEntity);
                    shareDialog.show();
                }
                break;
            case R.id.ll_user:
                // Opens the author's page only when an author name exists.
                if(exclusiveInfo!=null&&!TextUtils.isEmpty(exclusiveInfo.getAuthor())){
                    BaseUtils.jumpToUser(context,exclusiveInfo.isFansGroup(),exclusiveInfo.getUserId());
                }
                break;
        }
    }

    /**
     * 切换全屏模式：隐藏或显示标题栏和底栏
     */
    private void showFullView() {
        // isFullshowMode true means the bars are hidden, so this slides them back in: the title by
        // 49dp and the bottom bar by its own height. The flag is flipped after either animation
        // starts.
        if (isFullshowMode) {
            SAnimUtils.fromTopMoveToShow(rlTitle, SUtils.getDip(context, 49), null);
            SAnimUtils.fromBottomMoveToShow(llBottom, llBottom.getHeight(), null);
        } else {
            SAnimUtils.fromTopMoveToHide(rlTitle, SUtils.getDip(context, 49), null);
            SAnimUtils.fromBottomMoveToHide(llBottom, llBottom.getHeight(), null);
        }
        isFullshowMode = !isFullshowMode;
    }

    /**
     * 绑定图片的点击事件
     */
    private void bindCloseClickListener(SupportScrollEventWebView view) {
        if (view != null) {
            view.setOnSingleTabListener(new OnSimpleClickListener() {
                @Override
                public void onClick(int tag) {
                    showFullView();
                }

            });
        }
    }

    /**
     * Configures the WebView just stored in imageView: JavaScript is on and wide viewport plus
     * overview mode fit the page to the screen. Zoom is enabled so the user can pinch into the
     * image.
     */
    private void setWebViewSetings(final RelativeLayout loading) {
        WebSettings webSettings = imageView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        webSettings.setBuiltInZoomControls(true);//设置WebView的可以支持缩放
        webSettings.setSupportZoom(true);
        imageView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every navigated URL inside the same WebView instead of handing it to
                // another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides this page's loading overlay once the HTML has rendered.
                loading.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Builds pages on demand from imgs; each page's layout is added to the pager, and its WebView
     * is also kept in views under the same position.
     */
    private class ImagePagerAdapter extends PagerAdapter {


        @Override
        public void destroyItem(ViewGroup view, int position, Object arg2) {
            // Removes the layout, then destroys the WebView registered for that position and drops
            // it from the map.
            view.removeView((View) arg2);
            View webView = views.get(position);
            views.remove(position);
            if (webView instanceof WebView) {
                ((WebView) webView).destroy();
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager recreate every page on each
            // notifyDataSetChanged rather than reuse existing ones.
            return POSITION_NONE;
        }

        @Override
        public void notifyDataSetChanged() {

            super.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // An adapter set before any album is loaded simply shows no pages.
            return imgs != null ? imgs.size() : 0;
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            View imageLayout = activity.getLayoutInflater().inflate(R.layout.big_photo_item_page_image, view, false);
            imageView = (SupportScrollEventWebView) imageLayout.findViewById(R.id.btn_drag_view);
            final RelativeLayout loading = (RelativeLayout) imageLayout.findViewById(R.id.loading);
            // A fully transparent background lets the fragment's own background show around the
            // image.
            imageView.setBackgroundColor(0x00000000);
            imageView.getBackground().setAlpha(0);
            setWebViewSetings(loading);
            bindCloseClickListener(imageView);
            AlbumImgInfo imgInfo = imgs.get(position);
            // A missing image becomes an empty string, which then goes through the local-file
            // branch.
            String path = imgInfo.getImage() == null ? "" : imgInfo.getImage();
            // A scheme-relative address such as "//host/a.jpg" gets PostData.OOSHEAD and a colon
            // put in front of it, so it starts with a scheme.
            if (path != null && path.startsWith("//")) {
                path = PostData.OOSHEAD + ":" + path;
            }
            String temp;
            if (path.startsWith("http")) {
                // Remote images of a watermarked album get a processing query that resizes them to
                // fit 1000 by 1000 and overlays a watermark.
                if (hasWater) {
                    path += "?x-oss-process=image/resize,m_mfit,h_1000,w_1000/watermark,image_d2F0ZXJtYXJrL3dhdGVybWFyay5wbmc=,t_80,g_se,y_10,x_10";
                }
                // A full-size table with a vertically centred cell keeps the image centred at full
                // width; htmlEncode escapes quotes and angle brackets so the path cannot end the
                // src attribute early.
                temp = "<table width='100%' height='100%'>" +
                        "<tr><td  style='vertical-align:middle'><img src='" + TextUtils.htmlEncode(path) + "' width='100%'/></td></tr></table>";
            } else {
                // Anything not starting with http is treated as a local file path.
                temp = "<table width='100%' height='100%'>" +
                        "<tr><td  style='vertical-align:middle'><img src='file://" + TextUtils.htmlEncode(path) + "' width='100%'/></td></tr></table>";
            }
            Logs.i("path:::" + temp);
            imageView.loadData(temp, "text/html", "utf-8");
            // The long-press save downloads this final path, so a watermarked album saves the
            // watermarked, resized image.
            final String finalPath = path;
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    //长按保存图片
                    final BottomListDialog selectTypeDialog = new BottomListDialog(context);
                    String[] st2 = {"保存", "取消"};
                    selectTypeDialog.setDatas(st2);
                    selectTypeDialog.setStringType();
                    selectTypeDialog.showTopContent(View.GONE);
                    selectTypeDialog.showBottomContent(View.GONE);
                    selectTypeDialog.show();
                    selectTypeDialog.setListener(new OnSimpleClickListener() {
                        @Override
                        public void onClick(int tag) {
                            // Tag 0 is the first entry, "保存" (save); either choice closes the
                            // dialog.
                            if (tag == 0) {
                                DownloadPhotoHelper.getInstance().download(activity, finalPath);
                            }
                            selectTypeDialog.cancelDialog();
                        }
                    });
                    return true;
                }
            });
            // The layout is returned as the page key, which is why isViewFromObject compares the
            // view with it directly.
            view.addView(imageLayout, 0);
            views.append(position, imageView);
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {

        }

        @Override
        public void finishUpdate(View arg0) {
            super.finishUpdate(arg0);
        }

        @Override
        public Parcelable saveState() {
            // No adapter state is saved, and restoreState ignores whatever it receives, so pages
            // are rebuilt from imgs after recreation.
            return null;
        }
    }

}
