/*
 * Shows one star's detail page: a header with name, birthday, profession, English name, cover and
 * profile text, plus a horizontal list of the star's works with year markers. initData reads the
 * star id from the launch data, inflates the header into the refresh container, wires its views
 * and the works adapter, then calls loadData. loadData sends request 0 for the detail (only when
 * pageIndex is 0) and request 1 for up to 20 works. dealDatas tells the two replies apart by
 * request code. The detail reply is kept whole so the "more profile" row can forward it to
 * StarProfileActivity.
 */
package com.fx.hxq.ui.group;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.group.bean.StarDetailInfo;
import com.fx.hxq.ui.group.bean.StarDetailTopResp;
import com.fx.hxq.ui.group.bean.StarMovieInfo;
import com.fx.hxq.ui.group.bean.StarMovieTopInfo;
import com.talrarel.helper.recycle.ScollViewRefreshLayout;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.NRecycleView;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StarDetailActivity extends BaseActivity {


    /**
     * Only the container is injected by the view binding; every other view lives in the separately
     * inflated header and is looked up by hand in initData.
     */
    @BindView(R.id.sv_container)
    ScollViewRefreshLayout svContainer;
    NRecycleView nvComments;
    StarMovieAdapter starMovieAdapter;

    TextView tvTitle;
    TextView tvBirth;
    FrameLayout flTime;
    TextView tvProfile;
    TextView tvProfession;

    TextView tvEnglishName;
    TextView tvCount;
    ImageView ivCover;

    /**
     * Star id from the launch data, sent as "xUserId" in both requests and passed on when opening
     * MovieListActivity.
     */
    long xUserId;
    StarDetailInfo starDetailInfo;
    /**
     * Kept whole so it can be forwarded to StarProfileActivity; starDetailInfo being non-null is
     * what enables that click.
     */
    StarDetailTopResp topResp;
    int moviesCount;
    /**
     * Maps a works-list position to the year label shown from that item on; rebuilt on every
     * non-empty works reply.
     */
    Map<Integer, String> movieTimeMaps;
    @Override
    protected void dealDatas(int requestCode, Object obj) {
        // Turned off again on every reply so the container only ever offers pull-down refresh and
        // never a load-more.
        svContainer.setPullUpRefreshable(false);
        switch (requestCode) {
            case 0:
                topResp = (StarDetailTopResp) obj;
                starDetailInfo = topResp.getDetail();
                if (starDetailInfo != null) {
                    injectData(starDetailInfo);
                }
                break;

            case 1:
                StarMovieTopInfo topInfo = (StarMovieTopInfo) obj;
                // The total comes from the server's count, not from the list size, so it can
                // exceed the at most 20 items actually shown.
                moviesCount = topInfo.getReelsCount();
                String countContent = getString(R.string.star_all_pro, moviesCount + "");
                tvCount.setText(countContent);
                List<StarMovieInfo> infos = topInfo.getList();

                if (infos != null) {
                    int itemSize = infos.size();
                    // On an empty list the adapter is told with the extra true flag and the method
                    // returns early, so no year labels are built and the header title view is not
                    // set up.
                    if (itemSize == 0) {
                        starMovieAdapter.notifyDataChanged(infos, true);
                        return;
                    } else {
                        starMovieAdapter.notifyDataChanged(infos);
                    }
                    movieTimeMaps = new HashMap<>();
                    // Only the year is formatted, so "today" is really the current year; curDay
                    // starts there so the first item is always labelled.
                    String today = SUtils.getDayWithFormat("yyyy", new Date(System.currentTimeMillis()));
                    String curDay = today;
                    boolean isToday = false;
                    for (int i = 0; i < infos.size(); i++) {
                        StarMovieInfo info = infos.get(i);
                        String day = SUtils.getDayWithFormat("yyyy", new Date(info.getPublishTime()));
                        Logs.i("time::::"+info.getPublishTime());
                        // Trace with current year T and item years T, T, P: item 0 matches T and
                        // gets "T年"; item 1 adds nothing because curDay is already T; item 2
                        // differs and gets "P年". If item 0 is P instead, the second branch labels
                        // it. So position 0 and each change of year get a label.
                        if (day.equals(today) && !isToday) {
                            isToday = true;
                            curDay = day;
                            movieTimeMaps.put(i, day + "年");
                        }
                        if (curDay != null && !curDay.equals(day)) {
                            curDay = day;
                            movieTimeMaps.put(i, day + "年");
                        }
                    }
                    // Hands the year marker view, the item count and the position-to-label map to
                    // the list.
                    nvComments.setHeaderScrollTitleView(flTime, itemSize, movieTimeMaps);
                }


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
        // Must be read before loadData, since both requests and the works click use it.
        xUserId = JumpTo.getLong(this);

        setBlankTitleView(false);
        // Inflated without a parent; it only joins the hierarchy when added to the container
        // further down.
        LinearLayout voteView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_star_detail, null);
        LinearLayout llMoreProfile = (LinearLayout) voteView.findViewById(R.id.ll_more_profile);
        llMoreProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until the detail reply has arrived and carried a detail object.
                if (starDetailInfo != null) {
                    JumpTo.getInstance().commonJump(context, StarProfileActivity.class, topResp);
                }
            }
        });
        LinearLayout llMore = (LinearLayout) voteView.findViewById(R.id.ll_more);
        llMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpTo.getInstance().commonJump(context, MovieListActivity.class, xUserId);
            }
        });
        ivCover = (ImageView) voteView.findViewById(R.id.iv_cover);
        tvTitle = (TextView) voteView.findViewById(R.id.tv_title);
        tvBirth = (TextView) voteView.findViewById(R.id.tv_birth);
        flTime = (FrameLayout) voteView.findViewById(R.id.fl_time);
        tvProfession = (TextView) voteView.findViewById(R.id.tv_profession);
        tvProfile = (TextView) voteView.findViewById(R.id.tv_profile);
        tvEnglishName = (TextView) voteView.findViewById(R.id.tv_english_name);
        tvCount = (TextView) voteView.findViewById(R.id.tv_count);
        nvComments = (NRecycleView) voteView.findViewById(R.id.nv_comments);

        // The list scrolls sideways and shows an empty view when the adapter has no items.
        nvComments.setHorizontalList();
        starMovieAdapter = new StarMovieAdapter(context);
        starMovieAdapter.setShowEmptyView();
        nvComments.setAdapter(starMovieAdapter);

        // The header, its views and the adapter are all wired before loadData, so the replies
        // always find their target views ready.
        svContainer.addRefreshView(voteView);
        setScrollView(svContainer);
        svContainer.setPullUpRefreshable(false);
        loadData();
    }

    /**
     * Fills the header from the detail. A birthday of 0 hides the birthday row, even though its
     * text is still set. The profile text is prefixed and rendered as HTML.
     */
    private void  injectData(StarDetailInfo starDetailInfo){
        SUtils.setNotEmptText(tvTitle, starDetailInfo.getRealname());
        STextUtils.setSpliceText(tvBirth, "生日: ", SUtils.getDayWithFormat("yyyy-MM-dd", starDetailInfo.getBirthday()));
        tvBirth.setVisibility(starDetailInfo.getBirthday() == 0 ? View.GONE : View.VISIBLE);
        STextUtils.setHtmlText(tvProfile, "简介: " + starDetailInfo.getContent());

        SUtils.setNotEmptText(tvProfession, starDetailInfo.getProfession());
        SUtils.setNotEmptText(tvEnglishName, starDetailInfo.getEnglishName());
        SUtils.setPicWithHolder(ivCover, starDetailInfo.getBgImg(), 300, R.drawable.default_icon_linear

        );
    }

    @Override
    protected void loadData() {
        // The detail request is skipped when pageIndex is not 0. The works request is sent on
        // every call with a count of 20.
        super.loadData();
        Class<StarDetailTopResp> starDetailTopRespClass = StarDetailTopResp.class;
        Class<StarMovieTopInfo> starMovieTopInfoClass = StarMovieTopInfo.class;
        if (pageIndex == 0) {
            SummerParameter parameter = Const.getPostParameters();
            parameter.put("xUserId", xUserId);
            parameter.putLog("明星详情");
            parameter.setShowVirtualData();
            requestData(0, starDetailTopRespClass, parameter, Server.XSTAR_DETAIL, true);
        }
        SummerParameter params = Const.getPostParameters();
        params.put("xUserId", xUserId);
        params.put("count", 20);
        params.putLog("作品列表");
        params.setShowVirtualData();
        requestData(1, starMovieTopInfoClass, params, Server.STAR_MOVIES, true);
    }



}
