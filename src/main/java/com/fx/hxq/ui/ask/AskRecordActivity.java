/*
 * Shows the user's question-game record and keeps it current. initData binds the views by hand,
 * shows the AskUserInfo passed in, registers a listener on RequestAskUserHelper and then calls
 * loadData, which asks the helper for getRecordType(). A non-null answer replaces userInfo and
 * redraws through handleUserView; a null one leaves what is shown. getRecordType and
 * initHistoryEntry are protected so a subclass can change the record type and the bottom row.
 */
package com.fx.hxq.ui.ask;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.ui.ask.bean.AskUserInfo;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.helper.AvatarHangingHelper;
import com.fx.hxq.view.BlueVipImageView;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;

/**
 * The user's question-game record: grade, rank, score and win rate. It first shows the
 * AskUserInfo passed in (TYPE_OBJECT), then the fresh answer of the rank endpoint for
 * getRecordType(). The row at the bottom opens the user's submitted questions.
 */
public class AskRecordActivity extends BaseActivity {
    AskUserInfo userInfo;
    RequestAskUserHelper requestAskUserHelper;
    BlueVipImageView ivAvatar;
    ImageView ivVip;
    TextView tvName, tvLevel, tvLevelHint, tvWeekRank, tvWeekScore, tvWinrate, tvHistory;

    @Override
    protected int setTitleId() {
        return R.string.title_ask_record;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_ask_record;
    }

    /**
     * Type sent to the rank endpoint: 1 for the overall record.
     */
    protected int getRecordType() {
        return 1;
    }

    @Override
    protected void initData() {
        ivAvatar = (BlueVipImageView) findViewById(R.id.iv_avatar);
        ivVip = (ImageView) findViewById(R.id.iv_vip);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvLevel = (TextView) findViewById(R.id.tv_level);
        tvLevelHint = (TextView) findViewById(R.id.tv_level_hint);
        tvWeekRank = (TextView) findViewById(R.id.tv_week_rank);
        tvWeekScore = (TextView) findViewById(R.id.tv_week_score);
        tvWinrate = (TextView) findViewById(R.id.tv_winrate);
        tvHistory = (TextView) findViewById(R.id.tv_history);
        // Set up before userInfo is read, so the entry works even when no user object was passed.
        initHistoryEntry(tvHistory);
        // May be null when the caller passed nothing; handleUserView then leaves the views as laid
        // out until the request answers.
        userInfo = (AskUserInfo) JumpTo.getObject(this);
        handleUserView();
        // The helper and its listener must exist before loadData, which calls into the helper.
        requestAskUserHelper = new RequestAskUserHelper(context);
        requestAskUserHelper.setOnReturnAskUserListener(new RequestAskUserHelper.OnReturnAskUserListener() {
            @Override
            public void dealDatas(AskUserInfo obj) {
                // A null answer is ignored, so the passed-in record stays on screen instead of
                // being blanked.
                if (obj != null) {
                    userInfo = obj;
                    handleUserView();
                }
            }
        });
        loadData();
    }

    protected void initHistoryEntry(TextView tvHistory) {
        tvHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUtils.onClick("ask_my_questions");
                JumpTo.getInstance().commonJump(context, AskHistoryActivity.class, 0);
            }
        });
    }

    @Override
    protected void loadData() {
        requestAskUserHelper.loadData(getRecordType());
    }

    /**
     * Left empty because this screen never calls requestData; answers come through the helper's
     * listener.
     */
    @Override
    protected void dealDatas(int requestCode, Object obj) {
    }

    protected void handleUserView() {
        if (userInfo == null) {
            return;
        }
        AvatarHangingHelper.setAvatarWithHanging(ivAvatar, userInfo.getUserImg(), userInfo.getHangingImg(), 0, R.color.white);
        ivAvatar.setFansGroup(userInfo.isFansGroup());
        STextUtils.setNotEmptText(tvName, userInfo.getRealName());
        // Non-members get a transparent drawable, so a redraw clears an icon set earlier.
        SUtils.setPicResource(ivVip, userInfo.getHasMember() == 1 ? R.drawable.xufeihuiyuan_icon : R.drawable.trans);
        STextUtils.setNotEmptText(tvLevel, userInfo.getGradeName());
        // The three parts are spliced into one text; needIntegral 120 reads 还差120得分升级.
        STextUtils.setSpliceText(tvLevelHint, "还差", "" + userInfo.getNeedIntegral(), "得分升级");
        int rank = userInfo.getRank();
        // -1 means not ranked and shows 未入榜; a rank of 3 shows 排名 with 3 on the next line.
        tvWeekRank.setText("排名\n" + (rank == -1 ? "未入榜" : "" + rank));
        tvWeekScore.setText("得分\n" + userInfo.getWeekIntegral());
        // The win rate is shown as received plus a percent sign, so 62 reads 62%; nothing is
        // scaled.
        tvWinrate.setText("胜率\n" + userInfo.getWinRate() + "%");
    }
}
