package com.fx.hxq.ui.group;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fx.hxq.R;
import com.talrarel.helper.utils.SUtils;

/**
 * View helpers shared by the circle screens: user names with VIP mark and support wing, follow
 * buttons, circle protection levels, journey type marks and movie scores.
 */
public class GroupHelper {
    private static GroupHelper instance;

    public static GroupHelper getInstance() {
        if (instance == null) {
            instance = new GroupHelper();
        }
        return instance;
    }

    /**
     * Shows the VIP mark for members and hides it otherwise.
     */
    public static void setVip(ImageView ivVip, boolean isVip) {
        if (ivVip == null) {
            return;
        }
        if (isVip) {
            ivVip.setVisibility(View.VISIBLE);
            SUtils.setPicResource(ivVip, R.drawable.xufeihuiyuan_icon);
        } else {
            ivVip.setVisibility(View.GONE);
        }
    }

    /**
     * Name plus VIP mark; members (hasMember 1) get the name in VIP yellow. Callers reset the
     * name colour of recycled rows themselves.
     */
    public static void setTitleAndWing(TextView tvName, ImageView ivVip, String name, int hasMember) {
        boolean isVip = hasMember == 1;
        if (tvName != null) {
            tvName.setText(TextUtils.isEmpty(name) ? "" : name);
            if (isVip) {
                tvName.setTextColor(tvName.getResources().getColor(R.color.yellow_ff9));
            }
        }
        setVip(ivVip, isVip);
    }

    /**
     * As above, plus the support wing of the user's support grade (1 to 3; 0 or less hides it).
     */
    public static void setTitleAndWing(TextView tvName, ImageView ivVip, ImageView ivWing, String name, int supportGrade, int hasMember) {
        setTitleAndWing(tvName, ivVip, name, hasMember);
        if (ivWing == null) {
            return;
        }
        int res = getGradeSource(supportGrade);
        if (res == 0) {
            ivWing.setVisibility(View.GONE);
        } else {
            ivWing.setVisibility(View.VISIBLE);
            SUtils.setPicResource(ivWing, res);
        }
    }

    private static int getGradeSource(int grade) {
        switch (grade) {
            case 1:
                return R.drawable.circle_icon_one;
            case 2:
                return R.drawable.circle_icon_two;
            case 3:
                return R.drawable.circle_icon_three;
            default:
                return grade > 3 ? R.drawable.circle_icon_three : 0;
        }
    }

    /**
     * Icon of a circle protection level; levels above 3 use the top icon, 0 or less none.
     */
    public int getProtectSource(int grade) {
        int res = getGradeSource(grade);
        return res == 0 ? R.drawable.trans : res;
    }

    /**
     * Follow button of a user row: "已关注" in grey without the plus icon, or "关注" in red with it.
     */
    public void handleUserFollow(TextView tvChange, LinearLayout llFollow, ImageView ivChange, boolean isFollowed) {
        if (llFollow != null) {
            llFollow.setVisibility(View.VISIBLE);
            llFollow.setBackgroundResource(isFollowed ? R.drawable.so_white45_st_grey99 : R.drawable.sh_white_st_redff60_45);
        }
        if (tvChange != null) {
            tvChange.setText(isFollowed ? R.string.title_followed : R.string.title_follow);
            tvChange.setTextColor(tvChange.getResources().getColor(isFollowed ? R.color.grey_99 : R.color.red_d4));
        }
        if (ivChange != null) {
            ivChange.setVisibility(isFollowed ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Journey types: 1 show, 2 event, 3 TV programme, 4 airport, anything else schedule.
     */
    private static final String[] JOURNEY_NAMES = {"行程", "演出", "活动", "节目", "接机"};
    private static final int[] JOURNEY_BGS = {R.drawable.so_grey_rotate, R.drawable.so_redd4_rotate,
            R.drawable.so_orange45, R.drawable.so_blue45, R.drawable.so_yellowff6_5};

    private static int journeyIndex(int routeType) {
        return routeType > 0 && routeType < JOURNEY_NAMES.length ? routeType : 0;
    }

    public void setJouneyMark(ImageView ivMark, int routeType) {
        if (ivMark != null) {
            ivMark.setImageResource(JOURNEY_BGS[journeyIndex(routeType)]);
        }
    }

    public void setJouneyTextContent(TextView tvType, int routeType) {
        if (tvType != null) {
            tvType.setText(JOURNEY_NAMES[journeyIndex(routeType)]);
        }
    }

    /**
     * Type name on its type colour.
     */
    public void setJouneyTextBg(TextView tvStatus, int routeType) {
        if (tvStatus != null) {
            int index = journeyIndex(routeType);
            tvStatus.setText(JOURNEY_NAMES[index]);
            tvStatus.setBackgroundResource(JOURNEY_BGS[index]);
            tvStatus.setTextColor(tvStatus.getResources().getColor(R.color.white));
        }
    }

    /**
     * Splits a score such as "8.5" into its whole part ("8") and the rest (".5"); a score without
     * decimals leaves the second view empty.
     */
    public void setScoreView(String score, TextView tvScore, TextView tvScoreRight) {
        if (TextUtils.isEmpty(score)) {
            score = "0";
        }
        int dot = score.indexOf('.');
        String whole = dot < 0 ? score : score.substring(0, dot);
        String rest = dot < 0 ? "" : score.substring(dot);
        if (".0".equals(rest)) {
            rest = "";
        }
        if (tvScore != null) {
            tvScore.setText(whole);
        }
        if (tvScoreRight != null) {
            tvScoreRight.setText(rest);
        }
    }
}
