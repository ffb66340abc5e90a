/*
 * Shows two submission tasks and a footnote line, then fetches the task list for the category
 * given at creation and fills each row whose code is 20 or 21. initView builds the rows before
 * loadData, and the reply arrives in dealDatas as request type 0. Unlike TaskNewFragment, a row
 * here has no completed state: its button always opens the submission screen. The reward text is
 * shown as an approximate count of points per submission.
 */
package com.fx.hxq.ui.mine.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.ask.SubmitQuestionActivity;
import com.fx.hxq.ui.group.BaseGroupFragment;
import com.fx.hxq.ui.mine.SubmitNewsActivity;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.utils.SViewUtils;

import java.util.List;

public class TaskSpecialFragment extends BaseGroupFragment{
    @BindView(R.id.ll_containr)
    LinearLayout llContainr;
    @BindView(R.id.sv_container)
    ScrollView svContainer;
    /**
     * Triples of name, content and finish TextViews, in the order addUserNameView returns them.
     */
    TextView [] tvSubmit,tvQuestion;
    int curPosition;
    long xUserId;

    public static TaskSpecialFragment create(int curPosition) {
        TaskSpecialFragment f = new TaskSpecialFragment();
        Bundle args = new Bundle();
        args.putInt(JumpTo.TYPE_INT, curPosition);
        f.setArguments(args);
        return f;
    }

    @Override
    protected void initView(View view) {
        curPosition=getArguments().getInt(JumpTo.TYPE_INT);
        tvSubmit=addUserNameView("用户投稿");
        tvQuestion=addUserNameView("问答出题");
        // Passing false skips the divider, so only the note text is added, below both rows.
        addTitleView("审核通过后，根据内容质量给予点券奖励",false);
        loadData();
    }

    /**
     * With addLine true, a 1-pixel grey_f1 divider with a 15 dp top margin goes in before the
     * title.
     */
    private void addTitleView(String title,boolean addLine) {
        if(addLine){
            View line=new View(context); //添加线条顶部
            line.setBackgroundColor(getResColor(R.color.grey_f1));
            llContainr.addView(line);
            SViewUtils.setViewHeight(line,1);
            SViewUtils.setViewMargin(line,SUtils.getDip(context,15), SViewUtils.SDirection.TOP);
        }
        TextView tvTitle=new TextView(context);
        tvTitle.setText(title);
        tvTitle.setTextColor(getResColor(R.color.grey_66));
        llContainr.addView(tvTitle);
        // The container itself also gets a 15 dp top margin here, not only the title; dp values
        // are converted through SUtils.getDip.
        SViewUtils.setViewMargin(llContainr,SUtils.getDip(context,15), SViewUtils.SDirection.TOP);
        SViewUtils.setViewMargin(tvTitle,SUtils.getDip(context,15), SViewUtils.SDirection.TOP);
        SViewUtils.setViewMargin(tvTitle,SUtils.getDip(context,15), SViewUtils.SDirection.BOTTOM);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void loadData() {
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("category",curPosition);
        parameter.putLog("特殊任务");
        // Request type 0 ties the reply to case 0 in dealDatas.
        requestData(0, TaskInfo.class, parameter, Server.SERVER + "xuser/support/tasks", true);
    }

    @Override
    protected void dealDatas(int type, Object obj) {
        switch (type){
            case 0:
                List<TaskInfo> data= (List<TaskInfo>) obj;
                injectDataToView(data);
                break;
        }
    }


    /**
     * Null data changes nothing, and codes other than 20 and 21 are ignored.
     */
    private void injectDataToView(List<TaskInfo> data) {
        if(data!=null){
            for (TaskInfo item:data){
                int code=item.getCode();
                switch (code){
                    case 20:
                        injectView(tvSubmit,item, SubmitNewsActivity.class);
                        break;
                    case 21:
                        injectView(tvQuestion,item, SubmitQuestionActivity.class);
                        break;
                }
            }
        }
    }

    private void injectView(final TextView[] tvContents, final TaskInfo info, final Class<?> jumpClass){
        STextUtils.setSpliceText(tvContents[0],info.getName());
        // Passes the pieces 约, the point count and 点券/篇 to setSpliceText; for 30 points the middle
        // piece is "30".
        STextUtils.setSpliceText(tvContents[1],"约",""+info.getAwardPoint(),"点券/篇");
        final TextView tvFinish= (TextView) tvContents[2];
        // The listener is set whatever the task's completion value, so the button always opens
        // jumpClass.
        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpTo.getInstance().commonJump(context,jumpClass);
            }
        });
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_task;
    }

    /**
     * Same row builder as in TaskNewFragment: it inflates view_task_item, appends it to llContainr
     * and returns [name, content, finish].
     */
    private TextView [] addUserNameView(String type) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_task_item, null);
        llContainr.addView(view);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        tvName.setText(type);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView tvFinish= (TextView) view.findViewById(R.id.tv_finish);
        TextView[] texts={tvName,tvContent,tvFinish};
        return texts;
    }

    @Override
    public View getScrollableView() {
        return svContainer;
    }
}
