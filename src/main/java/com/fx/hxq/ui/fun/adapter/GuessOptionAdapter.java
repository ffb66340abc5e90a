/*
 * Labels each GuessOption by its 1-based place and styles its support button from canBet, which
 * the caller sets. A tap passes through canBet, login, GuessBetSelectDialog, a positive stake and
 * a points check before requestBet posts eventId, optionId and betValue. EasyHttp answers are
 * moved to the main thread through mainHandler. Code "0" closes the dialog, lowers the cached
 * HxqUser.USER_INTEGRAL, broadcasts NOTIFY_COINS and tells the listener; any other code, or an
 * error, shows a toast.
 */
package com.fx.hxq.ui.fun.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.fun.bean.GuessOption;
import com.fx.hxq.ui.fun.dialog.BetSuccessDialog;
import com.fx.hxq.ui.fun.dialog.GuessBetSelectDialog;
import com.fx.hxq.ui.helper.BaseUtils;
import com.talrarel.helper.recycle.SRecycleAdapter;
import com.talrarel.helper.server.EasyHttp;
import com.talrarel.helper.server.RequestCallback;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.SUtils;

/**
 * Options of a guess ("观点1", "观点2" ...), each with a support button while betting is open. The
 * button needs a login, then a stake from GuessBetSelectDialog and enough points; the bet goes to
 * Server.GUESS_BET, and on success the bet dialog closes, BetSuccessDialog shows and the listener
 * reloads the guess.
 */
public class GuessOptionAdapter extends SRecycleAdapter {
    /**
     * Sent as eventId with every bet and logged with each support click.
     */
    private long mGuessId;
    /**
     * false until setCanBet is called. setCanBet does not redraw, so rows already bound keep their
     * old button look until the next bind.
     */
    private boolean canBet;
    private OnBetSuccessListener onBetSuccessListener;
    /**
     * Callbacks may arrive on another thread, so dialog, toast and broadcast work is posted to the
     * main looper.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public GuessOptionAdapter(Context context, long guessId) {
        super(context);
        this.mGuessId = guessId;
    }

    public void setCanBet(boolean canBet) {
        this.canBet = canBet;
    }

    public void setOnBetSuccessListener(OnBetSuccessListener onBetSuccessListener) {
        this.onBetSuccessListener = onBetSuccessListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_guess_option, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TabViewHolder hd = (TabViewHolder) holder;
        final GuessOption option = (GuessOption) items.get(position);
        // The label comes from the list position, not the option data: position 0 shows "观点1".
        hd.tvTitle.setText("观点" + (position + 1));
        // Only the look depends on canBet. The click is wired either way and answers with a toast
        // when betting is closed.
        hd.tvSupport.setBackgroundResource(canBet ? R.drawable.so_redd4_90 : R.drawable.so_greyca_45);
        hd.tvSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // canBet is read at tap time, so a change after binding still takes effect here.
                if (!canBet) {
                    SUtils.makeToast(context, "当前竞猜不可下注");
                    return;
                }
                if (BaseUtils.jumpToLogin(context)) {
                    return;
                }
                // Logged only after the login check passes.
                CUtils.onClick("GuessDetails_Support", mGuessId);
                showBetDialog(option, position);
            }
        });
    }

    private void showBetDialog(final GuessOption option, final int position) {
        // The same 1-based label is the dialog title, and the button reads "支持" plus the label,
        // such as "支持观点2".
        String title = "观点" + (position + 1);
        GuessBetSelectDialog dialog = new GuessBetSelectDialog(context, title, "支持" + title, new GuessBetSelectDialog.OnSupportClickListener() {
            @Override
            public void onSupportClick(GuessBetSelectDialog dialog, int value) {
                // A zero or negative stake is ignored and the dialog stays open.
                if (value <= 0) {
                    return;
                }
                // Returns early when cheakIntegral returns true. The message names the stake, so
                // 500 gives "你的积分余额不足500，请先兑换积分。".
                if (BaseUtils.cheakIntegral(context, "你的积分余额不足" + value + "，请先兑换积分。", value)) {
                    return;
                }
                requestBet(dialog, option, position, value);
            }
        });
        dialog.show();
    }

    private void requestBet(final GuessBetSelectDialog dialog, GuessOption option, final int position, final int value) {
        SummerParameter params = Const.getPostParameters();
        // The ids go as strings and the stake as an int.
        params.put("eventId", mGuessId + "");
        params.put("optionId", option.getOptionId() + "");
        params.put("betValue", value);
        params.putLog("竞猜下注");
        EasyHttp.post(context, Server.GUESS_BET, BaseResp.class, params, new RequestCallback<BaseResp>() {
            @Override
            public void done(final BaseResp baseResp) {
                // Posting defers onBetAnswer to the main thread, even when the callback already
                // runs there.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onBetAnswer(dialog, baseResp, position, value);
                    }
                });
            }

            @Override
            public void onError(int errorCode, final String errorStr) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null error text falls back to "下注失败". The dialog stays open so the
                        // user can retry.
                        SUtils.makeToast(context, errorStr == null ? "下注失败" : errorStr);
                    }
                });
            }
        });
    }

    private void onBetAnswer(GuessBetSelectDialog dialog, BaseResp baseResp, int position, int value) {
        // A null response returns without a toast and leaves the dialog open.
        if (baseResp == null) {
            return;
        }
        // Comparing from the literal side keeps a null code from throwing; it just counts as a
        // failure.
        if ("0".equals(baseResp.getCode())) {
            dialog.dismiss();
            // The cached balance is lowered by the stake without re-reading it: 1000 points with a
            // 200 stake leaves 800. Screens listening for NOTIFY_COINS are told afterwards.
            HxqUser.USER_INTEGRAL -= value;
            context.sendBroadcast(new Intent("NOTIFY_COINS"));
            // Gets the current user's cached name and icon, the stake and the 0-based option
            // position.
            new BetSuccessDialog(context, HxqUser.USER_NAME, HxqUser.USER_ICON, value, position).show();
            if (onBetSuccessListener != null) {
                onBetSuccessListener.onBetSuccess();
            }
        } else {
            SUtils.makeToast(context, baseResp.getMessage());
        }
    }

    private class TabViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvSupport;

        public TabViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvSupport = (TextView) itemView.findViewById(R.id.tv_support);
        }
    }

    /**
     * Told after a bet was accepted, so the guess can be reloaded.
     */
    public interface OnBetSuccessListener {
        void onBetSuccess();
    }
}
