/*
 * Picks a region in several steps in a RegionAdapter list and returns the three chosen names as
 * one space-separated string under KEY_REGION. The adapter moves between levels and reports each
 * pick through OnRegionSelect. Only level 2 completes the choice. The back key first asks the
 * adapter to step back a level and only closes the screen when it cannot.
 */
package com.fx.hxq.ui.mine;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fx.hxq.R;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.mine.adapter.RegionAdapter;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.LinearItemDecoration;

/**
 * @ClassName: RegionSelectActivity
 * @PackageName: com.fx.hxq.ui.mine
 * @Description: 选择地区
 */
public class RegionSelectActivity extends BaseActivity implements RegionAdapter.OnRegionSelectListener {
    public static final String KEY_REGION = "KR";
    private RecyclerView rvRegion;
    private RegionAdapter mAdapter;

    @Override
    protected int setTitleId() {
        return R.string.title_region;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_region_select;
    }

    @Override
    protected void initData() {
        rvRegion = fv(R.id.rv_region);
        rvRegion.setLayoutManager(new LinearLayoutManager(context));
        rvRegion.addItemDecoration(new LinearItemDecoration(1,
                ContextCompat.getColor(context, R.color.grey_f1), SUtils.getDip(context, 1)));
        mAdapter = new RegionAdapter(context);
        mAdapter.setRegionSelectListener(this);
        rvRegion.setAdapter(mAdapter);
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {

    }

    @Override
    public void OnRegionSelect(short level, String[] title) {
        // Levels below 2 only advance the adapter. At level 2, title holds the three picked names;
        // for example {"A","B","C"} is returned as "A B C".
        if (level == 2) {//选择完毕
            Intent intent = new Intent();
            intent.putExtra(KEY_REGION, title[0] + " " + title[1] + " " + title[2]);
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        // back() returning false means there is no level left to step back to, so the screen
        // closes. Otherwise the back press only moves the list up one level.
        if (mAdapter != null && !mAdapter.back()) {
            finish();
        }

    }
}
