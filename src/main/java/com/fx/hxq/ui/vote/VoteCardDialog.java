/*
 * Bottom dialog that lists the user's prop entries in a recycler and shows their summed num after
 * a label. The list is passed to the constructor and is read only in initView, after the views are
 * bound.
 */
package com.fx.hxq.ui.vote;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fx.hxq.R;
import com.fx.hxq.ui.starwar.bean.StarPropInfo;
import com.talrarel.helper.base.dialog.BaseBottomDialog;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.NRecycleView;

import java.util.List;

public class VoteCardDialog extends BaseBottomDialog {
    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.tv_ticket_num)
    TextView tvTicketNum;
    @BindView(R.id.rv_content)
    NRecycleView rvContent;
    private List<StarPropInfo> mInfos;

    public VoteCardDialog(@NonNull Context context,List<StarPropInfo> infos) {
        super(context);
        mInfos=infos;
    }

    @Override
    public int setContainerView() {
        return R.layout.dialog_vote_card;
    }

    @Override
    public void initView(View rootView) {
        // Binding must come first, because btnClose, rvContent and tvTicketNum are null until it
        // runs.
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        VoteCardAdapter voteCardAdapter=new VoteCardAdapter(context);
        rvContent.setList();
        rvContent.setCommonDividerGrey(SUtils.getDip(context, 15), SUtils.getDip(context, 15));
        rvContent.setAdapter(voteCardAdapter);
        // The adapter gets the list even when it is null or empty, and the empty case is handled
        // just below.
        voteCardAdapter.notifyDataChanged(mInfos);
        // Sums num over all entries, so entries with 2 and 3 give 5. A null or empty list leaves 0
        // and shows the empty view instead.
        int ticketNum=0;
        if(!SUtils.isEmptyArrays(mInfos)){
            for(StarPropInfo starPropInfo:mInfos){
                ticketNum=ticketNum+starPropInfo.getNum();
            }
        }else {
            rvContent.showEmptyView();
        }
        tvTicketNum.setText(context.getString(R.string.label_my_vote_card)+ticketNum);
    }
}
