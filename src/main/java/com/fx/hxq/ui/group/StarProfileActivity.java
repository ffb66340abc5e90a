/*
 * Shows a star's full profile from the StarDetailTopResp handed over by the launcher, with no
 * request of its own, so dealDatas is empty. initData inflates the content into the scroll
 * container, adds a labelled row for each present field through addProfileItem, and sets the
 * description. It then builds an experience timeline with one inflated item per entry, styled by
 * handleExperienView. Without a handed-over object, only the empty view is shown.
 */
package com.fx.hxq.ui.group;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.group.bean.ExperienceInfo;
import com.fx.hxq.ui.group.bean.StarDetailInfo;
import com.fx.hxq.ui.group.bean.StarDetailTopResp;
import com.talrarel.helper.recycle.MaterialRefreshLayout;
import com.talrarel.helper.recycle.MaterialRefreshListener;
import com.talrarel.helper.recycle.ScollViewRefreshLayout;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;

import java.util.List;

public class StarProfileActivity extends BaseActivity {
    @BindView(R.id.sv_container)
    ScollViewRefreshLayout scrollView;
    TextView tvContent;
    LinearLayout llProfile;
    LinearLayout llExperience;
    LinearLayout llExperienceList;
    StarDetailTopResp topResp;

    @Override
    protected void dealDatas(int requestCode, Object obj) {

    }

    @Override
    protected int setTitleId() {
        return R.string.star_profile;
    }

    @Override
    protected int setContentView() {
        return R.layout.view_scrolliew;
    }

    @Override
    protected void initData() {
        // Supplied by StarDetailActivity's "more profile" click; it is null when the screen is
        // opened without that object.
        topResp = (StarDetailTopResp) JumpTo.getObject(this);
        if (topResp == null) {
            showEmptyView(null, View.VISIBLE);
        } else {
            LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.activity_star_profile, null);
            scrollView.addRefreshView(view);
            // There is nothing to reload, so a pull-down is ended at once to stop the refresh
            // indicator.
            scrollView.setMaterialRefreshListener(new MaterialRefreshListener() {
                @Override
                public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                    scrollView.finishPullDownRefresh();
                }
            });
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            llExperience = (LinearLayout) view.findViewById(R.id.ll_experience);
            llProfile = (LinearLayout) view.findViewById(R.id.ll_profile_container);
            llExperienceList = (LinearLayout) view.findViewById(R.id.ll_experience_list);
            StarDetailInfo starDetailInfo = topResp.getDetail();
            if (starDetailInfo != null) {
                // Dates of 0 count as missing and get no row.
                if (starDetailInfo.getBirthday() != 0) {
                    addProfileItem("出生日期", SUtils.getDayWithFormat("yyyy-MM-dd", starDetailInfo.getBirthday()));
                }
                if (starDetailInfo.getDebutDate() != 0) {
                    addProfileItem("出道日期", SUtils.getDayWithFormat("yyyy-MM-dd", starDetailInfo.getDebutDate()));
                }
                // Text fields need no check here, because addProfileItem drops empty or null
                // values.
                addProfileItem("小   名", starDetailInfo.getNickname());
                addProfileItem("星   座", starDetailInfo.getConstellation());
                addProfileItem("血   型", starDetailInfo.getBloodType());
                addProfileItem("身   份", starDetailInfo.getProfession());

                SUtils.setNotEmptText(tvContent, starDetailInfo.getContent());
            }
            List<ExperienceInfo> items = topResp.getList();
            if (items != null) {
                int size = items.size();
                // The experience section is only made visible when there is at least one entry.
                if (size > 0) {
                    llExperience.setVisibility(View.VISIBLE);
                }
                for (int i = 0; i < size; i++) {
                    View experienceView = LayoutInflater.from(context).inflate(R.layout.item_experience, null);
                    llExperienceList.addView(experienceView);
                    // Each item is added to the list first, and the index and last-item flag then
                    // decide its connector lines.
                    handleExperienView(experienceView, items.get(i), i, i == size - 1);
                }
            }
        }

    }

    /**
     * Draws one timeline entry. The first entry hides its top line as INVISIBLE, keeping the
     * space, and the last removes its bottom line as GONE. With 3 entries, the middle one keeps
     * both lines; a single entry shows neither.
     */
    private void handleExperienView(View view, ExperienceInfo info, int position, boolean isLast) {
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
        View viewTopLine = view.findViewById(R.id.view_top_line);
        View viewBottomLine = view.findViewById(R.id.view_bottom_line);
        SUtils.setNotEmptText(tvContent, info.getContent());
        // Appending "" turns the numeric year into text.
        SUtils.setNotEmptText(tvTime, info.getYear() + "");
        if (position == 0) {
            viewTopLine.setVisibility(View.INVISIBLE);
        } else {
            viewTopLine.setVisibility(View.VISIBLE);
        }
        if (isLast) {
            viewBottomLine.setVisibility(View.GONE);
        } else {
            viewBottomLine.setVisibility(View.VISIBLE);
        }
    }

    private void addProfileItem(String title, String content) {
        // Fields with empty or null values are skipped, so rows appear in call order for present
        // values only.
        if (TextUtils.isEmpty(content))
            return;
        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_profile_item, null);
        llProfile.addView(view);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvContent.setText(content);
    }
}
