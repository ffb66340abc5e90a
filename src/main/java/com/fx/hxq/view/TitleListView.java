/*
 * Shows a titled section whose list holds at most mMaxCount items, 3 by default, next to a "more"
 * button. refresh hides the whole view when the data is empty. Otherwise it truncates the list and
 * passes it to the adapter, and, while auto-hide is on, it shows "more" only when items were cut
 * off. setListAdapter must be called before refresh with an SRecycleMoreAdapter or
 * SRecycleAdapter, because updateAdapter casts to one of them.
 */
package com.fx.hxq.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fx.hxq.R;
import com.talrarel.helper.recycle.SRecycleAdapter;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.NRecycleView;

import java.util.List;

public class TitleListView extends LinearLayout {
	private TextView tvTitle;
	private TextView tvMore;
	private NRecycleView nvContent;
	private RecyclerView.Adapter mAdapter;
	private int mMaxCount;
	private boolean mAutoHideForMoreButton;

	public TitleListView(Context context) {
		this(context, null);
	}

	public TitleListView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TitleListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		LayoutInflater.from(context).inflate(R.layout.view_list_more, this);
		setOrientation(VERTICAL);
		mMaxCount = 3;
		tvMore = SUtils.findView(this, R.id.btn_more);
		tvTitle = SUtils.findView(this, R.id.tv_name);
		nvContent = SUtils.findView(this, R.id.vp_mars);
		nvContent.setListInScrollView();
		mAutoHideForMoreButton = true;
	}

	public void setTitle(int title) {
		tvTitle.setText(title);
	}

	/**
	 * Auto-hide stays on here, so the next refresh may set the button's visibility again.
	 */
	public void setMoreButtonHide(boolean hide) {
		tvMore.setVisibility(hide ? GONE : VISIBLE);
	}

	/** Sets the more button's visibility and stops refresh from changing it. */
	public void setMoreButtonAlwaysHide(boolean hide){
		tvMore.setVisibility(hide ? GONE : VISIBLE);
		mAutoHideForMoreButton = false;
	}

	public void setAutoHideForMoreButton(boolean autoHide) {
		mAutoHideForMoreButton = autoHide;
	}

	public void setOnMoreClickListener(OnClickListener listener) {
		tvMore.setOnClickListener(listener);
	}

	public void setListAdapter(RecyclerView.Adapter adapter) {
		mAdapter = adapter;
		nvContent.setAdapter(mAdapter);
	}

	/**
	 * Takes effect at the next refresh. A negative value makes subList throw once any data is
	 * passed.
	 */
	public void setMaxCount(int maxCount) {
		mMaxCount = maxCount;
	}

	public void refresh(List datas) {
		if (SUtils.isEmptyArrays(datas)) {
			setVisibility(GONE);
		} else {
			setVisibility(VISIBLE);
			// Example with mMaxCount 3: five items pass subList(0, 3), a view backed by datas, and
			// show "more", while three items pass the whole list and hide it.
			if (datas.size() > mMaxCount) {
				if (mAutoHideForMoreButton) {
					tvMore.setVisibility(VISIBLE);
				}
				updateAdapter(datas.subList(0, mMaxCount));
			} else {
				if (mAutoHideForMoreButton) {
					tvMore.setVisibility(GONE);
				}
				updateAdapter(datas);
			}
		}
	}

	private void updateAdapter(List datas) {
		// Any other adapter type fails the cast, and with no adapter set the null reference fails
		// on the call, so an adapter of one of these two types must be set first.
		if (mAdapter instanceof SRecycleMoreAdapter) {
			((SRecycleMoreAdapter) mAdapter).notifyDataChanged(datas);
		} else {
			((SRecycleAdapter) mAdapter).notifyDataChanged(datas);
		}
	}
}
