/*
 * Shows a fixed set of submission guidelines in one text view. The base activity takes the title
 * and layout from setTitleId and setContentView, and initData looks up the view and fills it;
 * neither the click handler nor dealDatas does anything.
 */
package com.fx.hxq.ui.mine;

import android.view.View;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.ui.base.BaseActivity;

/**
 * Title: SubmitNewsNoticeActivity
 * 提交动态的公告
 */
public class SubmitNewsNoticeActivity extends BaseActivity implements
        View.OnClickListener {
    /**
     * The whole notice is one constant string, and its "\n" breaks set the paragraph layout, so
     * editing the wording means editing this literal.
     */
    private String noticeText = "一：版权保护　\n" +
            "1.投稿欢迎原创作品，如非原创请注明出处。\n" +
            "\n" +
            "2.非原创作品如未注明出处造成侵权或者不良后果，投稿人将承担相应责任，火星圈将删除相关链接。\n" +
            "\n" +
            "3.发布内容请积极正面禁止抹黑或攻击别的爱豆，在尊重爱豆隐私的前提下和谐言论。\n" +
            "\n" +
            "二：投稿分类\n" +
            "1.追星故事：讲述你和爱豆之间不得不说的故事，分享追星经历。\n" +
            "\n" +
            "2.现场直击：一手热图热频，奔波在前线的追星大大最受欢迎！\n" +
            "\n" +
            "3.深入点评：辣语点评，深入透视，娱乐圈的这些事，你怎么看？\n" +
            "\n" +
            "4.全面盘点：关于明星的所有事上到作品下到穿搭，角度够新全都行！\n" +
            "\n" +
            "5.爱豆美文：生日、纪念日、单纯想安利，世界上真的有那么好的人。\n" +
            "\n" +
            "三：审核说明\n" +
            "1.必要情况下，后台小编将会对大家的投稿进行相应的修改再发布，请大家谅解。\n" +
            "2.投稿后，请耐心等待审核，审核成功会发送提示，谢谢大家支持。\n" +
            "\n" +
            "火星圈感谢每一位火星人的参与，一起成长，一起填充我们的故事。";

    private TextView text_content;

    @Override
    protected void dealDatas(int requestCode, Object obj) {

    }

    @Override
    protected int setTitleId() {
        return R.string.account_submit_news_notice;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_submit_news_notice;
    }

    @Override
    protected void initData() {
        setByIdAndListener();
    }

    /**
     * Runs from initData, so the layout returned by setContentView has to contain
     * R.id.text_content or the lookup returns null and setText fails.
     */
    private void setByIdAndListener() {
        text_content = (TextView) findViewById(R.id.text_content);
        text_content.setText(noticeText);
    }

    @Override
    public void onClick(View v) {
    }
}
