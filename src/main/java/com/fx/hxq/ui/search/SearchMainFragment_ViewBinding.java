/*
 * Binds SearchMainFragment's views for Butter Knife. The constructor finds each required view in
 * source, casts it into the fragment's fields and connects ib_delete to onClick. unbind() nulls
 * the fields and removes the click listener, and it can run only once.
 */
package com.fx.hxq.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fx.hxq.R;
import com.fx.hxq.ui.mine.user.view.TagGroup;
import com.talrarel.helper.view.NRecycleView;

public class SearchMainFragment_ViewBinding implements Unbinder
{
    private SearchMainFragment target;
    private View ibDeleteView;

    @UiThread
    public SearchMainFragment_ViewBinding(final SearchMainFragment target, View source)
    {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from the layout; the message names the
        // field and method that needed it.
        view = Utils.findRequiredView(source, R.id.ib_delete, "field 'ibDelete' and method 'onClick'");
        target.ibDelete = Utils.castView(view, R.id.ib_delete, "field 'ibDelete'", ImageButton.class);
        // Kept so that unbind() can detach the click listener later.
        ibDeleteView = view;
        // DebouncingOnClickListener drops quick repeated clicks before they reach the fragment's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        target.tgHistory = Utils.findRequiredViewAsType(source, R.id.tg_history, "field 'tgHistory'", TagGroup.class);
        target.rlHistoryView = Utils.findRequiredViewAsType(source, R.id.rl_history_view, "field 'rlHistoryView'", RelativeLayout.class);
        target.nvIntelligence = Utils.findRequiredViewAsType(source, R.id.nv_intelligence, "field 'nvIntelligence'", NRecycleView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        SearchMainFragment target = this.target;
        // A second unbind() throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibDelete = null;
        target.tgHistory = null;
        target.rlHistoryView = null;
        target.nvIntelligence = null;

        // Removing the listener drops the anonymous class's reference to the fragment.
        ibDeleteView.setOnClickListener(null);
        ibDeleteView = null;
    }
}
