/*
 * Builds a daily task list in code and fills it from the server. initView adds section titles and
 * one row per known task, each with a name, an award and an action button, then calls loadData.
 * loadData requests the tasks for the category given to create. injectDataToView hides every row
 * and shows only those whose task code, 1 to 9, appears in the reply; injectView writes the
 * progress, the award and the button state into the row. The check-in button sends a check-in
 * request, and a successful reply opens the check-in page.
 */
package com.fx.hxq.ui.mine.task;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.MainActivity;
import com.fx.hxq.ui.ask.AskActivity;
import com.fx.hxq.ui.checkin.bean.CheckInfo;
import com.fx.hxq.ui.discover.movement.MovementMoreActivity;
import com.fx.hxq.ui.group.BaseGroupFragment;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.starwar.StarwarsActivity;
import com.fx.hxq.ui.web.StarIndexWebActivity;
import com.fx.hxq.ui.web.VipIntroActivity;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.utils.SViewUtils;

import java.util.List;

public class TaskDailyFragment extends BaseGroupFragment {
    @BindView(R.id.ll_containr)
    LinearLayout llContainr;
    @BindView(R.id.sv_container)
    ScrollView svContainer;
    @BindView(R.id.btn_more)
    TextView tvMore;
    @BindView(R.id.rl_vip)
    RelativeLayout rlVip;
    /**
     * 为爱豆拉票
     */
    TextView[] tvIdolVote;
    /**
     * Each array holds a row's name, award and action views in the order addUserNameView builds
     * them; injectView relies on indices 0, 1 and 2.
     */
    TextView[] tvSendTopic;
    TextView[] tvTopicComment;
    TextView[] tvTopicLike;
    TextView[] tvStarTribute;
    TextView[] tvAdventure;
    TextView[] tvStarWar;
    TextView[] tvSeriCheck;
    TextView[] tvVote;
    /**
     * Row roots whose visibility injectDataToView switches.
     */
    private View vIdolVote;
    private View vSendTopic;
    private View vTopicComment;
    private View vTopicLike;
    private View vStarTribute;
    private View vAdventure;
    private View vStarWar;
    private View vSeriCheck;
    private View vVote;
    /**
     * Task category sent with the tasks request; read from the arguments in initView.
     */
    int curPosition;

    long xUserId;
    /**
     * Kept apart from the tasks request code 0 so dealDatas can tell a check-in reply from a task
     * list.
     */
    final int REQUEST_CHECK_TODAY = 1;

    /**
     * The fragment must be made here, because initView reads its category from these arguments.
     */
    public static TaskDailyFragment create(int curPosition) {
        TaskDailyFragment mainFragment = new TaskDailyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(JumpTo.TYPE_INT, curPosition);
        mainFragment.setArguments(bundle);
        return mainFragment;
    }

    @Override
    protected void initView(View view) {
        rlVip.setVisibility(View.VISIBLE);
        //查看更多
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpTo.getInstance().commonJump(context, VipIntroActivity.class, "mrrwsbdq");
            }
        });

        curPosition = getArguments().getInt(JumpTo.TYPE_INT);
        addTitleView("签到任务", false);
        // The boolean decides whether the row's action button shows; the four circle-task rows
        // keep it invisible but still take its space.
        Object[] objects = addUserNameView("每日签到", true);
        vSeriCheck = (View) objects[0];
        tvSeriCheck = (TextView[]) objects[1];

        addTitleView("圈子任务", true);
        objects = addUserNameView("为爱豆拉票", false);
        vIdolVote = (View) objects[0];
        tvIdolVote = (TextView[]) objects[1];

        objects = addUserNameView("发布话题", false);
        vSendTopic = (View) objects[0];
        tvSendTopic = (TextView[]) objects[1];

        objects = addUserNameView("话题评论", false);
        vTopicComment = (View) objects[0];
        tvTopicComment = (TextView[]) objects[1];

        objects = addUserNameView("话题点赞", false);
        vTopicLike = (View) objects[0];
        tvTopicLike = (TextView[]) objects[1];

        addTitleView("玩乐任务", true);
        objects = addUserNameView("星值贡献", true);
        vStarTribute = (View) objects[0];
        tvStarTribute = (TextView[]) objects[1];

        objects = addUserNameView("完成闯关", true);
        vAdventure = (View) objects[0];
        tvAdventure = (TextView[]) objects[1];

        objects = addUserNameView("参与星战", true);
        vStarWar = (View) objects[0];
        tvStarWar = (TextView[]) objects[1];

        objects = addUserNameView("参与投票", true);
        vVote = (View) objects[0];
        tvVote = (TextView[]) objects[1];

        // All rows exist before the request goes out, so the reply always has a row to fill.
        loadData();
    }

    /**
     * Appends a bold section title with a 15dp top margin; when addLine is set, a divider of
     * height 1 with the same margin goes above it.
     */
    private void addTitleView(String title, boolean addLine) {
        if (addLine) {
            View view = new View(context);
            view.setBackgroundColor(getResColor(R.color.grey_f1));
            llContainr.addView(view);
            // Size and margin are set after addView, once the LinearLayout has given the view its
            // layout params.
            SViewUtils.setViewHeight(view, 1);
            SViewUtils.setViewMargin(view, SUtils.getDip(context, 15), SViewUtils.SDirection.TOP);
        }

        TextView tvTitle = new TextView(context);
        tvTitle.setText(title);
        tvTitle.setTextColor(getResColor(R.color.black));
        tvTitle.setTypeface(Typeface.create("", Typeface.BOLD));
        llContainr.addView(tvTitle);
        SViewUtils.setViewMargin(tvTitle, SUtils.getDip(context, 15), SViewUtils.SDirection.TOP);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void loadData() {
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("category", curPosition);
        parameter.putLog("每日任务");
        // The reply comes back under code 0 in dealDatas as a list of TaskInfo.
        requestData(0, TaskInfo.class, parameter, Server.SERVER + "xuser/support/tasks", true);
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        switch (requestCode) {
            case 0:
                List<TaskInfo> items = (List<TaskInfo>) obj;
                injectDataToView(items);
                break;

            case REQUEST_CHECK_TODAY:
                //跳转签到页
                BaseUtils.jumpToCheckIn(context, 0, SUtils.getBooleanData(context, "DAILY_CHECK"));
                break;
        }

    }

    /**
     * Example: a reply holding only codes 1 and 8 shows the check-in and star-war rows and leaves
     * the other seven hidden. Codes outside 1 to 9 are ignored, and a repeated code lets the later
     * item overwrite the row. A null reply leaves the rows as they were.
     */
    private void injectDataToView(List<TaskInfo> items) {
        if (null == items) return;

        // Everything is hidden first so that a task missing from this reply does not linger from
        // an earlier one.
        vSeriCheck.setVisibility(View.GONE);
        vIdolVote.setVisibility(View.GONE);
        vSendTopic.setVisibility(View.GONE);
        vTopicComment.setVisibility(View.GONE);
        vTopicLike.setVisibility(View.GONE);
        vStarTribute.setVisibility(View.GONE);
        vAdventure.setVisibility(View.GONE);
        vStarWar.setVisibility(View.GONE);
        vVote.setVisibility(View.GONE);
        for (final TaskInfo info : items) {
            switch (info.getCode()) {
                case 1:
                    vSeriCheck.setVisibility(View.VISIBLE);
                    injectView(tvSeriCheck, info, MainActivity.class);
                    break;
                case 2:
                    vIdolVote.setVisibility(View.VISIBLE);
                    injectView(tvIdolVote, info, MainActivity.class);
                    break;
                case 3:
                    vSendTopic.setVisibility(View.VISIBLE);
                    injectView(tvSendTopic, info, MainActivity.class);
                    break;
                case 4:
                    vTopicComment.setVisibility(View.VISIBLE);
                    injectView(tvTopicComment, info, MainActivity.class);
                    break;
                case 5:
                    vTopicLike.setVisibility(View.VISIBLE);
                    injectView(tvTopicLike, info, MainActivity.class);
                    break;
                case 6:
                    vStarTribute.setVisibility(View.VISIBLE);
                    injectView(tvStarTribute, info, StarIndexWebActivity.class);
                    break;
                case 7:
                    vAdventure.setVisibility(View.VISIBLE);
                    injectView(tvAdventure, info, AskActivity.class);
                    break;
                case 8:
                    vStarWar.setVisibility(View.VISIBLE);
                    injectView(tvStarWar, info, StarwarsActivity.class);
                    break;
                case 9:
                    vVote.setVisibility(View.VISIBLE);
                    injectView(tvVote, info, MovementMoreActivity.class);
                    break;
            }
        }
    }

    /**
     * Example: name "发布话题" with 1 of 3 done, award type 2 and 10 points gives the text 发布话题(1/3),
     * the award 积分+10 and a red 去完成 button. With 3 of 3 done, the button turns grey and reads 已完成.
     */
    private void injectView(final TextView[] tvContents, final TaskInfo info, final Class<?> jumpClass) {
        STextUtils.setSpliceText(tvContents[0], info.getName(),
                "(", "" + info.getCompleteCount(), "/", "" + info.getLimitCount(), ")");

        // The check-in row always shows a fixed weekly award, whatever the reply says.
        if (info.getCode() == 1) {
            tvContents[1].setText("60点券/周");
        } else {
            tvContents[1].setText((info.getAwardType() == 2 ? "积分+" : "点券+") + info.getAwardPoint());
        }

        final TextView tvFinish = tvContents[2];
        // A row counts as unfinished only while completeCount is below limitCount, so a limit of 0
        // is shown as finished.
        if (info.getCompleteCount() < info.getLimitCount()) {
            tvFinish.setBackgroundResource(R.drawable.so_redff61_3);
            tvFinish.setTextColor(getResColor(R.color.white));
            tvFinish.setText("去完成");
            tvFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (info.getCode() == 1) {
                        checkinToday();
                    } else if (tvContents == tvStarWar) {
                        JumpTo.getInstance().commonJump(context, MainActivity.class);
                        getActivity().sendBroadcast(new Intent("DESTINATION_GUESS"));
                    } else if (tvContents == tvVote) {
                        JumpTo.getInstance().commonJump(context, MainActivity.class);
                        getActivity().sendBroadcast(new Intent("DESTINATION_VOTE"));
                    } else {
                        JumpTo.getInstance().commonJump(context, jumpClass);
                    }
                }
            });

        } else {
            tvFinish.setBackgroundResource(R.drawable.so_greyda_3);
            tvFinish.setTextColor(getResColor(R.color.grey_99));
            tvFinish.setText("已完成");
        }
    }

    /**
     * 每日签到
     */
    public void checkinToday() {
        SummerParameter parameter = Const.getPostParameters();
        parameter.putLog("签到");
        parameter.setDisableCache();
        parameter.disableToast();
        requestData(REQUEST_CHECK_TODAY, CheckInfo.class, parameter, Server.CHECK_TODAY, true);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_task;
    }

    /**
     * Inflates a task row, appends it to the container so rows appear in call order, and returns
     * the row root with its three text views. INVISIBLE, unlike GONE, keeps the button's space so
     * the rows line up.
     */
    private Object[] addUserNameView(String type, boolean showFinish) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_task_item, null);
        llContainr.addView(view);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        tvName.setText(type);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView tvFinish = (TextView) view.findViewById(R.id.tv_finish);
        TextView[] texts = {tvName, tvContent, tvFinish};
        if (!showFinish) {
            tvFinish.setVisibility(View.INVISIBLE);
        }
        return new Object[]{view, texts};
    }

    /**
     * Hands the base group fragment the scroll view that holds the task list.
     */
    @Override
    public View getScrollableView() {
        return svContainer;
    }

}
