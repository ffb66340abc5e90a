/*
 * Shows a bottom dialog with no show animation whose item grid is placed at a caller-chosen screen
 * point. setPosition stores the coordinates, and initView later copies them into the grid's
 * margins. Item taps go to the listener passed to the constructor through ManagerItemAdapter. A
 * tap on the full-screen parent closes the dialog.
 */
package com.fx.hxq.ui.starwar;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fx.hxq.R;
import com.talrarel.helper.base.dialog.BaseBottomDialog;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.NRecycleView;

public class ManagerItemDialog extends BaseBottomDialog {
    /**
     * Left and top offsets in pixels for the grid. They are read only in initView, so setPosition
     * has to run before that to have any effect.
     */
    int marginX = 0;
    int marginY = 0;
    OnSimpleClickListener listener;
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    @BindView(R.id.nv_container)
    NRecycleView nvContainer;

    public ManagerItemDialog(@NonNull Context context, OnSimpleClickListener listener) {
        super(context, R.style.TagTrans);
        this.listener = listener;
        setShowAnim(false);
    }

    /**
     * Fractions are cut off by the int cast, so 120.7 becomes 120.
     */
    public void setPosition(float x, float y) {
        this.marginX = (int) x;
        this.marginY = (int) y;
    }

    @Override
    public int setContainerView() {
        return R.layout.dialog_horizon_item;
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this);

        RelativeLayout.LayoutParams linearLayoutParams = (RelativeLayout.LayoutParams) nvContainer.getLayoutParams();
        View parent = (View) nvContainer.getParent();
        // The grid's parent is stretched to the full screen size so that the margins set below can
        // place the grid anywhere on screen.
        parent.getLayoutParams().width = SUtils.screenWidth;
        parent.getLayoutParams().height = SUtils.screenHeight;
        linearLayoutParams.leftMargin = marginX;
        linearLayoutParams.topMargin = marginY;
        ManagerItemAdapter adapter = new ManagerItemAdapter(context, listener);
        nvContainer.setGridView(3);

        nvContainer.setAdapter(adapter);
        // rlParent covers the whole dialog, so a tap outside the grid closes it.
        rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelDialog();
            }
        });
    }
}
