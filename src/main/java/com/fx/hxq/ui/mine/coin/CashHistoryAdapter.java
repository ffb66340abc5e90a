/*
 * Binds each untyped record into one item_record row. firstText picks the title, number reads the
 * time and the amount, and bindContentView turns these into text and a sign. Both helpers try
 * their keys in the order given and take the first usable value, so a record holding several of
 * those keys uses the earliest one. A list item that is not a Map gets an empty title and no time,
 * and shows "+0" on the income or all tab and "-0" on the expense tab.
 */
package com.fx.hxq.ui.mine.coin;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fx.hxq.R;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.SUtils;

import java.util.Map;

/**
 * Point-coupon or points history records: what the change was for, when, and the amount, "+" for
 * income and "-" for expense. The records come as plain JSON objects (the history page keeps its
 * content untyped), read here by key. type is the tab: 0 income, 1 expense, 2 all (sign from the
 * amount itself).
 */
public class CashHistoryAdapter extends SRecycleMoreAdapter {

    private static final int TYPE_INCOME = 0;
    private static final int TYPE_DISBURCE = 1;

    private int mType;

    public CashHistoryAdapter(Context context, int type) {
        super(context);
        mType = type;
        setShowEmptyView();
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_record, parent, false));
    }

    @Override
    public void bindContentView(RecyclerView.ViewHolder holder, int position) {
        Holder hd = (Holder) holder;
        Object item = items.get(position);
        // Anything other than a Map becomes null, which both helpers treat as having no values.
        Map<?, ?> record = item instanceof Map ? (Map<?, ?>) item : null;
        String title = firstText(record, "title", "content", "remark", "description");
        // The double is cast to long, which drops any fraction. The result is 0 when neither key
        // holds a number.
        long time = (long) number(record, "createdTime", "time");
        double amount = number(record, "value", "amount", "point");
        hd.tvTitle.setText(title);
        // A time of 0 or below is shown as blank rather than as a date near the epoch.
        hd.tvTime.setText(time > 0 ? SUtils.getDayWithFormat("yyyy-MM-dd HH:mm", time) : "");
        // The income tab always shows "+" and the expense tab always "-". The all tab follows the
        // amount's sign, and an amount of 0 counts as income. Example: on the all tab, amount
        // -12.6 is not income; Math.round gives -13, and the row shows "-13".
        boolean income = mType == TYPE_INCOME || (mType != TYPE_DISBURCE && amount >= 0);
        // Math.round rounds halves up, so -2.5 becomes -2 and is shown as 2. The sign shown comes
        // only from income, never from the amount itself.
        long value = Math.abs(Math.round(amount));
        hd.tvValue.setText((income ? "+" : "-") + value);
        hd.tvValue.setTextColor(getResourceColor(income ? R.color.red_d4 : R.color.grey_33));
    }

    private static String firstText(Map<?, ?> record, String... keys) {
        if (record != null) {
            for (String key : keys) {
                Object value = record.get(key);
                // Empty strings are skipped just like null, so a blank title falls through to
                // content, then remark, then description.
                if (value != null && value.toString().length() > 0) {
                    return value.toString();
                }
            }
        }
        return "";
    }

    private static double number(Map<?, ?> record, String... keys) {
        if (record != null) {
            for (String key : keys) {
                Object value = record.get(key);
                // Number values are used as they are; any other non-null value is parsed from its
                // text, so "12.5" reads as 12.5.
                if (value instanceof Number) {
                    return ((Number) value).doubleValue();
                }
                if (value != null) {
                    try {
                        return Double.parseDouble(value.toString());
                    } catch (NumberFormatException e) {
                        // Not a number; the next key is tried.
                    }
                }
            }
        }
        // Reached when the record is null or no key yields a number, for example when every value
        // is non-numeric text.
        return 0;
    }

    private static class Holder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvTime, tvValue;

        Holder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvValue = (TextView) itemView.findViewById(R.id.tv_value);
        }
    }
}
