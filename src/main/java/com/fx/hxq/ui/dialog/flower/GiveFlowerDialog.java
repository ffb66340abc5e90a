/*
 * Bottom dialog that lets the user pick a flower option to give. It inflates its own layout, binds
 * the view fields, then fills a list from the supplied flower info and passes option clicks back
 * to the caller's listener. The info and listener come in through the constructor and are only
 * read in initView, so they are fixed before the view is built.
 */
package com.fx.hxq.ui.dialog.flower;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fx.hxq.R;
import com.fx.hxq.ui.group.support.bean.SupportFlowerInfo;
import com.fx.hxq.ui.web.VipIntroActivity;
import com.talrarel.helper.base.dialog.BaseBottomDialog;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.view.NRecycleView;

public class GiveFlowerDialog extends BaseBottomDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.btn_detail)
    Button btnDetail;
    @BindView(R.id.nv_options)
    NRecycleView nvOptions;


    private SupportFlowerInfo mSupportFlowerInfo;
    private FlowerAdapter.OnGiveClickListener mOnGiveClickListener;
    /**
     * Both arguments are kept as given. A null info leaves the buttons unwired and the list empty,
     * because initView skips all setup in that case.
     */
    public GiveFlowerDialog(@NonNull Context context, SupportFlowerInfo supportFlowerInfo, FlowerAdapter.OnGiveClickListener onGiveClickListener) {
        super(context);
        this.mSupportFlowerInfo = supportFlowerInfo;
        this.mOnGiveClickListener = onGiveClickListener;
    }

    @Override
    public int setContainerView() {
        return R.layout.dialog_give_flower;
    }

    @Override
    public void initView(View view) {
        // Binding has to come first, since the four annotated fields stay null until the binder
        // has looked them up in the dialog's window.
        ButterKnife.bind(this);
        if(mSupportFlowerInfo!=null) {
            // The title joins a fixed label with the flower amount, so an amount of 12 shows the
            // label followed by 12.
            tvTitle.setText("我的鲜花：" + mSupportFlowerInfo.getFlowerAmount());
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            btnDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpTo.getInstance().commonJump(context, VipIntroActivity.class, "zsxhjlsbrq");
                }
            });
            nvOptions.setList();
            // The adapter gets the click listener when it is built, so each option's give action
            // goes straight back to the caller rather than through this dialog.
            FlowerAdapter adapter = new FlowerAdapter(context, mOnGiveClickListener);
            nvOptions.setAdapter(adapter);
            adapter.notifyDataChanged(mSupportFlowerInfo.getList());
        }
    }
}
