/*
 * Builds ten task rows in a scrolling list, then asks the server for the tasks of the category
 * given at creation and fills in each row whose code it knows. initView inflates every row first
 * and keeps each as a name, content and button TextView triple, and only then calls loadData. The
 * response comes back through dealDatas as request type 0. injectDataToView matches each item's
 * code to one row and one activity to open. Rows that get no matching item keep only their label.
 */
package com.fx.hxq.ui.mine.task;

import android.content.Intent;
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
import com.fx.hxq.ui.MainActivity;
import com.fx.hxq.ui.ask.AskActivity;
import com.fx.hxq.ui.group.BaseGroupFragment;
import com.fx.hxq.ui.mine.account.AccountSettingActivity;
import com.fx.hxq.ui.mine.account.BindPhoneActivity;
import com.fx.hxq.ui.mine.account.CertificationActivity;
import com.fx.hxq.ui.mine.user.EditUserNameActivity;
import com.fx.hxq.ui.mine.user.UserHobiitActivity;
import com.fx.hxq.ui.mine.user.UserInfoActivity;
import com.fx.hxq.ui.web.StarIndexActivity;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;

import java.util.List;

public class TaskNewFragment extends BaseGroupFragment{
    @BindView(R.id.ll_containr)
    LinearLayout llContainr;
    @BindView(R.id.sv_container)
    ScrollView svContainer;
    /**
     * Each array is the triple returned by addUserNameView: index 0 is the name, 1 the reward text
     * and 2 the finish button.
     */
    TextView [] tvBindPhone,tvBindEmail,tvBindWechat,tvIdCert,tvJoinGroup,tvHasAvatar,
            tvHasName,tvHobbit,tvStarV,tvFan;
    /**
     * Category sent with the request, read back from the arguments that create wrote.
     */
    int curPosition;

    /**
     * Stores the position under JumpTo.TYPE_INT; initView reads it through getArguments, so the
     * fragment must be built here for that read to find it.
     */
    public static TaskNewFragment create(int curPosition) {
        TaskNewFragment f = new TaskNewFragment();
        Bundle args = new Bundle();
        args.putInt(JumpTo.TYPE_INT, curPosition);
        f.setArguments(args);
        return f;
    }

    @Override
    protected void initView(View view) {
        curPosition=getArguments().getInt(JumpTo.TYPE_INT);
        // Rows are appended to llContainr in call order, so this sequence sets the on-screen
        // order; these labels show until injectView replaces them with the server's task name.
        tvBindPhone=addUserNameView("绑定手机");
        tvBindEmail=addUserNameView("绑定邮箱");

        tvBindWechat =addUserNameView("绑定微信");
        tvIdCert =addUserNameView("实名认证");
        tvJoinGroup =addUserNameView("加入3个圈子");
        tvHasAvatar =addUserNameView("上传头像");
        tvHasName =addUserNameView("填写昵称");
        tvHobbit =addUserNameView("设置兴趣");
        tvFan =addUserNameView("获得闯关称号“饭圈萌粉”");
        tvStarV =addUserNameView("拥有一支星指数");
        // Runs after every row exists, because injectView indexes into these arrays.
        loadData();
    }



    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void loadData() {
        SummerParameter parameter = Const.getPostParameters();
        // TaskSpecialFragment calls the same endpoint; only the category value and the log label
        // differ.
        parameter.put("category",curPosition);
        parameter.putLog("每日任务");
        // Request type 0 is what routes the reply to case 0 in dealDatas, and TaskInfo.class names
        // the item type to parse.
        requestData(0, TaskInfo.class, parameter, Server.SERVER + "xuser/support/tasks", true);
    }

    @Override
    protected void dealDatas(int type, Object obj) {
        switch (type){
            case 0:
                // Unchecked cast that relies on request type 0 always yielding a list of TaskInfo.
                List<TaskInfo> data= (List<TaskInfo>) obj;
                injectDataToView(data);
                break;
        }
    }


    /**
     * Null data leaves every row as built, codes outside 10 to 19 are skipped, and a repeated code
     * rewrites the same row so the last item's text wins.
     */
    private void injectDataToView(List<TaskInfo> data) {
        if(data!=null){
            for (TaskInfo item:data){
                int code=item.getCode();
                switch (code){
                    case 10:
                        injectView(tvBindPhone,item,BindPhoneActivity.class);
                        break;
                    case 11:
                        injectView(tvBindEmail,item,AccountSettingActivity.class);
                        break;
                    case 12:
                        injectView(tvBindWechat,item,AccountSettingActivity.class);
                        break;
                    case 13:
                        injectView(tvIdCert,item,CertificationActivity.class);
                        break;
                    case 14:
                        // MainActivity is passed here, but injectView handles code 14 separately
                        // on click.
                        injectView(tvJoinGroup,item, MainActivity.class);
                        break;
                    case 15:
                        injectView(tvHasAvatar,item, UserInfoActivity.class);
                        break;
                    case 16:
                        injectView(tvHasName,item, EditUserNameActivity.class);
                        break;
                    case 17:
                        injectView(tvHobbit, item, UserHobiitActivity.class);
                        break;
                    case 18:
                        injectView(tvFan, item, AskActivity.class);
                        break;
                    case 19:
                        injectView(tvStarV, item, StarIndexActivity.class);
                        break;
                }
            }
        }
    }

    private void injectView(final TextView[] tvContents, final TaskInfo info, final Class<?> jumpClass){
        STextUtils.setSpliceText(tvContents[0],info.getName());
        // Award type 2 gets the prefix 积分+ and any other type gets 点券+; for example, type 2 with
        // 50 points shows 积分+50.
        tvContents[1].setText((info.getAwardType()==2?"积分+":"点券+")+info.getAwardPoint());
        final TextView tvFinish= (TextView) tvContents[2];
        // Any non-zero value takes the completed branch, which sets no click listener.
        if(info.getCompleteTargetPoint()==0){ //未完成
            tvFinish.setBackgroundResource(R.drawable.so_redff61_3);
            tvFinish.setTextColor(getResColor(R.color.white));
            tvFinish.setText("去完成");
            tvFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After opening MainActivity, code 14 also sends a broadcast with action
                    // JUMPT_FRAGMENT and TYPE_INT extra 1 for any registered receiver to act on.
                    if(info.getCode()==14){
                        JumpTo.getInstance().commonJump(context,MainActivity.class); //加入圈子
                        Intent intent=new Intent("JUMPT_FRAGMENT");
                        intent.putExtra(JumpTo.TYPE_INT,1);
                        context.sendBroadcast(intent);
                    }else{
                        JumpTo.getInstance().commonJump(context,jumpClass);
                    }
                }
            });
        }else{
            tvFinish.setBackgroundResource(R.drawable.so_greyda_3);
            tvFinish.setTextColor(getResColor(R.color.grey_99));
            tvFinish.setText("已完成");
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_task;
    }

    /**
     * Inflates view_task_item without a parent, appends it to llContainr, and returns [name,
     * content, finish]; llContainr must already be bound when this runs.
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
