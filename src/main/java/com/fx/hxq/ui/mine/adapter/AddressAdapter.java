/*
 * Shows delivery addresses. bindContentView fills each row from an AddressInfo: the area and
 * street are joined into one line, and isDefaulted picks the check icon, label and colour. Taps on
 * the default mark and on the edit button go to one OnEditClickListener, which receives the row
 * position and does nothing if no listener is set. getSelectedPosition scans the list for the
 * first default address.
 */
package com.fx.hxq.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.ui.mine.bean.AddressInfo;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;

/**
 * Delivery addresses: name, phone and full address, with a "default" mark that can be tapped to
 * make the address the default, and an edit button. The default address is the selected one.
 */
public class AddressAdapter extends SRecycleMoreAdapter {

    public interface OnEditClickListener {
        /**
         * The default mark of the address at position was tapped.
         */
        void onAddressClick(int position);

        void onEditClick(int position);
    }

    /**
     * May be null, in which case both taps are ignored.
     */
    private OnEditClickListener mOnEditClickListener;

    public AddressAdapter(Context context) {
        super(context);
    }

    public void setOnEditClickListener(OnEditClickListener listener) {
        mOnEditClickListener = listener;
    }

    /**
     * Position of the default address, or 0 when none is marked default.
     */
    public int getSelectedPosition() {
        // Returns the first match. With defaults false, true, true it returns 1.
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                if (((AddressInfo) items.get(i)).isDefaulted()) {
                    return i;
                }
            }
        }
        // Zero is also returned for an empty or null list, so the caller cannot tell "first row is
        // default" apart from "no default".
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_address, parent, false));
    }

    @Override
    public void bindContentView(RecyclerView.ViewHolder holder, final int position) {
        Holder hd = (Holder) holder;
        AddressInfo info = (AddressInfo) items.get(position);
        hd.tvName.setText(info.getRealName());
        hd.tvMobile.setText(info.getMobile());
        // A space is added only after a non-null area. Area "X" with address "Y" gives "X Y", a
        // null area gives just "Y", and both null give an empty text.
        String area = info.getArea() == null ? "" : info.getArea() + " ";
        hd.tvAddress.setText(area + (info.getAddress() == null ? "" : info.getAddress()));
        boolean isDefault = info.isDefaulted();
        // Icon, label and colour all follow the same flag, so a row never mixes the default and
        // non-default looks.
        hd.ivDefault.setImageResource(isDefault ? R.drawable.check : R.drawable.uncheck);
        hd.tvDefault.setText(isDefault ? "默认地址" : "设为默认");
        hd.tvDefault.setTextColor(getResourceColor(isDefault ? R.color.red_d4 : R.color.grey_66));
        // New listeners are set on every bind, and each replaces the one left by the row's
        // previous item. The position captured is the one this bind received.
        hd.llDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnEditClickListener != null) {
                    mOnEditClickListener.onAddressClick(position);
                }
            }
        });
        hd.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnEditClickListener != null) {
                    mOnEditClickListener.onEditClick(position);
                }
            }
        });
    }

    /**
     * Holds the row's views, looked up once per inflated row.
     */
    private static class Holder extends RecyclerView.ViewHolder {
        TextView tvName, tvMobile, tvAddress, tvDefault, tvEdit;
        ImageView ivDefault;
        View llDefault;

        Holder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvMobile = (TextView) itemView.findViewById(R.id.tv_mobile);
            tvAddress = (TextView) itemView.findViewById(R.id.tv_address);
            tvDefault = (TextView) itemView.findViewById(R.id.tv_default);
            tvEdit = (TextView) itemView.findViewById(R.id.tv_edit);
            ivDefault = (ImageView) itemView.findViewById(R.id.iv_default);
            llDefault = itemView.findViewById(R.id.ll_default);
        }
    }
}
