/*
 * Shows one movie or work's detail page inside a pull-to-refresh scroll container. initData reads
 * the work id from the launch intent and builds the header views, then loadData sends request code
 * 0. dealDatas passes the reply to injectData, which fills the title, duration, director, HTML
 * profile, score, images and genre tags. Pull-down refresh runs the same loadData path again, and
 * pull-up loading is turned off because there is only a single page.
 */
package com.fx.hxq.ui.group;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.group.bean.StarMovieInfo;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.mine.user.view.TagGroup;
import com.fx.hxq.ui.web.VideoHandleJavascriptInterface;
import com.talrarel.helper.recycle.MaterialRefreshLayout;
import com.talrarel.helper.recycle.MaterialRefreshListener;
import com.talrarel.helper.recycle.ScollViewRefreshLayout;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.NRecycleView;
import com.talrarel.helper.view.ratingbar.ScaleRatingBar;
import com.talrarel.helper.web.SWebviewClient;

public class MovieDetailActivity extends BaseActivity {
    @BindView(R.id.sv_container)
    ScollViewRefreshLayout svContainer;
    /**
     * Despite its name, this holds the work id read from the intent. loadData sends it as
     * "reelId".
     */
    String xUserId;
    ImageView ivCover, ivNav;
    TextView tvTitle, tvWidth, tvProfession, tvScoreTop, tvCount, tvEnglishName, tvScore;
    FrameLayout flTime;
    TagGroup flMark;
    WebView wbProfile;
    ScaleRatingBar tbScore;
    NRecycleView nvComments;

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        switch (requestCode) {
            case 0:
                StarMovieInfo journeyInfo = (StarMovieInfo) obj;
                injectData(journeyInfo);
                break;
        }
    }

    @Override
    protected int setTitleId() {
        return 0;
    }

    @Override
    protected int setContentView() {
        return R.layout.view_scrolliew;
    }

    @Override
    protected void initData() {
        // The id has to be read before loadData runs at the end of this method, because the
        // request uses it.
        xUserId = JumpTo.getString(this);
        setBlankTitleView(false);
        LinearLayout voteView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_movie_detail, null);
        ivNav = (ImageView) voteView.findViewById(R.id.iv_nav);
        ivCover = (ImageView) voteView.findViewById(R.id.iv_cover);
        tvTitle = (TextView) voteView.findViewById(R.id.tv_title);
        tvWidth = (TextView) voteView.findViewById(R.id.tv_width);
        flTime = (FrameLayout) voteView.findViewById(R.id.fl_time);
        tvProfession = (TextView) voteView.findViewById(R.id.tv_profession);
        flMark = (TagGroup) voteView.findViewById(R.id.fl_mark_container);
        wbProfile = (WebView) voteView.findViewById(R.id.wb_profile);
        tvScoreTop = (TextView) voteView.findViewById(R.id.tv_score_right);
        tvEnglishName = (TextView) voteView.findViewById(R.id.tv_english_name);
        tvCount = (TextView) voteView.findViewById(R.id.tv_count);
        nvComments = (NRecycleView) voteView.findViewById(R.id.nv_comments);
        tvScore = (TextView) voteView.findViewById(R.id.tv_score);
        tbScore = (ScaleRatingBar) voteView.findViewById(R.id.ratingBar);

        // The inflated detail view becomes the refreshable content, so every find above must run
        // on voteView and not on the activity.
        svContainer.addRefreshView(voteView);
        svContainer.setOverLay();
        svContainer.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadData();
            }
        });
        // The page has no more data to load, so only pull-down refresh stays active.
        svContainer.setPullUpRefreshable(false);
        loadData();
    }

    private void injectData(StarMovieInfo starMovieInfo) {
        SUtils.setNotEmptText(tvTitle, starMovieInfo.getName());
        // Empty or null values fall back to "未知". Range 0 to 3 colors the label and colon of "时长:
        // " grey and leaves the value in the normal color.
        String reeltime = TextUtils.isEmpty(starMovieInfo.getReelsTime()) ? "未知" : starMovieInfo.getReelsTime();
        STextUtils.setSpannableView("时长: " + reeltime, tvWidth, 0, 3, getResColor(R.color.grey_99));
        // Registers the JavaScript bridge under the name "imagelistner" before the HTML is loaded,
        // so the page's scripts can find it.
        wbProfile.addJavascriptInterface(new VideoHandleJavascriptInterface(this), "imagelistner");
        wbProfile.setWebViewClient(new SWebviewClient(wbProfile, true, null));
        BaseUtils.setWebViewContent(wbProfile, starMovieInfo.getContent());
        // Halves the score for the star bar, so a score of 8 shows 4 stars.
        tbScore.setRating((starMovieInfo.getScore()) / 2.0f);
        new GroupHelper().setScoreView(starMovieInfo.getScore() + "", tvScore, tvScoreTop);

        String director = TextUtils.isEmpty(starMovieInfo.getDirector()) ? "未知" : starMovieInfo.getDirector();
        STextUtils.setSpannableView("导演: " + director, tvProfession, 0, 3, getResColor(R.color.grey_99));
        SUtils.setPicWithHolder(ivCover, starMovieInfo.getBgImg(), R.drawable.default_icon_linear);
        SUtils.setPicWithHolder(ivNav, starMovieInfo.getHeadImg(), R.drawable.default_icon_triangle);
        String marks = starMovieInfo.getReelsType();
        // Genre tags come as one comma-separated string, for example "剧情,爱情" gives two tags. A
        // value with no comma becomes a single tag, and an empty value adds no tags.
        if (!TextUtils.isEmpty(marks)) {
            String[] makrItem;
            if (marks.contains(","))
                makrItem = marks.split(",");
            else
                makrItem = new String[]{marks};
            addMarkView(makrItem);
        }
    }

    private void addMarkView(String[] items) {
        flMark.setTagTitles(items);
    }

    /**
     * Only page 0 sends a request, since the detail is one response. The request asks the server
     * layer to show placeholder data while loading.
     */
    @Override
    protected void loadData() {
        super.loadData();
        if (pageIndex == 0) {
            SummerParameter param = Const.getPostParameters();
            param.put("reelId", xUserId);
            param.putLog("作品详情");
            param.setShowVirtualData();
            requestData(0, StarMovieInfo.class, param, Server.MOVIE_DETAIL, true);
        }
    }
}
