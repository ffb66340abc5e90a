/*
 * Shows one submitted feedback and its reply. initData reads the feedback id passed by the
 * launching screen and shows the highlighted prompt, then loadData posts the id to the feedback
 * reply endpoint. dealDatas fills tvFeedback with the response's content and tvReply with its
 * remark.
 */
package com.fx.hxq.ui.mine;

import android.widget.TextView;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.mine.bean.FeedbackReplyInfo;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;

public class FeedbackReplyActivity extends BaseActivity {

    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.tv_reply)
    TextView tvReply;
    private long mFeedbackId;

    @Override
    protected int setTitleId() {
        return R.string.feedback;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_feedback_reply;
    }

    @Override
    protected void initData() {
        // The id must be read before loadData, because the request sends it as "id".
        mFeedbackId = JumpTo.getLong(this);
        // Same highlighted prompt sentence as on the feedback entry screen.
        STextUtils.setSpannableView("你也可以添加微信号“sample1”，直接向小编说出你的建议哦", tvTip, 10, 17,getResColor(R.color.red_d4));
        loadData();
    }

    @Override
    protected void loadData() {
        SummerParameter p = Const.getPostParameters();
        p.put("id", mFeedbackId);
        requestData(FeedbackReplyInfo.class, p, Server.FEEDBACK_REPLY, true);
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {

        FeedbackReplyInfo replyInfo = (FeedbackReplyInfo) obj;
        tvFeedback.setText(replyInfo.getContent());
        tvReply.setText(replyInfo.getRemark());

    }
}
