/*
 * A screen, built entirely in code, for editing the relationship text between the user and a star.
 * It is prefilled from a UserAffinityInfo carried in the launching intent. Under the text field, a
 * live "n/10" counter and a two-column grid of quick-pick labels from ResourceData.AFFINITS are
 * shown; tapping a label copies it into the field. The title bar's Save button posts the text and
 * the xuserId with request code 0. dealDatas then returns the text and id to the caller through
 * the activity result and closes the screen.
 */
package com.fx.hxq.ui.mine.user;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.common.constant.ResourceData;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.mine.bean.UserAffinityInfo;
import com.fx.hxq.ui.mine.bean.UserTagInfo;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.utils.SViewUtils;
import com.talrarel.helper.view.NRecycleView;

import java.util.List;

public class UserAffinityActivity extends BaseActivity {
    TextView tvMineTitle;
    EditText edtContent;
    TextView tvRecTitle;
    NRecycleView recAffinitys;
    TextView btnSend;
    /**
     * Read from the launching intent in initData; when it is null, Save shows an error toast and
     * closes without sending.
     */
    UserAffinityInfo userAffinityInfo;

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        switch (requestCode) {
            case 0:
                SUtils.makeToast(context, "修改成功");
                Intent intent = new Intent();
                intent.putExtra(JumpTo.TYPE_STRING, edtContent.getText().toString());
                intent.putExtra(JumpTo.TYPE_LONG, userAffinityInfo.getXuserId());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    protected List<UserTagInfo> getDatas(Object obj) {
        List<UserTagInfo> recTags = (List<UserTagInfo>) obj;
        return recTags;
    }

    @Override
    protected int setTitleId() {
        return R.string.title_affinity;
    }

    @Override
    protected int setContentView() {
        // No layout id is supplied here; all content is added to flContainer in initData.
        return 0;
    }

    @Override
    protected void initData() {
        userAffinityInfo = (UserAffinityInfo) JumpTo.getObject(this);
        ScrollView scrollView = new ScrollView(context);
        flContainer.addView(scrollView);
        LinearLayout llParent = new LinearLayout(context);
        llParent.setOrientation(LinearLayout.VERTICAL);
        flContainer.setBackgroundColor(getResColor(R.color.grey_f1));
        scrollView.addView(llParent);
        tvMineTitle = addTitleView(llParent, "我和明星的关系");
        View view = LayoutInflater.from(context).inflate(R.layout.view_custom_editview, null);
        edtContent = (EditText) view.findViewById(R.id.edt_content);
        edtContent.setHint("关系最多10个字");
        // The field is prefilled before the TextWatcher is attached, so the counter does not
        // reflect the prefilled text until the next edit.
        if (userAffinityInfo != null) {
            STextUtils.setNotEmptText(edtContent, userAffinityInfo.getRelationship());
        }
        final TextView tvLimit = (TextView) view.findViewById(R.id.tv_limit);
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reports the current length over 10, for example "3/10" for three characters.
                // Text set by the quick-pick labels updates it too.
                tvLimit.setText(editable.toString().length() + "/10");
            }
        });
        llParent.addView(view);
        tvRecTitle = addTitleView(llParent, "快速选择");
        recAffinitys = new NRecycleView(context);
        recAffinitys.setGridView(2);
        // This local flContainer hides the inherited field for the rest of the method; the labels
        // go into this new white box, not the screen container.
        FrameLayout flContainer = new FrameLayout(context);
        flContainer.setBackgroundColor(getResColor(R.color.white));
        llParent.addView(flContainer);
        int count = ResourceData.AFFINITS.length;
        // Two columns share the screen width minus getDip(40). For example, with a width of 1080
        // and getDip(40) giving 120, each label is 480 wide. The right column then starts at 480
        // plus getDip(15), which is 525 when getDip(15) gives 45.
        final int childWidth = (SUtils.screenWidth - SUtils.getDip(context, 40)) / 2;
        final int childHeight = SUtils.getDip(context, 28);
        final int margin5 = SUtils.getDip(context, 5);
        final int margin10 = SUtils.getDip(context, 10);
        final int marginLeft = childWidth + SUtils.getDip(context, 15);
        flContainer.setPadding(margin10, margin10, margin10, margin10);
        for (int i = 0; i < count; i++) {
            final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(childWidth, childHeight);
            TextView tvContent = new TextView(context);
            tvContent.setTextColor(getResColor(R.color.grey_33));
            tvContent.setBackgroundResource(R.drawable.so_white_st1_greye1);
            tvContent.setGravity(Gravity.CENTER);
            final String info = ResourceData.AFFINITS[i];
            tvContent.setText(info);
            flContainer.addView(tvContent);
            // Labels are placed by margins inside the FrameLayout. Index i goes to row i/2; even
            // indexes sit at margin5 and odd ones at marginLeft. For example, i = 3 lands in row
            // 1, right column, with topMargin = childHeight + margin10.
            int level = i / 2;
            if (i % 2 == 0) {
                params.leftMargin = margin5;
            } else {
                params.leftMargin = marginLeft;
            }
            params.topMargin = (childHeight + margin10) * level;
            tvContent.setLayoutParams(params);
            tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A quick pick replaces the whole field text, and SUtils.setSelection is then
                    // applied to the field.
                    edtContent.setText(info);
                    SUtils.setSelection(edtContent);
                }
            });
        }
        // btn_right is looked up from the activity's own view tree, not from the views built
        // above.
        btnSend = (TextView) findViewById(R.id.btn_right);
        btnSend.setVisibility(View.VISIBLE);
        btnSend.setText("保存");
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userAffinityInfo == null) {
                    SUtils.makeToast(context, "系统错误");
                    finish();
                    return;
                }
                loadData();
            }
        });

    }

    @Override
    protected void loadData() {
        // The text is sent as it stands, possibly empty; the response comes back to dealDatas
        // under request code 0.
        SummerParameter parameter = Const.getPostParameters();
        parameter.putLog("更改亲密方式");
        parameter.put("affinity", edtContent.getText().toString());
        parameter.put("xuserId", userAffinityInfo.getXuserId());
        requestData(0, BaseResp.class, parameter, Server.SERVER + "user/home/updateAffinity", true);
    }


    /**
     * Adds a title row 36 high to the parent, with 14sp grey text and left padding of getDip(15).
     * The row is added before sizing and then returned, so callers can keep a reference.
     */
    private TextView addTitleView(ViewGroup llParent, String title) {
        TextView tvTitle = new TextView(context);
        llParent.addView(tvTitle);
        SViewUtils.setViewHeight(tvTitle, 36);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvTitle.setPadding(SUtils.getDip(context, 15), 0, 0, 0);
        tvTitle.setGravity(Gravity.CENTER_VERTICAL);
        tvTitle.setTextColor(context.getResources().getColor(R.color.grey_66));
        tvTitle.setText(title);
        return tvTitle;
    }
}
