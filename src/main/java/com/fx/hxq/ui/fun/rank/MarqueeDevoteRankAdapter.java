/*
 * Feeds a MarqueeRecycleView with one text row per contributor, or with one fixed invitation row.
 * The noDevote flag switches between the two modes: setNoDevote turns it on, and notifyDataChanged
 * with a new list turns it off before the superclass takes the list. Item count and binding both
 * read the same flag, so they agree on the mode.
 */
package com.fx.hxq.ui.fun.rank;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.ui.fun.bean.UxUserIndexsBean;
import com.fx.hxq.ui.mine.bean.UserBaseInfo;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.view.MarqueeRecycleView;

import java.util.List;

/**
 * Scrolling line of the latest contributors to one star ("小明 贡献了120星值"). With no
 * contributors (setNoDevote) it scrolls a single invitation to contribute instead.
 */
public class MarqueeDevoteRankAdapter extends MarqueeRecycleView.MarqueeAdapter {
    /**
     * Only its realname is read, and only for the invitation line.
     */
    private UxUserIndexsBean mStar;
    private boolean noDevote;

    public MarqueeDevoteRankAdapter(Context context, UxUserIndexsBean star) {
        super(context);
        this.mStar = star;
    }

    @Override
    public void notifyDataChanged(List<?> list) {
        // Cleared before the superclass refreshes, so the new list is bound as contributors
        // instead of staying hidden behind the invitation.
        noDevote = false;
        super.notifyDataChanged(list);
    }

    /**
     * Shows the no-contributor line.
     */
    public void setNoDevote() {
        noDevote = true;
        notifyDataSetChanged();
    }

    @Override
    protected int getMarqueeItemCount() {
        // Reports one row even when items is empty, so the marquee still has something to scroll.
        return noDevote ? 1 : super.getMarqueeItemCount();
    }

    @Override
    protected RecyclerView.ViewHolder onMarqueeCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_profit, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    protected void onMarqueeBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        TabViewHolder hd = (TabViewHolder) holder;
        if (noDevote) {
            String name = mStar != null && mStar.getRealname() != null ? mStar.getRealname() : "TA";
            hd.tvContent.setText("还没有人贡献星值，快来为" + name + "打call吧");
            return;
        }
        // The cast requires the list passed to notifyDataChanged to hold UserBaseInfo, even though
        // the star itself is a UxUserIndexsBean.
        UserBaseInfo info = (UserBaseInfo) items.get(index);
        String name = info.getRealName() == null ? "" : info.getRealName();
        String content = name + " 贡献了" + info.getIndexValue() + "星值";
        // Colors characters 0 to name.length() with red_d4, so only the name is highlighted; for
        // "小明" that is the first two characters. A null name becomes "", and then no characters
        // are colored.
        STextUtils.setSpannableView(content, hd.tvContent, 0, name.length(), getResourceColor(R.color.red_d4));
    }

    private class TabViewHolder extends RecyclerView.ViewHolder {
        private TextView tvContent;

        public TabViewHolder(View itemView) {
            super(itemView);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
