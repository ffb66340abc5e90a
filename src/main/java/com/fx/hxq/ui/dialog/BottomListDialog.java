package com.fx.hxq.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fx.hxq.R;
import com.talrarel.helper.base.dialog.BaseBottomDialog;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.view.NRecycleView;

/**
 * Bottom sheet with an optional title bar (cancel, title, finish), a list of rows and an optional
 * bottom line of text.
 * <p>
 * The setters may be called before show(): their values are kept and applied once the views
 * exist. A row tap goes to the listener set with setListener, which is read at tap time, so it may
 * also be set after show(). With setStringType() the rows are a plain menu and the caller closes
 * the dialog; otherwise a tap marks the row as chosen and closes the dialog.
 * Subclasses fill the sheet in init() and may put their own adapter in setAdapter().
 */
public class BottomListDialog extends BaseBottomDialog {

    protected NRecycleView nvContainer;
    private View rlTop;
    private TextView tvTitle;
    private TextView tvCancel;
    private TextView tvFinish;
    private TextView tvBottomContent;

    private String[] mDatas;
    private OnSimpleClickListener mListener;
    private boolean mStringType;
    private String mTopTitle;
    private String mBottomContent;
    private int mTopVisibility = View.VISIBLE;
    private int mBottomVisibility = View.VISIBLE;
    private boolean mShowCancelView;
    private int mSelectedIndex = -1;

    public BottomListDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int setContainerView() {
        return R.layout.dialog_bottom_list;
    }

    @Override
    public void initView(View view) {
        nvContainer = (NRecycleView) view.findViewById(R.id.nv_container);
        rlTop = view.findViewById(R.id.rl_top);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvFinish = (TextView) view.findViewById(R.id.tv_finish);
        tvBottomContent = (TextView) view.findViewById(R.id.tv_bottom_content);
        nvContainer.setList();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog();
            }
        });
        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFinishClick();
            }
        });
        setCanceledOnTouchOutside(true);
        init();
        refreshViews();
        setAdapter(new ListAdapter());
    }

    /**
     * Hook for subclasses to configure the sheet before the list is filled.
     */
    protected void init() {
    }

    /**
     * Puts the rows into the list. Subclasses may replace the adapter with their own.
     */
    protected void setAdapter(RecyclerView.Adapter adapter) {
        nvContainer.setAdapter(adapter);
    }

    /**
     * The finish button of the title bar; closes the sheet.
     */
    protected void onFinishClick() {
        cancelDialog();
    }

    private void refreshViews() {
        if (rlTop == null) {
            return;
        }
        rlTop.setVisibility(mTopVisibility);
        tvTitle.setText(mTopTitle == null ? "" : mTopTitle);
        tvCancel.setVisibility(mShowCancelView ? View.VISIBLE : View.GONE);
        tvBottomContent.setVisibility(mBottomVisibility);
        tvBottomContent.setText(mBottomContent == null ? "" : mBottomContent);
    }

    public void setDatas(String[] datas) {
        mDatas = datas;
        if (nvContainer != null && nvContainer.getAdapter() != null) {
            nvContainer.getAdapter().notifyDataSetChanged();
        }
    }

    public void setListener(OnSimpleClickListener listener) {
        mListener = listener;
    }

    /**
     * Rows become a plain menu: a tap only reports the position.
     */
    public void setStringType() {
        mStringType = true;
    }

    public void setTopTitle(String title) {
        mTopTitle = title;
        refreshViews();
    }

    public void setBottomContent(String content) {
        mBottomContent = content;
        refreshViews();
    }

    /**
     * Visibility of the title bar (View.VISIBLE, View.GONE ...).
     */
    public void showTopContent(int visibility) {
        mTopVisibility = visibility;
        refreshViews();
    }

    /**
     * Visibility of the bottom text line.
     */
    public void showBottomContent(int visibility) {
        mBottomVisibility = visibility;
        refreshViews();
    }

    public void setShowCancelView(boolean show) {
        mShowCancelView = show;
        refreshViews();
    }

    private class ListAdapter extends RecyclerView.Adapter<RowHolder> {

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_bottom_list, parent, false);
            return new RowHolder(view);
        }

        @Override
        public void onBindViewHolder(RowHolder holder, int position) {
            final int index = position;
            holder.tvName.setText(mDatas[position]);
            // The first row needs no separator above it.
            holder.line.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            holder.tvName.setTextColor(ContextCompat.getColor(context,
                    !mStringType && position == mSelectedIndex ? R.color.red_d4 : R.color.grey_33));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!mStringType) {
                        mSelectedIndex = index;
                        notifyDataSetChanged();
                    }
                    if (mListener != null) {
                        mListener.onClick(index);
                    }
                    if (!mStringType) {
                        cancelDialog();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mDatas == null ? 0 : mDatas.length;
        }
    }

    private static class RowHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        View line;

        RowHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            line = itemView.findViewById(R.id.line);
        }
    }
}
