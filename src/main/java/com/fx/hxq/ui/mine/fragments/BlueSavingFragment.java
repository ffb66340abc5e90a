/*
 * Sends two requests that share one list view: a detail request whose result fills a header of
 * totals, and a paged supporters request whose rows go under that header. loadData sends both on
 * page 0 and only the supporters request afterwards, while the scroll listener reaches later pages
 * by calling requestSupporters alone. dealDatas tells the replies apart by request code, keeps the
 * detail in mDetailInfo for both the header and the saving dialog, and hands supporter pages to
 * handleViewData. Until setUserName is called, the dialog is given a null name.
 */
package com.fx.hxq.ui.mine.fragments;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.group.BaseGroupFragment;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.mine.bean.BlueSavingDetailInfo;
import com.fx.hxq.ui.mine.bean.BlueSavingSupportInfo;
import com.fx.hxq.ui.mine.dialog.SavingDialog;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.NRecycleView;

/**
 * "储蓄" tab of a fan club's page: the club's saved points (total, used, from activities) with a
 * button that opens SavingDialog to save points into it, and below the ranking of its supporters.
 * The club's user id comes in the arguments under JumpTo.TYPE_LONG.
 */
public class BlueSavingFragment extends BaseGroupFragment {

    /**
     * Request codes passed with each request and handed back to dealDatas; REQUEST_SUPPORTERS is
     * also what the scroll listener checks with isRequesting.
     */
    private static final short REQUEST_DETAIL = 0;
    private static final short REQUEST_SUPPORTERS = 1;
    private static final int COUNT_EVERY_PAGE = 20;

    private NRecycleView nvContainer;
    private TextView tvSavingTotal;
    private TextView tvSavingDesc;
    private SavingAdapter mAdapter;
    private long mUserId;
    private String mUserName;
    /**
     * Last detail reply. It is null until one arrives, and until then every count shown or passed
     * to the dialog is 0.
     */
    private BlueSavingDetailInfo mDetailInfo;

    @Override
    protected int setContentView() {
        return R.layout.view_nrecyleview;
    }

    @Override
    protected void initView(View view) {
        // Without arguments the id is 0.
        mUserId = getArguments() == null ? 0 : getArguments().getLong(JumpTo.TYPE_LONG);
        nvContainer = (NRecycleView) view.findViewById(R.id.sv_container);
        nvContainer.setBackgroundColor(getResColor(R.color.grey_f1));
        nvContainer.setList();
        // Inflated with no parent and given to the adapter as its head view, so the totals sit
        // above the ranking in the same list.
        View header = LayoutInflater.from(context).inflate(R.layout.header_blue_saving, null);
        tvSavingTotal = (TextView) header.findViewById(R.id.tv_saving_total);
        tvSavingDesc = (TextView) header.findViewById(R.id.tv_saving_desc);
        Button btnSaving = (Button) header.findViewById(R.id.btn_saving);
        btnSaving.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUtils.onClick("fans_group_saving", mUserId);
                // The dialog opens only when jumpToLogin returns false.
                if (!BaseUtils.jumpToLogin(context)) {
                    // The dialog gets the club's current total, or 0 if the detail has not loaded
                    // yet.
                    int total = mDetailInfo == null ? 0 : mDetailInfo.getTotalXingValue();
                    new SavingDialog(context, mUserName, mUserId, total).show();
                }
            }
        });
        mAdapter = new SavingAdapter(context, header);
        mAdapter.setShowEmptyView();
        nvContainer.setAdapter(mAdapter);
        nvContainer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Scrolling down to within the last two rows asks for the next page of supporters.
                if (dy > 0 && !isRequesting(REQUEST_SUPPORTERS) && manager.findLastCompletelyVisibleItemPosition() >= manager.getItemCount() - 2) {
                    // pageIndex moves before the call so requestSupporters sends the new page;
                    // only the supporters request goes out, so the header is not reloaded.
                    pageIndex++;
                    requestSupporters();
                }
            }
        });
        // Fills the header with zeros before any reply arrives.
        showDetail();
        loadData();
    }

    /**
     * The club's name, shown in the saving dialog.
     */
    public void setUserName(String name) {
        mUserName = name;
    }

    /**
     * Reloads from the first page.
     */
    public void refreshData() {
        // Resetting to 0 makes loadData fetch the detail again, so a refresh updates both the
        // totals and the ranking.
        pageIndex = 0;
        loadData();
    }

    @Override
    public void loadData() {
        // Only the first page brings the totals; later pages only add supporters.
        if (pageIndex == 0) {
            SummerParameter parameter = Const.getPostParameters();
            parameter.put("userId", mUserId);
            parameter.putLog("粉丝团储蓄");
            requestData(REQUEST_DETAIL, BlueSavingDetailInfo.class, parameter, Server.with("fansGroup/saving"), true);
        }
        requestSupporters();
    }

    private void requestSupporters() {
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("userId", mUserId);
        // Sends the current pageIndex, so callers set it first.
        parameter.put("page", pageIndex);
        parameter.put("count", COUNT_EVERY_PAGE);
        parameter.putLog("粉丝团储蓄榜");
        requestData(REQUEST_SUPPORTERS, BlueSavingSupportInfo.class, parameter, Server.with("fansGroup/support/list"), true);
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        switch (requestCode) {
            case REQUEST_DETAIL:
                // A reply of another type leaves the previous detail and header as they were.
                if (obj instanceof BlueSavingDetailInfo) {
                    mDetailInfo = (BlueSavingDetailInfo) obj;
                    showDetail();
                }
                break;
            case REQUEST_SUPPORTERS:
                handleViewData(obj, nvContainer);
                break;
        }
    }

    private void showDetail() {
        // Each count falls back to 0 when no detail has arrived. Example: total 120, used 20 and
        // activity 30 give the total-title string followed by 120积分, then the line 已使用 20 积分 |
        // 活动获得 30 积分.
        int total = mDetailInfo == null ? 0 : mDetailInfo.getTotalXingValue();
        int used = mDetailInfo == null ? 0 : mDetailInfo.getUsedXingValue();
        int activity = mDetailInfo == null ? 0 : mDetailInfo.getActivityXingValue();
        STextUtils.setSpliceText(tvSavingTotal, getString(R.string.title_saving_total) + " ", total + "积分");
        tvSavingDesc.setText("已使用 " + used + " 积分 | 活动获得 " + activity + " 积分");
    }

    @Override
    public View getScrollableView() {
        return nvContainer;
    }

    /**
     * Supporter ranking rows: rank, avatar, name and the points saved; a tap opens the user.
     */
    private static class SavingAdapter extends SRecycleMoreAdapter {

        /**
         * The head view is the totals header built in initView.
         */
        SavingAdapter(Context context, View headView) {
            super(context, headView);
        }

        @Override
        public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
            return new Holder(LayoutInflater.from(context).inflate(R.layout.item_blue_saving, parent, false));
        }

        @Override
        public void bindContentView(RecyclerView.ViewHolder holder, int position) {
            Holder hd = (Holder) holder;
            // position is used as an index into items, so it counts supporter rows only.
            final BlueSavingSupportInfo info = (BlueSavingSupportInfo) items.get(position);
            // A rank of 0 means the server sent none, so the list position is shown.
            int rank = info.getRankIndex() > 0 ? info.getRankIndex() : position + 1;
            // Example: the third row with a rank of 0 shows 3.
            hd.tvRank.setText(String.valueOf(rank));
            SUtils.setPic(hd.ivAvatar, info.getUserImg());
            SUtils.setNotEmptText(hd.tvName, info.getUsername());
            hd.tvValue.setText(info.getSupportXingValue() + "积分");
            hd.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseUtils.jumpToUser(context, info.isFansGroup(), info.getUserId());
                }
            });
        }

        /**
         * Looks up the four row views once per inflated row, so binding does no view lookups.
         */
        private static class Holder extends RecyclerView.ViewHolder {
            TextView tvRank;
            ImageView ivAvatar;
            TextView tvName;
            TextView tvValue;

            Holder(View itemView) {
                super(itemView);
                tvRank = (TextView) itemView.findViewById(R.id.tv_rank);
                ivAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
                tvName = (TextView) itemView.findViewById(R.id.tv_name);
                tvValue = (TextView) itemView.findViewById(R.id.tv_value);
            }
        }
    }
}
