/*
 * Shows one of two fixed rule texts. The title string passed in the intent is put into both the
 * content title and the toolbar title view, then matched against two exact titles to pick either
 * the question-setting rules or the answering rules. Nothing is loaded from the network, so
 * dealDatas and loadData stay empty.
 */
package com.fx.hxq.ui.discover;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fx.hxq.R;
import com.fx.hxq.ui.base.BaseActivity;
import com.talrarel.helper.utils.JumpTo;

public class RuleActivity extends BaseActivity {

    @BindView(R.id.text_content)
    TextView textContent;
    @BindView(R.id.text_title)
    TextView textTitle;

    String tagTitle = "";
    String content1 = "1、出题时，可以自定义题目难度，根据所选难度高低冻结对应的积分。答题者回答出题者题目时，根据答题情况支付或者获得答题者对应的积分\n\n" +
            "2、出题时，答案输入框内只能输入汉字\n\n" +
            "3、出题后，将有火星圈工作人员进行审核，题目通过后进入问答擂台的题库中\n\n" +
            "4、请确保题目没有涉黄、广告、暴力、政治等问题，否则无法通过火星圈的审核，并保留追究的权利\n\n" +
            "5、请保证答案的正确性，如果故意填写错误答案，经核实后，将对账户进行处罚，扣除账户非法所得的积分。\n";
    String content2 = "1.选择明星后，开始回答与这个明星相关的题目。\n\n" +
            "2.答题模式分为2种，一种普通答题考验自己对明星的了解程度，对与错都不会涉及积分。另一种是问答擂台，里面的题目会有积分悬赏，答对获得积分，答错扣除积分。注意：答题前注意该套题目的分值。\n\n" +
            "3.问答擂台存在难度选择，难度越高能获得的积分也就也多，当然答错了要扣除对应的积分。\n\n" +
            "4.问答擂台中，有3个道具可供使用，跳过、消字、复活，可以在你答不出问题的时候给予一些帮助哦！\n\n" +
            "5.问答擂台的题目被正确回答后，会进入普通问答题库。\n\n" +
            "6.在问答擂台中发现违规的题目，会进行删除，同时情节严重者，会将盈利得来的积分全部扣除。所以在填写题目的时候，不要乱填写哦！\n";

    @Override
    protected int setTitleId() {
        return R.string.title_questionnaire;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_rule;
    }

    @Override
    protected void initData(){
        // Binding here fills textTitle and textContent before the lines below use them.
        ButterKnife.bind(this);
        tagTitle = JumpTo.getString(this);
        textTitle.setText(tagTitle);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(tagTitle);

        // The match is an exact string comparison; any other title leaves textContent with
        // whatever the layout gives it.
        if(tagTitle.equals("出题规则")){
            textContent.setText(content1);
        } else if(tagTitle.equals("问答规则")){
            textContent.setText(content2);
        }
    }

    @Override
    protected void dealDatas(int requestCode, Object object){

    }

    @Override
    public void handleMsg(int id, Object str) {
        super.handleMsg(id, str);
    }

    @Override
    public void loadData(){


    }

}
