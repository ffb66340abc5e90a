/*
 * Shows the bet choices for a question library received from the previous screen and lets the user
 * pick one. initData reads the library, fills the header, and only then calls loadData, which
 * posts a bet-info request. dealDatas receives the reply, stores its rate in a static field of
 * AskHelper, and builds one large button per bet value into llSelect. Tapping a button checks the
 * user's points and, if that check passes, opens FriendsActivity with the library and the chosen
 * bet.
 */
package com.fx.hxq.ui.ask;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fx.hxq.R;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.ask.bean.BetInfo;
import com.fx.hxq.ui.ask.bean.LibraryInfo;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.mine.recharge.RechargeActivity;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.RoundAngleImageView;

import java.util.List;

public class SelectBetActivity extends BaseActivity {

    @BindView(R.id.iv_avatar)
    RoundAngleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_my_integral)
    TextView tvMyIntegral;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;
    @BindView(R.id.iv_background)
    ImageView ivBackground;
    /**
     * Library passed in through JumpTo. When it is null, nothing is shown and nothing is
     * requested.
     */
    private LibraryInfo mLibraryInfo;

    @Override
    protected int setTitleId() {
        return R.string.title_bet;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_select_bet;
    }

    @Override
    protected void initData() {
        // With no library passed, the header stays empty and loadData is never called from here.
        mLibraryInfo = (LibraryInfo) JumpTo.getObject(this);
        if (mLibraryInfo != null) {
            AskHelper.setRepeatBitmap(ivBackground);
            SUtils.setPic(ivAvatar, mLibraryInfo.getRepositoryImg(), 150, R.drawable.morentouxiang);
            STextUtils.setNotEmptText(tvName, mLibraryInfo.getRepositoryName());
            // The balance is read from the static HxqUser.USER_INTEGRAL when the screen starts.
            tvMyIntegral.setText(String.format(getString(R.string.label_my_integral), HxqUser.USER_INTEGRAL));
            loadData();
        }
    }

    /**
     * 初始化按钮
     */
    private void initIntegralButton(View view, int integal) {
        TextView tvUp = (TextView) fv(view, R.id.tv_up);
        TextView tvDown = (TextView) fv(view, R.id.tv_down);
        // Example: for a bet of 100 the top line is the bet title, then "100", then the integral
        // label. indexOf locates the first "100" in that line, and the two spans make exactly
        // those three characters black and 1.375 times larger.
        String integalStr = integal + "";
        String upText = getString(R.string.title_bet) + integalStr + getString(R.string.integral);
        SpannableString upStr = new SpannableString(upText);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                Color.BLACK);
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.375f);
        int start = upText.indexOf(integalStr);
        int end = start + integalStr.length();
        upStr.setSpan(foregroundColorSpan, start, end,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        upStr.setSpan(relativeSizeSpan, start, end,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvUp.setText(upStr);
        // The bottom line shows the value AskHelper.getWinIntegral returns for this bet, formatted
        // into the victory-award string.
        tvDown.setText(String.format(getString(R.string.label_victory_award),
                AskHelper.getWinIntegral(integal)));
    }

    @Override
    protected void loadData() {
        super.loadData();
        SummerParameter parameter = Const.getPostParameters();
        // The reply arrives in dealDatas. A null reply leaves the current buttons as they are.
        requestData(BetInfo.class, parameter, Server.BET_INFO, true);
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        if (obj != null) {
            BetInfo info = (BetInfo) obj;
            // The rate goes into the shared static before any button is built.
            AskHelper.INTEGRAL_RATE = info.getRate();
            List<Integer> bets = info.getBets();
            if (bets != null) {
                // Clearing first keeps a repeated load from appending a second set of buttons.
                llSelect.removeAllViews();
                LayoutInflater inflater = LayoutInflater.from(context);
                int size = bets.size();
                for (int i = 0; i < size; i++) {
                    // The button is inflated without a parent, so explicit params give it full
                    // width and a fixed 78dp height.
                    View view = inflater.inflate(
                            R.layout.include_big_button, null);

                    MarginLayoutParams params = new MarginLayoutParams(
                            MarginLayoutParams.MATCH_PARENT,
                            SUtils.getDip(context, 78));
                    // 设置所包含的布局的参数
                    view.setLayoutParams(params);
                    // Copied into a final local so each button's listener keeps its own bet value.
                    final int betValue = bets.get(i);
                    initIntegralButton(view, betValue);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectWithIntegral(betValue);
                        }
                    });
                    llSelect.addView(view);
                }
                // Every child except the first gets a 30dp top margin, which spaces the buttons
                // without a gap above the first. The cast holds because LinearLayout's params
                // extend MarginLayoutParams.
                int childCount = llSelect.getChildCount();
                for (int i = 1; i < childCount; i++) {
                    View view = llSelect.getChildAt(i);
                    MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
                    params.topMargin = SUtils.getDip(context, 30);
                    view.setLayoutParams(params);
                }
            }
        }
    }

    @OnClick({R.id.btn_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_recharge:
                JumpTo.getInstance().commonJump(context, RechargeActivity.class);
                break;
        }
    }

    /**
     * 使用积分选择赌注
     */
    private void selectWithIntegral(int choose) {
        // Moves on only when cheakIntegral returns false. The message passed in tells the user
        // their points are too low and that they should recharge.
        if (!BaseUtils.cheakIntegral(context, "积分不足，无法进入邀请好友！请前往充值", choose))
            JumpTo.getInstance().commonJump(context, FriendsActivity.class,
                    mLibraryInfo, choose);
    }
}
