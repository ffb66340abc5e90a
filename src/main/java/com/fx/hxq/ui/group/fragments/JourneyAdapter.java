/*
 * Turns a list of journey records into timeline rows for a recycler view. The base adapter calls
 * setContentView to inflate a row and bindContentView to fill it from the items list. Each bind
 * formats the route date as MM/dd and compares it with a "today" string captured when the adapter
 * was built. It also sets the type mark, text and user strip, and attaches click handlers that
 * open the detail screen or the full journey list. Only the first row shows the "more" link,
 * unless hideMore is set.
 */
package com.fx.hxq.ui.group.fragments;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fx.hxq.R;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.ui.group.GroupHelper;
import com.fx.hxq.ui.group.bean.JourneyInfo;
import com.fx.hxq.ui.group.journey.JourneyActivity;
import com.fx.hxq.ui.group.journey.JourneyDetailActivity;
import com.fx.hxq.view.JourneyUserLayout;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.STimeUtils;
import com.talrarel.helper.utils.SUtils;

public class JourneyAdapter extends SRecycleMoreAdapter {
    /**
     * Computed once in the constructor, so the "today" highlight follows the day the adapter was
     * created, not the current day at bind time.
     */
    String todayFormat;
    boolean hideMore;//默认不隐藏更多
    /**
     * Not used for display; it is only forwarded to JourneyActivity when the "more" link is
     * tapped.
     */
    long xUserId;

    /**
     * This constructor leaves hideMore false and xUserId 0.
     */
    public JourneyAdapter(Context context) {
        super(context);
        todayFormat = STimeUtils.getDayWithFormat("MM/dd", System.currentTimeMillis());
    }


    public JourneyAdapter(Context context, boolean hideMore, long xUserId) {
        super(context);
        this.hideMore = hideMore;
        todayFormat = STimeUtils.getDayWithFormat("MM/dd", System.currentTimeMillis());
        this.xUserId = xUserId;
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_journey, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindContentView(RecyclerView.ViewHolder holder, int position) {
        ViewHolder hd = (ViewHolder) holder;
        final JourneyInfo info = (JourneyInfo) items.get(position);
        SUtils.setNotEmptText(hd.tvTitle, info.getTitle());
        // Row 0 is the top of the timeline: it hides the line above its dot and is the only row
        // that may show the "more" link.
        if(position==0){
            hd.viewTopLine.setVisibility(View.INVISIBLE);
            hd.llMore.setVisibility(View.VISIBLE);
        }else {
            hd.viewTopLine.setVisibility(View.VISIBLE);
            hd.llMore.setVisibility(View.GONE);
        }
        // Checked after the position branch so that it wins over row 0's VISIBLE setting.
        if(hideMore){
            hd.llMore.setVisibility(View.GONE);
        }
        String formatTime = STimeUtils.getDayWithFormat("MM/dd", info.getRouteDate());
        int routeType = info.getRouteCode();
        new GroupHelper().setJouneyMark(hd.ivMark, routeType);
        STextUtils.setSpannableView(formatTime, hd.tvTime, 2, 3, context.getResources().getColor(R.color.red_d4));
        String weekDay = STimeUtils.getWeekDayZhou(info.getRouteDate());
        // Only month and day are compared, so a route dated on today's MM/dd in another year is
        // also labelled "今天". For example, a route on 05/12 of any year matches when today is
        // 05/12.
        if (formatTime.equals(todayFormat)) {
            weekDay = "今天";
            hd.viewCenter.setBackgroundResource(R.drawable.so_redd4_90);
        } else {
            hd.viewCenter.setBackgroundResource(R.drawable.so_greyca_45);
        }
        hd.tvWeekend.setText(weekDay);
        new GroupHelper().setJouneyTextContent(hd.tvType, routeType);
        hd.tvLocation.setText(info.getAddress());
        hd.tvStarName.setText(info.getRealname());
        // Listeners are replaced on each bind and capture this row's final info, so a recycled
        // holder never opens a previous row's journey.
        hd.llRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUtils.onClick("journey_single", info.getId()+"");
                JumpTo.getInstance().commonJump(context, JourneyDetailActivity.class, info.getId());
            }
        });
        hd.llMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole record plus the xUserId given to the constructor, which is 0
                // when the one-argument constructor was used.
                JumpTo.getInstance().commonJump(context, JourneyActivity.class, info,xUserId);
            }
        });
        // Hands the user list and the total count to the custom layout, which decides how the
        // attendees are drawn.
        hd.llUsers.addUserView(info.getUsers(),info.getTotalCount());
    }


    /**
     * Fields are package-visible so the generated binder can assign them. ButterKnife.bind in the
     * constructor delegates to that binder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_top_line)
        View viewTopLine;
        @BindView(R.id.view_center)
        View viewCenter;
        @BindView(R.id.view_bottom_line)
        View viewBottomLine;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_weekend)
        TextView tvWeekend;
        @BindView(R.id.iv_mark)
        ImageView ivMark;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_right)
        LinearLayout llRight;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.ll_more)
        LinearLayout llMore;
        @BindView(R.id.tv_starname)
        TextView tvStarName;
        @BindView(R.id.ll_users)
        JourneyUserLayout llUsers;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
