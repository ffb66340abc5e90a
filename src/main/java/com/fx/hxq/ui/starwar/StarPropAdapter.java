/*
 * Lists the given props, drawing each row from a StarPropInfo: an icon chosen by its code, its
 * integral as a points label, and its num as the owned count. selectIndex is the only state
 * besides the list. Binding highlights the row at that index. A tap moves the selection there,
 * refreshes all rows and sends the prop's code to the listener. getPropIcon is static and
 * package-visible, so other classes in this package can reuse the same code-to-icon mapping.
 */
package com.fx.hxq.ui.starwar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.ui.starwar.bean.StarPropInfo;
import com.talrarel.helper.recycle.SRecycleAdapter;

import java.util.List;

/**
 * Props to throw in a star war: icon by prop code, price in points and how many the user owns.
 * Nothing is selected at first (getSelectIndex -1); a tap selects the prop and reports its code.
 */
public class StarPropAdapter extends SRecycleAdapter {
    private OnPropClickListener listener;
    private int selectIndex = -1;

    public StarPropAdapter(Context context, List<StarPropInfo> props, OnPropClickListener listener) {
        super(context);
        if (props != null) {
            // A null list leaves items as the base adapter set it, instead of replacing it with
            // null.
            items = props;
        }
        this.listener = listener;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * Icon of a prop code, as the star-war screen draws thrown props.
     */
    static int getPropIcon(String code) {
        // Null and any code not listed below map to the same default icon, so an unknown code
        // still draws something.
        if (code == null) {
            return R.drawable.xingzhan_tenman;
        }
        switch (code) {
            case "X007":
                return R.drawable.xingzhan_cuizu;
            case "X008":
                return R.drawable.xingzhan_taohua;
            case "X010":
                return R.drawable.xingzhan_cai;
            case "X011":
                return R.drawable.xingzhan_zhizhuwang;
            case "X012":
                return R.drawable.xingzhan_jidan;
            default:
                return R.drawable.xingzhan_tenman;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_star_prop, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TabViewHolder hd = (TabViewHolder) holder;
        final StarPropInfo info = (StarPropInfo) items.get(position);
        hd.ivIcon.setImageResource(getPropIcon(info.getCode()));
        // The values are appended as they are, with no formatting; for example, integral 10 shows
        // "10积分" and num 3 shows "拥有3".
        hd.tvName.setText(info.getIntegral() + "积分");
        hd.tvNum.setText("拥有" + info.getNum());
        // Background and text colour both depend on selectIndex. Every bind sets them for both
        // cases, so a recycled view never keeps its earlier highlight.
        hd.llParent.setBackgroundResource(position == selectIndex ? R.drawable.so_white_st1_greye1 : R.drawable.trans);
        hd.tvName.setTextColor(getResourceColor(position == selectIndex ? R.color.red_d4 : R.color.grey_33));
        hd.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the index is stored. The whole list is refreshed because rebinding is what
                // paints the new selected row and clears the old one.
                selectIndex = position;
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onProp(info.getCode());
                }
            }
        });
    }

    private class TabViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivIcon;
        private TextView tvName, tvNum;
        private LinearLayout llParent;

        public TabViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_nav);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvNum = (TextView) itemView.findViewById(R.id.tv_num);
            llParent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
        }
    }

    public interface OnPropClickListener {
        void onProp(String code);
    }
}
