/*
 * Lists related intelligence items using the parent intelligence adapter's row layout and binding.
 * It then paints each row's header container white and shows items dated on the current day as the
 * localized "today" label instead of a yyyy-MM-dd date.
 */
package com.fx.hxq.ui.discover;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fx.hxq.R;
import com.talrarel.helper.utils.SUtils;

/**
 * 关联情报列表
 */
public class RelatedIntelligenceAdapter extends IntelligenceAdapter {

    public RelatedIntelligenceAdapter(Context context) {
        super(context);
        // The current day is computed once here, so every later setDateShow comparison uses the
        // day the adapter was created.
        today = SUtils.getDayWithFormat("yyyy-MM-dd", System.currentTimeMillis());
    }

    @Override
    public void bindContentView(RecyclerView.ViewHolder holder, int position) {
        super.bindContentView(holder, position);
        TabViewHolder hd = (TabViewHolder) holder;
        View view = (View) hd.tvHeaderTitle.getParent();
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
    }

    @Override
    protected void setDateShow(TextView tv, long time) {
        String str = SUtils.getDayWithFormat("yyyy-MM-dd", time);
        if (str.equals(today)) {
            str = context.getString(R.string.title_today);
        }
        tv.setText(str);
    }
}
