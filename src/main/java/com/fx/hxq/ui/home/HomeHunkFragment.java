/*
 * Fragment showing a list of ExclusiveInfo entries through an AreaMarAdapter inside an
 * NRecycleView built in code. bindData and onCreateView may run in either order: the list is
 * stored in items and pushed to the adapter by whichever call finds the other part ready.
 */
package com.fx.hxq.ui.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fx.hxq.R;
import com.fx.hxq.ui.discover.bean.ExclusiveInfo;
import com.talrarel.helper.view.NRecycleView;

import java.util.List;

public class HomeHunkFragment extends Fragment {
    private List<ExclusiveInfo> items;
    AreaMarAdapter marsInAdapter;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NRecycleView recycleView = new NRecycleView(getContext());
        recycleView.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        recycleView.setListInScrollView();
        marsInAdapter = new AreaMarAdapter(getContext());
        recycleView.setAdapter(marsInAdapter);
        if(items!=null){
            marsInAdapter.notifyDataChanged(items);
        }
        return recycleView;
    }

    public void bindData(List<ExclusiveInfo> items){
        this.items = items;
        // Before onCreateView the adapter is null, so the data only waits in items until the view
        // is built.
        if(marsInAdapter!=null){
            marsInAdapter.notifyDataChanged(items);
        }

    }

}
