/*
 * Bottom sheet that lists RankListInfo entries and reports the row the user last tapped when they
 * confirm. Callers configure it through the setters before it is shown, because initView reads
 * those fields only once while building the views. Row taps from RankListAdapter update
 * selectPosition. The finish button closes the dialog and, 300 ms later, passes that position to
 * the OnSimpleClickListener. The cancel button just closes it.
 */
package com.fx.hxq.ui.fun.rank;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fx.hxq.R;
import com.fx.hxq.ui.fun.bean.RankListInfo;
import com.talrarel.helper.base.dialog.BaseBottomDialog;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.utils.SViewUtils;
import com.talrarel.helper.view.NRecycleView;

import java.util.List;

/**
 * class desc: 底部展开面板
 */
public class ChooseRankListDialog extends BaseBottomDialog {

	@BindView(R.id.tv_top_title)
	TextView tvTopTitle;
	String topTitle;
	@BindView(R.id.tv_finish)
	TextView tvFinish;
	@BindView(R.id.nv_container)
	NRecycleView nvContainer;
	@BindView(R.id.tv_bottom_content)
	TextView tvBottomContent;
	@BindView(R.id.rl_top)
	RelativeLayout rlTop;
	OnSimpleClickListener listener;
	/**
	 * These fields hold View visibility constants. Left unset they are 0, which is View.VISIBLE,
	 * except showBottomContent, which defaults to View.GONE.
	 */
	int showTopContent;
	int showBottomContent = View.GONE;
	String bottomContent;
	int showFinishView;
	SpannableString spannbleString;
	List<RankListInfo> datas;
	/**
	 * This starts at 0, so confirming without tapping any row reports position 0.
	 */
	int selectPosition;

	@BindView(R.id.tv_right)
	TextView tvCancel;

	@Override
	public int setContainerView() {
		return R.layout.strirup_dialog_in;
	}

	public ChooseRankListDialog(@NonNull Context context) {
		super(context);
	}

	public void setTopTitle(String val) {
		topTitle = val;
	}


	public void setListener(OnSimpleClickListener l) {
		listener = l;
	}

	public void showBottomContent(int v) {
		showBottomContent = v;
	}

	public void showFinishContent(int v) {
		this.showFinishView = v;
	}

	public void setBottomContent(String t) {
		bottomContent = t;
	}

	public void setSpannableString(SpannableString ts) {
		spannbleString = ts;
	}

	public void setDatas(List<RankListInfo> datas) {
		this.datas = datas;
	}

	boolean stringType = false;

	public void setStringType() {
		stringType = true;
	}

	@Override
	public void initView(View view) {
		// Bind first, because the @BindView fields are null until here.
		ButterKnife.bind(this);
		setCanceledOnTouchOutside(true);
		tvFinish.setText("确定");
		tvCancel.setVisibility(View.VISIBLE);
		tvFinish.setTextColor(context.getResources().getColor(R.color.red_d4));
		tvTopTitle.setVisibility(View.GONE);

		if (!TextUtils.isEmpty(bottomContent)) {
			this.tvBottomContent.setText(bottomContent);
		}
		// When a spannable is set, it replaces any plain bottomContent text because it is applied
		// second.
		if (spannbleString != null) {
			this.tvBottomContent.setText(spannbleString);
		}
		this.rlTop.setVisibility(showTopContent);
		tvFinish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The callback is delayed 300 ms and posted on rlTop, so it runs after
				// cancelDialog has started closing the dialog. listener and selectPosition are
				// read when it fires, not when the button is tapped.
				rlTop.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (listener != null) {
							listener.onClick(selectPosition);
						}
					}
				}, 300);
				cancelDialog();
			}
		});
		tvFinish.setVisibility(showFinishView);
		tvBottomContent.setVisibility(showBottomContent);
		NRecycleView nvContainer = (NRecycleView) view
				.findViewById(R.id.nv_container);
		nvContainer.setList();
		nvContainer.setCommonDividerGrey(SUtils.getDip(context, 10), SUtils.getDip(context, 10));
		RankListAdapter adapter = new RankListAdapter(context, new OnSimpleClickListener() {
			@Override
			public void onClick(int position) {
				selectPosition = position;
			}
		});
		nvContainer.setAdapter(adapter);
		// Six or more entries fix the list height at 325, so the sheet does not grow with the
		// data. Five or fewer keep the layout's own height.
		if (datas != null && datas.size() > 5) {
			SViewUtils.setViewHeight(nvContainer, 325);
		}
		adapter.notifyDataChanged(datas);
		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				cancelDialog();
			}
		});
	}

	public void showTopContent(int val) {
		showTopContent = val;
	}

}
