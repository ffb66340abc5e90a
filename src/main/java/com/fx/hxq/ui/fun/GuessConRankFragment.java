/*
 * Shows a contribution ranking for each option of a guess event. setOptions() builds one tab
 * TextView per option in llTitle and a matching cache slot in optionRankGroups, then loads the
 * selected option's ranking. loadData() shows a loading dialog and posts the event id, the
 * selected option id, page 0 and count 20 to the contribute-rank endpoint. dealDatas() hides the
 * dialog, caches the list and displays it. setOptions() relies on initView() having run, since it
 * uses the adapter, the dialog and llTitle.
 */
package com.fx.hxq.ui.fun;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseFragment;
import com.fx.hxq.ui.fun.adapter.GuessConRankAdapter;
import com.fx.hxq.ui.fun.bean.GuessOption;
import com.fx.hxq.ui.starwar.bean.TributeInfo;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.LinearItemDecoration;
import com.talrarel.helper.view.LoadingDialog;
import com.talrarel.helper.view.NRecycleView;

import java.util.List;

public class GuessConRankFragment extends BaseFragment {
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.nv_content)
    NRecycleView nvContent;

    private List<GuessOption> mOptions;
    /**
     * Holds one cached ranking list per option index, null until that option's first response;
     * setOptions() replaces it with a new all-null array.
     */
    private List<TributeInfo>[] optionRankGroups;

    private GuessConRankAdapter mRankAdapter;
    private long mId;
    /**
     * Index of the highlighted tab; setOptions() keeps it when it is still in range and otherwise
     * resets it to 0.
     */
    private int mSelectedIndex;
    private LoadingDialog mLoadingDialog;

    @Override
    protected int setContentView() {
        return R.layout.fragment_guess_con_rank;
    }

    @Override
    protected void initView(View v) {
        mId = getLongValue();
        nvContent.setList();
        LinearItemDecoration decoration = new LinearItemDecoration(1, 0, SUtils.getDip(context, 20));
        decoration.setIncludeVerticalHeadAndTail(true);
        nvContent.addItemDecoration(decoration);
        mRankAdapter = new GuessConRankAdapter(context);
        nvContent.setAdapter(mRankAdapter);
        mSelectedIndex = 0;
        mLoadingDialog = new LoadingDialog(context);
    }

    /**
     * 加载选项
     */
    public void setOptions(List<GuessOption> options) {
        this.mOptions = options;
        // If llTitle is not bound yet, the options are stored but no tabs are built and nothing is
        // loaded.
        if (mOptions != null && llTitle != null) {
            llTitle.removeAllViews();
            int count = mOptions.size();
            optionRankGroups = new List[count];
            LinearLayout.LayoutParams params;
            for (int i = 0; i < count; i++) {
                TextView tv = new TextView(context);
                params = new LinearLayout.LayoutParams(SUtils.getDip(context, 90), ViewGroup.LayoutParams.MATCH_PARENT);
                if (i > 0) {
                    params.leftMargin = SUtils.getDip(context, 1);
                }
                tv.setLayoutParams(params);
                // Example: with mSelectedIndex 3 and two new options, tab 0 is highlighted here,
                // and the later reset makes the index match.
                if (mSelectedIndex < count) {
                    setTextViewSelected(tv, mSelectedIndex == i);
                } else {
                    // the selection is reset to the first option below
                    setTextViewSelected(tv, i == 0);
                }
                tv.setGravity(Gravity.CENTER);
                tv.setText("观点" + (i + 1));
                // The loop counter is copied into an effectively final local so the click listener
                // can capture it.
                int index = i;
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking the tab that is already selected does nothing.
                        if (index != mSelectedIndex) {
                            setTextViewSelected((TextView) llTitle.getChildAt(mSelectedIndex), false);
                            mSelectedIndex = index;
                            setTextViewSelected(tv, true);
                            // A null slot means this option has not loaded since the last
                            // setOptions(); otherwise the cached list is shown without a request.
                            if (optionRankGroups[mSelectedIndex] == null) {
                                loadData();
                            } else {
                                mRankAdapter.notifyDataChanged(optionRankGroups[mSelectedIndex]);
                            }
                        }
                    }
                });
                llTitle.addView(tv);
            }
            // This must run before loadData(), which reads mOptions.get(mSelectedIndex) and would
            // go out of range with a stale index.
            mSelectedIndex = mSelectedIndex < count ? mSelectedIndex : 0;
            loadData();
        }
    }

    private void setTextViewSelected(TextView tv, boolean isSelected) {
        if (isSelected) {
            tv.setBackgroundColor(ContextCompat.getColor(context, R.color.red_f9));
            tv.setTextColor(Color.WHITE);
        } else {
            tv.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_f0));
            tv.setTextColor(ContextCompat.getColor(context, R.color.grey_99));
        }
    }

    @Override
    public void loadData() {
        if (!SUtils.isEmptyArrays(mOptions)) {
            mLoadingDialog.startLoading();
            // Every request asks for page 0 with 20 entries, so only the first page of each
            // option's ranking is fetched.
            pageIndex = 0;
            SummerParameter params = Const.getPostParameters();
            params.put("eventId", mId);
            params.put("page", pageIndex);
            params.put("optionId", mOptions.get(mSelectedIndex).getOptionId());
            params.put("count", 20);
            params.putLog("竞猜贡献榜");
            requestData(0, TributeInfo.class, params, Server.GUESS_CONTRIBUTE_RANK, true, true);
        }
    }

    @Override
    protected void dealDatas(int requestCode, Object data) {
        mLoadingDialog.cancelLoading();
        // Caches the list under the current mSelectedIndex, so returning to this tab later needs
        // no request.
        optionRankGroups[mSelectedIndex] = (List<TributeInfo>) data;
        mRankAdapter.notifyDataChanged((List<TributeInfo>) data);
    }

    /**
     * The slot stays null on error, so the next click on that tab requests again.
     */
    @Override
    protected void dealErrors(int stateCode, String url, String errMessage) {
        super.dealErrors(stateCode, url, errMessage);
        mLoadingDialog.cancelLoading();
    }
}
