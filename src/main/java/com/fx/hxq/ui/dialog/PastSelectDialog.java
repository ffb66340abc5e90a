/*
 * Bottom dialog that lets the user pick a past ranking period from a TextSelectView and reports
 * the highlighted index to a listener. initView builds one title per RankListInfo, using weekly or
 * monthly formatting depending on isWeek. The confirm button passes back the highlight position,
 * which lines up with the index into the list given to the constructor.
 */
package com.fx.hxq.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fx.hxq.R;
import com.fx.hxq.ui.fun.bean.RankListInfo;
import com.talrarel.helper.base.dialog.BaseBottomDialog;
import com.talrarel.helper.utils.STimeUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.TextSelectView;

import java.util.ArrayList;
import java.util.List;

public class PastSelectDialog extends BaseBottomDialog {
    @BindView(R.id.sv_content)
    TextSelectView svContent;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    private List<RankListInfo> mRankListInfos;
    private OnPastSelectListener mOnPastSelectListener;
    private boolean isWeek;

    public PastSelectDialog(@NonNull Context context, boolean isWeek, List<RankListInfo> rankListInfos, OnPastSelectListener listener) {
        super(context);
        mRankListInfos = rankListInfos;
        mOnPastSelectListener = listener;
        this.isWeek = isWeek;
    }

    @Override
    public int setContainerView() {
        return R.layout.dialog_past_select;
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this);
        this.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the confirm button does nothing, not even dismiss; otherwise
                // the dialog closes before the callback runs.
                if (mOnPastSelectListener != null) {
                    dismiss();
                    mOnPastSelectListener.onPastSelected(svContent.getHighlightPosition());
                }
            }
        });
        List<String> rankListTitles = new ArrayList<>(mRankListInfos.size());
        // Entry 0 always gets the current-period label regardless of its data, and only entries
        // from index 1 are formatted; an empty list still yields one title.
        if (isWeek) {
            rankListTitles.add("本周");
            for (int i = 1; i< mRankListInfos.size(); i++) {
                RankListInfo info = mRankListInfos.get(i);
                // Weekly titles combine the period id with start and end times formatted as
                // yyyy.MM.dd; for example, id 12 gives 第12期 followed by the two dates joined by a
                // dash.
                rankListTitles.add(String.format("第%d期 %s-%s", info.getId(), SUtils.getDayWithFormat("yyyy.MM.dd", info.getStartTime()), SUtils.getDayWithFormat("yyyy.MM.dd", info.getEndTime())));
            }
        } else {
            rankListTitles.add("本月");
            for (int i = 1; i< mRankListInfos.size(); i++) {
                RankListInfo info = mRankListInfos.get(i);
                // Monthly titles use only the start time, formatted as year and month.
                rankListTitles.add(STimeUtils.getDayWithFormat("yyyy年MM月", info.getStartTime()));
            }
        }
        svContent.setTexts(rankListTitles);
    }

    public interface OnPastSelectListener {
        void onPastSelected(int position);
    }
}
