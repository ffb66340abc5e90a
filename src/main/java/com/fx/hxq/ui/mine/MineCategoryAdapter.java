/*
 * Builds the fixed list of rows on the "mine" page, one row for each MineCategoryEnum constant in
 * declaration order. It has no data list of its own: the row count and each row's name and icon
 * come from the enum. Binding sets the unread red dot from HxqUser flags. It also sets a click
 * handler that opens the row's screen and logs an analytics event. Separator lines are shown or
 * hidden by hard-coded positions.
 */
package com.fx.hxq.ui.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.mine.account.AccountSettingActivity;
import com.fx.hxq.ui.mine.bean.MineCategoryEnum;
import com.fx.hxq.ui.mine.mycomment.MyCommentsActivity;
import com.talrarel.helper.recycle.SRecycleAdapter;
import com.talrarel.helper.utils.JumpTo;
import com.umeng.analytics.MobclickAgent;

public class MineCategoryAdapter extends SRecycleAdapter {
    public MineCategoryAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_category, parent, false);
        return new TabViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TabViewHolder hd = (TabViewHolder) holder;
        // The position is used as the enum ordinal, so reordering the constants reorders the rows
        // and moves which rows the position checks at the end of this method affect.
        final MineCategoryEnum mineCategory = MineCategoryEnum.values()[position];
        hd.tvName.setText(context.getResources().getString(mineCategory.nameRes));
        hd.ivIcon.setBackgroundResource(mineCategory.drawableRes);
        // The red point marks unread system messages and comments (HxqUser's flags).
        hd.ima_point.setVisibility(mineCategory == MineCategoryEnum.MineCategoryMessageCenter && HxqUser.HAS_MESSAGE
                || mineCategory == MineCategoryEnum.MineCategoryMyComment && HxqUser.HAS_COMMENT_MSG ? View.VISIBLE : View.GONE);

        hd.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A constant without a case here gets a row that does nothing when tapped.
                switch (mineCategory) {
                    case MineCategoryExchangeShoppingMall:// 积分兑换
                        // The row's shown label is reused as the web page's title. This row logs
                        // through CUtils, while the other rows call MobclickAgent directly.
                        BaseUtils.jumpToWebView(context, Server.EXCHANGE_SHOPPING_MALL, hd.tvName.getText().toString());
                        CUtils.onClick("activity_my_exhcnage_shoppingmall_button");
                        break;

                    case MineCategoryWriterHouse:// 作者屋
                        JumpTo.getInstance().commonJump(context, NewsStateListActivity.class);
                        MobclickAgent.onEvent(context, "activity_my_writers_hut_button");
                        break;

                    case MineCategoryStarwarRecord:// 打榜记录
                        JumpTo.getInstance().commonJump(context, StarWarsListActivity.class);
                        MobclickAgent.onEvent(context, "activity_my_star_wars_button");
                        break;

                    case MineCategoryMyComment:// 我的评论
                        JumpTo.getInstance().commonJump(context, MyCommentsActivity.class);
                        MobclickAgent.onEvent(context, "activity_my_comment_button");
                        break;

                    case MineCategoryMessageCenter:// 消息中心
                        JumpTo.getInstance().commonJump(context, MessageListActivity.class);
                        MobclickAgent.onEvent(context, "activity_my_message_button");
                        break;

                    case MineCategoryFeedback:// 意见反馈
                        JumpTo.getInstance().commonJump(context, AcFeedBack.class);
                        MobclickAgent.onEvent(context, "activity_my_feedback_button");
                        break;

                    case MineCategoryAccountSetting:// 账号设置
                        JumpTo.getInstance().commonJump(context, AccountSettingActivity.class);
                        MobclickAgent.onEvent(context, "activity_my_account_settings_button");
                        break;

                    default:
                        break;
                }
            }
        });

        // The track line is hidden on the last row and on row 4. For example, with seven constants
        // rows 4 and 6 lose it. Both branches set visibility because holders are recycled, and
        // leaving one out would carry over a stale state from an earlier row.
        if (position == getItemCount() - 1 || position == 4) {
            hd.line1.setVisibility(View.GONE);
        } else {
            hd.line1.setVisibility(View.VISIBLE);
        }

        // Only row 5 shows view_line. It is hidden everywhere else for the same reason: holders
        // are recycled.
        if (position == 5) {
            hd.view_line.setVisibility(View.VISIBLE);
        } else {
            hd.view_line.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return MineCategoryEnum.values().length;
    }

    /**
     * Caches the row's views once, so binding does not look them up again.
     */
    private class TabViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivIcon;
        private ImageView ima_point;
        private TextView tvName;
        private RelativeLayout llParent;
        private View line1;
        private View view_line;

        public TabViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_nav);
            ima_point = (ImageView) itemView.findViewById(R.id.ima_point);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            llParent = (RelativeLayout) itemView.findViewById(R.id.rl_parent);
            line1 = itemView.findViewById(R.id.track_line);
            view_line = itemView.findViewById(R.id.view_line);
        }
    }

}
