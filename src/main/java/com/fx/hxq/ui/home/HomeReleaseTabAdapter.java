/*
 * Shows four fixed release choices as icon and name rows and, on a tap, logs it, tells the
 * listener, then opens the matching screen. The row's position picks the name, icon, click mark
 * and screen, so all of them are parallel by index. Nothing opens when the login check stops it,
 * and a star war opens only when the points check passes.
 */
package com.fx.hxq.ui.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.ui.ask.SubmitQuestionActivity;
import com.fx.hxq.ui.group.AllGroupActivity;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.mine.SubmitNewsActivity;
import com.fx.hxq.ui.starwar.StirupStarwarActivity;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.recycle.SRecycleAdapter;
import com.talrarel.helper.utils.JumpTo;

/**
 * The release choices of the release sheet: start a star war, submit a quiz question, submit
 * news, post a topic in a circle. Every choice needs a login; a star war also needs the points
 * stake. A tap tells the listener, which closes the sheet.
 */
public class HomeReleaseTabAdapter extends SRecycleAdapter {

    /**
     * The three arrays are read by the same position and match the cases in release, so a choice
     * added to one array needs the same index in the others and in the switch.
     */
    private static final String[] NAMES = {"发起星战", "我要出题", "我要投稿", "发布话题"};
    private static final int[] ICONS = {R.drawable.wanle_icon_xingzhan, R.drawable.wanle_icon_answer,
            R.drawable.me_icon_writershut, R.drawable.circle_icon_release};
    private static final String[] CLICK_MARKS = {"home_release_starwar", "home_release_question",
            "home_release_news", "home_release_topic"};

    private OnSimpleClickListener mListener;

    public HomeReleaseTabAdapter(Context context, OnSimpleClickListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        // The row count comes from NAMES alone; the base adapter's items are not used.
        return NAMES.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_release_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Holder hd = (Holder) holder;
        hd.tvName.setText(NAMES[position]);
        hd.ivIcon.setImageResource(ICONS[position]);
        hd.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUtils.onClick(CLICK_MARKS[position]);
                // The listener runs before release, so the sheet closes even when the login or
                // points check then stops the release.
                if (mListener != null) {
                    mListener.onClick(position);
                }
                release(position);
            }
        });
    }

    private void release(int position) {
        // A true result from jumpToLogin ends here, so no release screen opens.
        if (BaseUtils.jumpToLogin(context)) {
            return;
        }
        switch (position) {
            case 0:
                // cheakIntegral opens its own prompt when the points are not enough.
                if (!BaseUtils.cheakIntegral(context)) {
                    // Only a false result from cheakIntegral opens the star war screen.
                    JumpTo.getInstance().commonJump(context, StirupStarwarActivity.class);
                }
                break;
            case 1:
                JumpTo.getInstance().commonJump(context, SubmitQuestionActivity.class);
                break;
            case 2:
                JumpTo.getInstance().commonJump(context, SubmitNewsActivity.class);
                break;
            case 3:
                // Posting a topic opens the list of all circles rather than an editor, so the user
                // picks a circle first.
                JumpTo.getInstance().commonJump(context, AllGroupActivity.class);
                break;
        }
    }

    private static class Holder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvName;

        Holder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
