/*
 * Binds QueTopicInfo items into item_fun_question cards, showing the title after a coloured "Q:"
 * prefix. Each tap logs the "fun_ask_home" event and then, for a logged-in user, opens
 * AskActivity. The tapped question is not passed along, so every card opens the same screen.
 */
package com.fx.hxq.ui.fun;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.ui.ask.AskActivity;
import com.fx.hxq.ui.fun.bean.QueTopicInfo;
import com.fx.hxq.ui.helper.BaseUtils;
import com.talrarel.helper.recycle.SRecycleAdapter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;

/**
 * Random quiz questions ("Q:" and the title) for the fun tab; a card opens the question home,
 * which needs a login.
 */
public class FunQuestionGalleryAdapter extends SRecycleAdapter {

    public FunQuestionGalleryAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fun_question, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TabViewHolder hd = (TabViewHolder) holder;
        QueTopicInfo info = (QueTopicInfo) items.get(position);
        // Colours characters 0 to 2, the length of the "Q:" prefix, with red_ff6, which lines up
        // only while spliceText puts the prefix first.
        String content = STextUtils.spliceText("Q:", info.getTitle());
        STextUtils.setSpannableView(content, hd.tvTitle, 0, 2, getResourceColor(R.color.red_ff6));
        hd.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is logged before the login check, so taps from logged-out users are
                // counted too.
                CUtils.onClick("fun_ask_home");
                // When jumpToLogin returns true, the tap stops here and AskActivity does not open.
                if (BaseUtils.jumpToLogin(context)) {
                    return;
                }
                // AskActivity opens with no extras, whichever question was tapped.
                JumpTo.getInstance().commonJump(context, AskActivity.class);
            }
        });
    }

    private class TabViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private LinearLayout llParent;

        public TabViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            llParent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
        }
    }
}
