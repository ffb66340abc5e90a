/*
 * Shows a star's fan contribution ranking as a list, with one of four modes chosen by the int
 * argument: week, month, year or achievement. initView picks the adapter and top-bar text for the
 * mode, then loadData sends the rank request for every mode except achievement, which only shows a
 * placeholder empty list. Tapping the history bar fetches the list of past periods once, caches it
 * in mRankListInfos and shows a picker. Picking a period stores its id in mRankId and reloads the
 * ranking for that period. Both request codes come back through dealDatas, and errors only close
 * the loading dialog.
 */
package com.fx.hxq.ui.group.fragments;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fx.hxq.R;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseFragment;
import com.fx.hxq.ui.dialog.PastSelectDialog;
import com.fx.hxq.ui.fun.bean.RankListInfo;
import com.fx.hxq.ui.group.fragments.adapter.FansContriAdapter;
import com.fx.hxq.ui.group.support.bean.SupportTributeData;
import com.fx.hxq.ui.group.support.bean.SupportTributeUser;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.STimeUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.LinearItemDecoration;
import com.talrarel.helper.view.LoadingDialog;
import com.talrarel.helper.view.NRecycleView;

import java.util.ArrayList;
import java.util.List;

/**支持排行榜
 */

public class FansContriRankFragment extends BaseFragment {
    /**
     * Mode values compared against mType, which initView reads from getIntValue.
     */
    public static final int TYPE_WEEK =0;
    public static final int TYPE_MONTH = 1;
    public static final int TYPE_YEAR = 2;
    public static final int TYPE_ACHIEVEMENT = 3;

    @BindView(R.id.nv_content)
    NRecycleView nvContent;
    /**
     * Mode read once in initView; it decides the adapter setup, the request parameters and the
     * history endpoint.
     */
    private int mType;
    private long mStarId;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.v_arrow)
    View vArrow;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;

    /**
     * Request codes passed to requestData and matched again in dealDatas to tell the ranking reply
     * from the past-periods reply.
     */
    final int REQUEST_SUPPORT_INFO = 0;
    final int REQUEST_CONTRI_HISTORY = 1;

    private LoadingDialog mLoadingDialog;

    /**
     * Id of the selected past period; 0 means the current period. It is sent as "weekId" only when
     * above 0, and it also decides whether the user's own entry is added.
     */
    private long mRankId;
    /**
     * Past periods from the history request; null until that request succeeds, which makes later
     * history taps show the dialog without a new request.
     */
    private List<RankListInfo> mRankListInfos;

    @Override
    protected void initView(View view) {
        mType = getIntValue();
        mStarId = getLongValue();
        mLoadingDialog = new LoadingDialog(context);
        nvContent.setList();
        LinearItemDecoration itemDecoration =
                new LinearItemDecoration(LinearLayoutManager.VERTICAL, 0, SUtils.getDip(context, 20));
        itemDecoration.setIncludeVerticalHeadAndTail(true);
        nvContent.addItemDecoration(itemDecoration);
        // Week and month show the top bar with their reset hint and a current-period label. Year
        // loads without setting up the top bar. Achievement installs an adapter with an empty-view
        // hint and hands it an empty list, so it never sends a request.
        switch (mType){
            case TYPE_WEEK:
                nvContent.setAdapter(new FansContriAdapter(context));
                tvTitle.setText("周一0点重置");
                tvHistory.setText("本周");
                rlTop.setVisibility(View.VISIBLE);
                loadData();
                break;
            case TYPE_MONTH:
                nvContent.setAdapter(new FansContriAdapter(context));
                tvTitle.setText("每月1日0点重置");
                tvHistory.setText("本月");
                rlTop.setVisibility(View.VISIBLE);
                loadData();
                break;
            case TYPE_YEAR:
                nvContent.setAdapter(new FansContriAdapter(context));
                loadData();
                    break;
            case TYPE_ACHIEVEMENT:
                FansContriAdapter adapter = new FansContriAdapter(context);
                adapter.setShowEmptyView();
                adapter.setEmptyViewHintContent("敬请期待");
                nvContent.setAdapter(adapter);
                handleViewData(new ArrayList<>(),nvContent);
                break;
        }
    }

    @Override
    public void loadData() {
        // Guards the achievement mode, which has nothing to load.
        if(mType != TYPE_ACHIEVEMENT)
        requestRank();
    }
    /**
     * 排行榜
     */
    private void requestRank() {
        // Each ranking request restarts at the first page, so choosing a new period replaces the
        // list instead of adding to it.
        pageIndex = PAGE_FROM;
        SummerParameter parameter = Const.getPostParameters();
        // Week uses count 10 and type 1, and month uses count 10 and type 3; both send the period
        // id under the same "weekId" key. Any other mode reaching here is year, which uses count
        // 50 and type 2 with no period id.
        if(mType == TYPE_WEEK){
            parameter.put("count", 10);
            parameter.put("type", 1);
            if(mRankId >0){
                parameter.put("weekId", mRankId);
            }
        }else if(mType == TYPE_MONTH){
            parameter.put("count", 10);
            parameter.put("type", 3);
            if(mRankId >0){
                parameter.put("weekId", mRankId);
            }
        }else{
            parameter.put("count", 50);
            parameter.put("type", 2);
        }
        parameter.put("page", pageIndex);
        parameter.put("xUserId",mStarId);
        parameter.putLog("贡献榜");
        requestData(REQUEST_SUPPORT_INFO, SupportTributeData.class, parameter, Server.STAR_SUPPORT_RANK, true);
    }

    /**
     * 往期
     */
    private void requestContriHistory(){
        SummerParameter parameter = Const.getPostParameters();
        parameter.putLog("往期");
        parameter.put("xUserId",mStarId);
        // Every mode other than week gets the month history endpoint.
        String url = mType == TYPE_WEEK ? Server.CONTRI_HISTORY_WEEK:Server.CONTRI_HISTORY_MONTH;
        requestData(REQUEST_CONTRI_HISTORY, RankListInfo.class, parameter, url, true,true);
    }

    @Override
    protected void dealDatas(int requestType, Object obj) {
        // Runs first for both replies, so the loading dialog from a history tap or a period pick
        // closes whatever comes back.
        mLoadingDialog.cancelLoading();
        switch (requestType) {
            case REQUEST_SUPPORT_INFO:

                SupportTributeData data = (SupportTributeData) obj;
                SupportTributeUser info = data.getUser();
                List<SupportTributeUser> mSupportList = data.getList();
                // The signed-in user's own entry goes at the top only for the current period
                // (mRankId 0), only when logged in, and only when the reply has a user entry; past
                // periods list just the ranking.
                if(mRankId == 0 && HxqUser.isLogin() && info != null) {
                    mSupportList.add(0,info);
                }
                handleViewData(mSupportList, nvContent);
                break;
            case REQUEST_CONTRI_HISTORY:
                mRankListInfos = (List<RankListInfo>) obj;
                // An empty history shows a toast and leaves the picker unopened. The empty list
                // stays cached, so later taps call showPastSelectDialog directly.
                if(mRankListInfos.isEmpty()){
                    SUtils.makeToast(context,"没有数据");
                }else showPastSelectDialog();
                break;
        }
    }

    @Override
    protected void dealErrors(int requstCode, String requestType, String errString) {
        super.dealErrors(requstCode, requestType, errString);
        mLoadingDialog.cancelLoading();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_fans_contri_rank;
    }


    private PastSelectDialog dialog;
    @OnClick(R.id.ll_history)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_history:
                // The first tap fetches the history behind a loading dialog, and dealDatas then
                // opens the picker. Later taps reuse the cached list.
                if(mRankListInfos!= null){
                    showPastSelectDialog();
                }else{
                    mLoadingDialog.startLoading();
                    requestContriHistory();
                }
                break;
        }
    }

    private void showPastSelectDialog(){
        // The dialog is built only once. A blank entry is inserted at position 0 so the picker
        // lists a current-period choice ahead of the past ones. The insert happens at that single
        // time, so the cached list never collects duplicate blanks.
        if (dialog == null) {
            RankListInfo rankListInfo = new RankListInfo();
            mRankListInfos.add(0,rankListInfo);
            dialog = new PastSelectDialog(context,mType == TYPE_WEEK, mRankListInfos, new PastSelectDialog.OnPastSelectListener() {
                @Override
                public void onPastSelected(int position) {
                    mLoadingDialog.startLoading();
                    RankListInfo info = mRankListInfos.get(position);
                    // An id of 0 brings back the current-period label and makes requestRank leave
                    // out "weekId".
                    mRankId = info.getId();
                    if (mType == TYPE_WEEK) {
                        CUtils.onClick("FansRank_Week_Past",mRankId);
                        tvHistory.setText(mRankId == 0 ? "本周" : String.format("第%d期", mRankId));
                    } else {
                        CUtils.onClick("FansRank_Month_Past",mRankId);
                        // For month, a past period is labelled by its start time formatted as year
                        // and month, not by its id.
                        tvHistory.setText(mRankId == 0 ? "本月" : STimeUtils.getDayWithFormat("yyyy年MM月",info.getStartTime()));
                    }
                    requestRank();
                }
            });

        }
        // The arrow turns to 180 degrees while the picker is open and back to 0 when it closes;
        // the dismiss listener is set again before each show.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ObjectAnimator.ofFloat(vArrow, "rotation", 0).setDuration(250).start();
            }
        });
        dialog.show();
        ObjectAnimator.ofFloat(vArrow, "rotation", 180).setDuration(250).start();
    }
}
