/*
 * Binds StarWarsInfo bets into the star-war record row and defines the Holder that
 * StarWarContributeAdapter also uses. The status given to the constructor applies to the whole
 * list, but a row also counts as finished when its own status is 3, so a finished bet shows its
 * result on any tab.
 */
package com.fx.hxq.ui.mine.fragments.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.ui.mine.bean.StarWarsInfo;
import com.fx.hxq.ui.starwar.StarWarDetailActivity;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;

/**
 * The user's star-war bets for one tab (status 1 running, 2 waiting for the result, 3 finished):
 * the star war, the side backed and the points bet, the bet time, and the state; finished wars
 * show the points won or lost. A tap opens the star war.
 */
public class StarWarsListAdapter extends SRecycleMoreAdapter {

    /**
     * Checked against both the tab status and each row's own status.
     */
    private static final int STATUS_FINISHED = 3;

    private int mStatus;

    public StarWarsListAdapter(Context context, int status) {
        super(context);
        mStatus = status;
        setShowEmptyView();
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_star_war_record, parent, false));
    }

    @Override
    public void bindContentView(RecyclerView.ViewHolder holder, int position) {
        Holder hd = (Holder) holder;
        final StarWarsInfo info = (StarWarsInfo) items.get(position);
        SUtils.setNotEmptText(hd.tvTitle, info.getTitle());
        // Without a supported side, the text starts with the stake. Example: side A with 100 gives
        // 支持: A  投入100积分; no side gives 投入100积分.
        String side = STextUtils.isEmpty(info.getSupportTitle()) ? "" : "支持: " + info.getSupportTitle() + "  ";
        hd.tvDesc.setText(side + "投入" + info.getBetValue() + "积分");
        hd.tvTime.setText(SUtils.getDayWithFormat("yyyy-MM-dd HH:mm", info.getBetDate()));
        if (mStatus == STATUS_FINISHED || info.getStatus() == STATUS_FINISHED) {
            // userBetResult: the backed side won.
            hd.tvStatus.setText(info.isUserBetResult() ? "赢得" + info.getGainValue() + "积分" : "未获胜");
        } else {
            // A null or empty statusDesc sets empty text, so a recycled row does not keep an old
            // status.
            hd.tvStatus.setText(STextUtils.isEmpty(info.getStatusDesc()) ? "" : info.getStatusDesc());
        }
        hd.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the star war using the id from getgEventId.
                JumpTo.getInstance().commonJump(context, StarWarDetailActivity.class, info.getgEventId());
            }
        });
    }

    /**
     * Package-private so that StarWarContributeAdapter can build and bind the same row.
     */
    static class Holder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvDesc, tvTime, tvStatus;

        Holder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
        }
    }
}
