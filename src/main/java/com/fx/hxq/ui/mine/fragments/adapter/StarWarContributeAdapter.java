/*
 * Binds StarWarContribute rows into the star-war record layout through StarWarsListAdapter.Holder,
 * so both adapters share one row layout and its four text views. The tab type given to the
 * constructor picks, for every row, which time is shown, what status text appears and whether a
 * tap opens StarWarDetailActivity.
 */
package com.fx.hxq.ui.mine.fragments.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fx.hxq.R;
import com.fx.hxq.ui.mine.bean.StarWarContribute;
import com.fx.hxq.ui.starwar.StarWarDetailActivity;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;

/**
 * The star wars the user proposed, for one tab (StarWarContribute.TYPE_*: generated, auditing,
 * waiting, invalid): the question, both sides, the stake and the time that matters for the tab;
 * invalid ones show why. Generated star wars open on tap.
 */
public class StarWarContributeAdapter extends SRecycleMoreAdapter {

    /**
     * Fixed per adapter; compared with the StarWarContribute.TYPE_ constants.
     */
    private short mType;

    public StarWarContributeAdapter(Context context, short type) {
        super(context);
        mType = type;
        setShowEmptyView();
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        // Holder is package-private in StarWarsListAdapter, and this adapter can use it because
        // both are in the same package.
        return new StarWarsListAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.item_star_war_record, parent, false));
    }

    @Override
    public void bindContentView(RecyclerView.ViewHolder holder, int position) {
        StarWarsListAdapter.Holder hd = (StarWarsListAdapter.Holder) holder;
        final StarWarContribute info = (StarWarContribute) items.get(position);
        SUtils.setNotEmptText(hd.tvTitle, info.getTitle());
        // Missing side titles become empty strings instead of the word null.
        hd.tvDesc.setText("红方: " + nonNull(info.getTrueTitle()) + "  蓝方: " + nonNull(info.getFalseTitle()));
        long time;
        String status;
        // Each case falls back to createdTime when its own time is not positive. Example: on the
        // generated tab, a finishedTime of 0 with a createdTime of T shows T.
        switch (mType) {
            case StarWarContribute.TYPE_GENERATED:
                time = info.getFinishedTime() > 0 ? info.getFinishedTime() : info.getCreatedTime();
                status = "已生成";
                break;
            case StarWarContribute.TYPE_WAIT:
                time = info.getAuditTime() > 0 ? info.getAuditTime() : info.getCreatedTime();
                status = "待应战";
                break;
            case StarWarContribute.TYPE_INVALIDATE:
                time = info.getCreatedTime();
                // The server's failType text replaces 已失效 when it is present.
                status = STextUtils.isEmpty(info.getFailType()) ? "已失效" : info.getFailType();
                break;
            // Any type not matched above, including auditing, shows the creation time and 审核中.
            default:
                time = info.getCreatedTime();
                status = "审核中";
                break;
        }
        // Example: a startXingValue of 50 appends 押注50积分 after the time.
        hd.tvTime.setText(SUtils.getDayWithFormat("yyyy-MM-dd HH:mm", time) + "  押注" + info.getStartXingValue() + "积分");
        hd.tvStatus.setText(status);
        if (mType == StarWarContribute.TYPE_GENERATED) {
            hd.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpTo.getInstance().commonJump(context, StarWarDetailActivity.class, info.getId());
                }
            });
        } else {
            hd.itemView.setOnClickListener(null);
        }
    }

    /**
     * Used only for the two side titles.
     */
    private static String nonNull(String text) {
        return text == null ? "" : text;
    }
}
