/*
 * Bottom dialog listing reward rules in a two-column grid inside a rounded, bordered panel. The
 * rule list comes in through the constructor and is handed unchanged to an adapter when initView
 * runs. The close button only dismisses the dialog.
 */
package com.fx.hxq.ui.dialog.rule;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fx.hxq.R;
import com.fx.hxq.ui.group.support.bean.AwardRuleInfo;
import com.talrarel.helper.base.dialog.BaseBottomDialog;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.NRecycleView;
import com.talrarel.helper.view.RoundLinearLayout;

import java.util.List;

/**
 * 打赏规则
 */
public class AwardRuleDialog extends BaseBottomDialog {
    
    
    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.ll_content)
    RoundLinearLayout llContent;
    @BindView(R.id.nv_rule)
    NRecycleView nvRule;


    private List<AwardRuleInfo> mRuleInfos;
    /**
     * The list is stored by reference, so changes the caller makes before initView runs will show
     * up in the grid.
     */
    public AwardRuleDialog(@NonNull Context context, List<AwardRuleInfo> ruleInfos) {
        super(context);
        this.mRuleInfos = ruleInfos;
    }

    @Override
    public int setContainerView() {
        return R.layout.dialog_award_rule;
    }

    @Override
    public void initView(View view) {
        // Binding has to come before every line below, since they all use the bound fields.
        ButterKnife.bind(this);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        llContent.setRadius(SUtils.getDip(context,SUtils.getDip(context, 8)));
        // The border and the grid divider share one grey and a one-dip width, so the panel outline
        // and the cell lines match.
        llContent.setBorderColor(ContextCompat.getColor(context, R.color.grey_33));
        llContent.setBorderWidth(SUtils.getDip(context, 1));
        nvRule.setGridView(2);
        nvRule.setGridDivider(ContextCompat.getColor(context, R.color.grey_33), SUtils.getDip(context, 1));
        AwardRuleAdapter adapter = new AwardRuleAdapter(context);
        nvRule.setAdapter(adapter);
        // The data is handed over only after the adapter is attached. A null list is passed
        // through as it is, and the adapter decides how to treat it.
        adapter.notifyDataChanged(mRuleInfos);
    }
}
