/*
 * Screen that shows a paged list of activities in an SRecycleView backed by a WelfareAdapter.
 * initData binds the view and sends the first request. Each later loadData call lets the base
 * class run first, then requests the page at the inherited pageIndex. Every reply, whatever its
 * request code, goes to handleViewData.
 */
package com.fx.hxq.ui.discover.movement;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.discover.movement.bean.MovementInfo;
import com.fx.hxq.ui.fun.WelfareAdapter;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.view.SRecycleView;

public class MovementMoreActivity extends BaseActivity {
	SRecycleView svContainer;
	WelfareAdapter movementAdapter;

	@Override
	protected void dealDatas(int requestcode, Object data) {
		this.handleViewData(data);
	}

	@Override
	protected int setTitleId() {
		return R.string.title_movement;
	}

	@Override
	protected int setContentView() {
		return R.layout.view_srecyleview;
	}

	@Override
	protected void initData() {
		svContainer = (SRecycleView) findViewById(R.id.sv_container);
		movementAdapter = new WelfareAdapter(context);
		svContainer.setAdapter(movementAdapter);
		setSRecyleView(svContainer);

		requestData();
	}

	@Override
	protected void loadData() {
		super.loadData();
		requestData();
	}

	/**
	 * Builds the list query from the shared basic parameters plus the current pageIndex, a fixed
	 * page size of 20 and type 1, and asks for the WELFARE_LIST reply parsed as MovementInfo.
	 */
	private void requestData() {
		SummerParameter params = Const.getBasicParameters();
		params.put("page", pageIndex);
		params.put("count", 20);
		params.put("type", 1);
		requestData(MovementInfo.class, params, Server.WELFARE_LIST, false);
	}

}
