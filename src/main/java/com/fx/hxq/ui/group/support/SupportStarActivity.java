/*
 * Shows one star's support page. initData reads the star id, finds the header views, wires five
 * buttons and loads the star's ranking info, which dealDatas draws into the header. Each click
 * first passes the login check, then either jumps straight to another screen or starts a request
 * whose reply dealDatas turns into a jump (flower tasks) or a rules dialog. The three request
 * codes route each reply, and mStarInfo, set by the first request, is what the share button needs.
 */
package com.fx.hxq.ui.group.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.dialog.rule.AwardRuleDialog;
import com.fx.hxq.ui.group.support.bean.AwardRuleInfo;
import com.fx.hxq.ui.group.support.bean.SupportFlowerInfo;
import com.fx.hxq.ui.group.support.bean.SupportStarInfo;
import com.fx.hxq.ui.helper.BaseUtils;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;

import java.util.List;

/**
 * Support hub of one star (id as TYPE_LONG), opened from a joined circle: the star's support
 * header (Server.STAR_SORT_INFO), then entries to support the star on the ranking
 * (SelectSupportActivity), give flowers (the star's flower tasks, then GiveFlowerActivity), the
 * fans' contribution ranking, the share card and the award rules.
 */
public class SupportStarActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes given to requestData and matched in dealDatas; each must be distinct.
     */
    final int REQUEST_STAR_INFO = 0;
    final int REQUEST_FLOWER = 1;
    final int REQUEST_RULE = 2;
    /**
     * Sent as xUserId in every request and passed to each screen opened from here.
     */
    long mStarId;
    /**
     * Null until the ranking reply arrives, or again if a reply came back null; sharing is ignored
     * meanwhile.
     */
    SupportStarInfo mStarInfo;
    ImageView ivCover, ivAvatar;
    TextView tvName, tvFansCount, tvDesc, tvRank;

    @Override
    protected int setTitleId() {
        return R.string.title_support_star;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_support_star;
    }

    @Override
    protected void initData() {
        // Read before loadData, which sends it.
        mStarId = JumpTo.getLong(this);
        ivCover = (ImageView) findViewById(R.id.iv_cover);
        ivAvatar = (ImageView) findViewById(R.id.iv_avatar);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvFansCount = (TextView) findViewById(R.id.tv_fans_count);
        tvDesc = (TextView) findViewById(R.id.tv_desc);
        tvRank = (TextView) findViewById(R.id.tv_rank);
        findViewById(R.id.tv_support).setOnClickListener(this);
        findViewById(R.id.tv_flower).setOnClickListener(this);
        findViewById(R.id.tv_rank_list).setOnClickListener(this);
        findViewById(R.id.tv_share).setOnClickListener(this);
        findViewById(R.id.tv_rule).setOnClickListener(this);
        loadData();
    }

    @Override
    protected void loadData() {
        SummerParameter param = Const.getPostParameters();
        param.put("xUserId", mStarId);
        param.putLog("明星排名信息");
        requestData(REQUEST_STAR_INFO, SupportStarInfo.class, param, Server.STAR_SORT_INFO, true);
    }

    @Override
    public void onClick(View v) {
        // When jumpToLogin returns true the click is dropped and no button action runs.
        if (BaseUtils.jumpToLogin(context)) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_support:
                CUtils.onClick("support_canvass", mStarId);
                JumpTo.getInstance().commonJump(context, SelectSupportActivity.class, mStarId);
                break;
            case R.id.tv_flower: {
                CUtils.onClick("support_flower", mStarId);
                SummerParameter param = Const.getPostParameters();
                param.put("xUserId", mStarId);
                param.setDisableCache();
                param.putLog("鲜花任务");
                // GiveFlowerActivity opens only when this reply reaches dealDatas, not at the tap.
                requestData(REQUEST_FLOWER, SupportFlowerInfo.class, param, Server.USER_SUPPORT_ITEMS, true);
            }
            break;
            case R.id.tv_rank_list:
                JumpTo.getInstance().commonJump(context, FansContriRankActivity.class, mStarId, 0);
                break;
            case R.id.tv_share:
                // Before the ranking info arrives, or if it came back null, the tap does nothing.
                if (mStarInfo != null) {
                    JumpTo.getInstance().commonJump(context, ShareSupportActivity.class, mStarInfo);
                }
                break;
            case R.id.tv_rule: {
                SummerParameter param = Const.getPostParameters();
                param.put("xUserId", mStarId);
                param.putLog("应援奖励规则");
                requestData(REQUEST_RULE, AwardRuleInfo.class, param, Server.SUPPORT_AWARD_RULE, true);
            }
            break;
        }
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        switch (requestCode) {
            case REQUEST_STAR_INFO:
                // Stored even when null, so an empty reload also turns sharing off again.
                mStarInfo = (SupportStarInfo) obj;
                if (mStarInfo == null) {
                    return;
                }
                SUtils.setPic(ivCover, mStarInfo.getBgImg());
                SUtils.setPicWithHolder(ivAvatar, mStarInfo.getxUserHeadImg(), R.drawable.morentouxiang);
                STextUtils.setNotEmptText(tvName, mStarInfo.getXUserRealname());
                // Falls back to a generic label when the star has no fans name; the formatted
                // count follows after one space.
                String fans = mStarInfo.getFansName() == null ? "粉丝" : mStarInfo.getFansName();
                tvFansCount.setText(fans + " " + STextUtils.getThousants(mStarInfo.getAttentions()));
                STextUtils.setNotEmptText(tvDesc, mStarInfo.getTitle());
                int rank = mStarInfo.getPopularWeekRank();
                // A rank of 0 or below shows the unranked text; e.g. rank 3 gives "本周人气榜第3名  人气 "
                // followed by the formatted weekly value.
                tvRank.setText((rank > 0 ? "本周人气榜第" + rank + "名" : "本周人气榜未上榜") + "  人气 "
                        + STextUtils.getThousants(mStarInfo.getPopularWeekValue()));
                break;
            case REQUEST_FLOWER:
                SupportFlowerInfo flowerInfo = (SupportFlowerInfo) obj;
                // A null reply leaves the user on this screen without a message.
                if (flowerInfo != null) {
                    JumpTo.getInstance().commonJump(context, GiveFlowerActivity.class, mStarId, flowerInfo);
                }
                break;
            case REQUEST_RULE:
                // The rules reply is read as a list; when isEmptyArrays reports it empty, a toast
                // replaces the dialog.
                List<AwardRuleInfo> rules = (List<AwardRuleInfo>) obj;
                if (SUtils.isEmptyArrays(rules)) {
                    SUtils.makeToast(context, "暂无奖励规则");
                } else {
                    new AwardRuleDialog(context, rules).show();
                }
                break;
        }
    }
}
