/*
 * Runs a lottery-wheel screen. Each resume fetches the draw info. The reply sets the title and the
 * info header and loads the wheel image with Glide into `DrawView`; any failure along the way
 * hides the wheel instead. A tap on the wheel requests a draw result while time and draws remain,
 * and the winning prize id is mapped to a wheel position so the spin can stop there. When the spin
 * ends, the local draw count drops by one and a win dialog may open. Dismissing it for a type-4
 * prize starts an address flow that ends with the address being sent for the winner record.
 */
package com.fx.hxq.ui.mine.recharge;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fx.hxq.R;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.helper.DrawInfoViewHelper;
import com.fx.hxq.ui.mine.AddressEditActivity;
import com.fx.hxq.ui.mine.ReceiverAddressActivity;
import com.fx.hxq.ui.mine.bean.AddressInfo;
import com.fx.hxq.ui.mine.bean.ChargePrizeListBean;
import com.fx.hxq.ui.mine.bean.DrawInfo;
import com.fx.hxq.ui.mine.bean.WinnerInfo;
import com.fx.hxq.ui.mine.dialog.DrawWinDialog;
import com.fx.hxq.view.DrawView;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class DrawActivity extends BaseActivity implements DrawView.OnDrawListener {

    private static final short REQUEST_DRAW_INFO = 0;
    private static final short REQUEST_DRAW_RESULT = 1;
    private static final short REQUEST_WINNERS_INFO = 2;
    private DrawInfo mDrawInfo;
    @BindView(R.id.dv_draw)
    DrawView dvDraw;
    @BindView(R.id.v_draw_head)
    ViewGroup vDrawHead;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    private LoadingDialog mLoadingDialog;
    private DrawInfoViewHelper mDrawInfoViewHelper;
    /**
     * True when no winner list came with the intent; cleared on the first draw-info reply so the
     * marquee is requested only once.
     */
    private boolean isNeedRequestWinnerInfo;
    /**
     * Latest draw result; read when the spin ends and as the winner record id when an address is
     * sent.
     */
    private ChargePrizeListBean mWinPrize;

    @Override
    protected int setTitleId() {
        return 0;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_draw;
    }

    @Override
    protected void initData() {
        mLoadingDialog = new LoadingDialog(context);
        mDrawInfoViewHelper = new DrawInfoViewHelper(vDrawHead, true);
        // Winner list handed over by the launching screen; if it is empty, the marquee is fetched
        // once the activity id is known.
        ArrayList<WinnerInfo> infos = (ArrayList<WinnerInfo>) JumpTo.getObject(this);
        if (SUtils.isEmptyArrays(infos)) {
            isNeedRequestWinnerInfo = true;
        } else {
            mDrawInfoViewHelper.refreshMarquee(infos);
        }
        // The wheel starts disabled, and this activity is registered for its click and finish
        // callbacks.
        dvDraw.setEnabled(false);
        dvDraw.setAutoFinsih(false);
        dvDraw.setDrawListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Draw info is reloaded on every resume, so the count and status refresh after returning
        // from the record or address screens.
        loadData();
        mDrawInfoViewHelper.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mDrawInfoViewHelper.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDrawInfoViewHelper.onDestroy();
    }

    @Override
    protected void loadData() {
        super.loadData();
        SummerParameter parameter = Const.getPostParameters();
        parameter.putLog("抽奖信息");
        requestData(REQUEST_DRAW_INFO, DrawInfo.class, parameter, Server.DRAW_INFO, false);
    }

    private void requestWinnersInfo(long id) {
        SummerParameter parameter = Const.getPostParameters();
        parameter.putLog("中奖跑马灯");
        parameter.put("activityId", id);
        requestData(REQUEST_WINNERS_INFO, WinnerInfo.class, parameter, Server.WINNER_LIST, false,true);
    }

    private void requestDrawResult() {
        SummerParameter parameter = Const.getPostParameters();
        parameter.putLog("抽奖结果");
        parameter.put("activityId", mDrawInfo.getId());
        requestData(REQUEST_DRAW_RESULT, ChargePrizeListBean.class, parameter, Server.DRAW_RESULT, true);
    }

    private void requestDefaultAddress() {
        mLoadingDialog.startLoading();
        SummerParameter parameter = Const.getPostParameters();
        // No extra parameters are put here; the reply goes to REQUEST_DEFAULT_ADDRESS in dealDatas
        // or dealErrors.
        requestData(REQUEST_DEFAULT_ADDRESS, AddressInfo.class, parameter, Server.ADDRESS_DEFAULT_DETAIL, true);
    }

    final short REQUEST_DEFAULT_ADDRESS = 3;
    final short REQUEST_CONFIRM_ADDRESS = 4;
    private boolean mHaveDefaultAddress;

    private void requestConfirmAddress(AddressInfo info) {
        mLoadingDialog.startLoading();
        SummerParameter parameter = Const.getPostParameters();
        // Area and detail are joined by one space, e.g. "A" and "B" become "A B".
        parameter.put("address", info.getArea() + " " + info.getAddress());
        parameter.put("consignee", info.getRealName());
        parameter.put("id", mWinPrize.getWinnerRecordId());
        parameter.put("tel", info.getMobile());
        requestData(REQUEST_CONFIRM_ADDRESS, BaseResp.class, parameter, Server.WINER_ADDRESS, true);
    }

    private void handleActivityFail() {
        SUtils.makeToast(context, "活动加载失败，请重新尝试");
        dvDraw.setVisibility(View.GONE);
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        // Every reply closes the loading dialog, including those that never opened it.
        mLoadingDialog.cancelLoading();
        switch (requestCode) {
            case REQUEST_DRAW_INFO:
                mDrawInfo = (DrawInfo) obj;
                if (isNeedRequestWinnerInfo) {
                    isNeedRequestWinnerInfo = false;
                    requestWinnersInfo(mDrawInfo.getId());
                }
                setTitle(mDrawInfo.getActivityName());
                // The wheel is built only when the prize list is non-empty; otherwise the activity
                // is treated as failed.
                List list = mDrawInfo.getChargePrizeList();
                if (list != null && list.size() > 0) {
                    mDrawInfoViewHelper.refreshDrawInfo(mDrawInfo, System.currentTimeMillis());
                    String path = mDrawInfo.getLotteryImg();
                    if (!STextUtils.isEmpty(path)) {
                        // A path starting with "//" gets "https:" put in front of it so Glide can
                        // load it.
                        if (path.startsWith("//")) {
                            path = "https:" + path;
                        }
                        // The image skips both memory and disk cache, so it is fetched anew on
                        // each resume, and it is loaded as a 300dp square bitmap; both callbacks
                        // return false and leave Glide's default handling in place.
                        Glide.with(context).load(path).asBitmap().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).listener(new RequestListener<String, Bitmap>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                                handleActivityFail();
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                dvDraw.setDrawContent(resource);
                                // The number of wheel segments equals the prize count.
                                dvDraw.setPrizeAmount(list.size());
                                return false;
                            }
                        }).into(SUtils.getDip(context, 300), SUtils.getDip(context, 300));
                    } else {
                        handleActivityFail();
                    }
                } else {
                    handleActivityFail();
                }
                break;
            case REQUEST_DRAW_RESULT:
                mWinPrize = (ChargePrizeListBean) obj;
                // -1 means the prize is not in the list. finishDraw is then not called and the
                // wheel is reset.
                int position = mDrawInfoViewHelper.getPrizePosition(mWinPrize.getId());
                if (position > -1) {
                    dvDraw.finishDraw(position);
                } else {
                    dvDraw.reset();
                }
                break;
            case REQUEST_WINNERS_INFO:
                mDrawInfoViewHelper.refreshMarquee((ArrayList<WinnerInfo>) obj);
                break;
            case REQUEST_DEFAULT_ADDRESS:
                // A null default address opens the edit screen; otherwise the picker opens with
                // that address and the extra argument 1, and both report back through
                // REQUEST_CODE_ADDRESS.
                AddressInfo addressInfo = (AddressInfo) obj;
                if (addressInfo == null) {
                    JumpTo.getInstance().commonResultJump(context, AddressEditActivity.class, REQUEST_CODE_ADDRESS);
                } else {
                    JumpTo.getInstance().commonResultJump(context, ReceiverAddressActivity.class, addressInfo, REQUEST_CODE_ADDRESS, 1);
                }
                break;
            case REQUEST_CONFIRM_ADDRESS:
                mHaveDefaultAddress = true;
                SUtils.makeToast(context, "保存成功");
                break;
        }
    }

    @Override
    protected void dealErrors(int requestCode, String requestType, String errString, boolean isServerError) {
        super.dealErrors(requestCode, requestType, errString, isServerError);
        mLoadingDialog.cancelLoading();
        switch (requestCode) {
            // A failed draw resets the wheel; a failed default-address lookup falls back to the
            // edit screen.
            case REQUEST_DRAW_RESULT:
                dvDraw.reset();
                break;
            case REQUEST_DEFAULT_ADDRESS:
                mHaveDefaultAddress = false;
                JumpTo.getInstance().commonResultJump(context, AddressEditActivity.class, REQUEST_CODE_ADDRESS);
                break;
        }
    }

    @OnClick(R.id.tv_record)
    public void onViewClicked() {
        // Taps are ignored until draw info has loaded.
        if (mDrawInfo == null) {
            return;
        }
        JumpTo.getInstance().commonJump(context, DrawWinRecordActivity.class, mDrawInfo.getId());
    }

    private static final short REQUEST_CODE_ADDRESS = 1;

    @Override
    public boolean onDrawClick() {
        // Returns false once the end time has passed or no draws remain; otherwise it resets the
        // wheel, requests a result and returns true.
        if (System.currentTimeMillis() > mDrawInfo.getEndTime()) {
            return false;
        } else {
            if (mDrawInfo.getLotteryCount() > 0) {
                dvDraw.reset();
                requestDrawResult();
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void onDrawFinish() {
        // The count is lowered locally, e.g. 3 becomes 2, and the header is redrawn; the next
        // resume reloads the server value.
        mDrawInfo.setLotteryCount(mDrawInfo.getLotteryCount() - 1);
        mDrawInfoViewHelper.refreshDrawInfo(mDrawInfo, System.currentTimeMillis());
        // No dialog opens for type 6 or when there is no result; only type 4 leads on to the
        // address flow.
        if (mWinPrize != null && mWinPrize.getType() != 6) {
            DrawWinDialog drawWinDialog = new DrawWinDialog(context, mWinPrize);
            drawWinDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (mWinPrize.getType() == 4) {
                        requestDefaultAddress();
                    }
                }
            });
            drawWinDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_ADDRESS) {
            if (resultCode == Activity.RESULT_OK) {
                // The chosen address is read from the "k_a" extra; if it is null, nothing is sent.
                AddressInfo addressInfo = (AddressInfo) data.getSerializableExtra("k_a");
                if (addressInfo != null) {
                    requestConfirmAddress(addressInfo);
                }
            } else {
                // If the address screen returns without RESULT_OK, a notice dialog is shown.
                BaseUtils.showKnowDialog(context, getString(R.string.tip_address_save), getString(R.string.tip_draw_address_input));
            }
        }
    }
}
