/*
 * Shows a paged list of StarWarsInfo items requested with status "2", ten per page, in a
 * pull-to-refresh list. The first page loads when the view is first created. Pulling down resets
 * paging and reloads, and pulling up requests the next page. Every request and response goes
 * through getData and shares four fields: page (the next page index), isLoadData (whether a
 * request is in flight), requestSeq (which request is the current one) and arrayData (every row
 * received so far, handed to the adapter).
 */
package com.fx.hxq.ui.mine.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.mine.bean.StarWarsInfo;
import com.fx.hxq.ui.mine.bean.StarWarsResp;
import com.fx.hxq.ui.mine.fragments.adapter.StarWarsListAdapter;
import com.fx.hxq.ui.mine.util.HttpRequestListener;
import com.fx.hxq.ui.mine.util.HttpUtil;
import com.talrarel.helper.recycle.MaterialRefreshLayout;
import com.talrarel.helper.recycle.MaterialRefreshListener;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.view.SRecycleView;

import java.util.ArrayList;

public class WaitResultFragment extends Fragment {

	private StarWarsListAdapter starWarsListAdapter;
	/**
	 * Holds all pages received so far; the adapter is always given this whole list.
	 */
	private ArrayList<StarWarsInfo> arrayData = new ArrayList<StarWarsInfo>();
	/**
	 * Zero-based index of the next page to request. It advances only after a current response
	 * succeeds: after the first page it is 1, so load-more sends page=1.
	 */
	private int page = 0;
	boolean isLoadData = false;
	/**
	 * Each request takes the next value and keeps it; a response whose value no longer matches
	 * belongs to a superseded request.
	 */
	private int requestSeq = 0;

	private SRecycleView recycler;
	View view = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// 加载fragment视图
		super.onCreateView(inflater, container, savedInstanceState);
		// The inflated view is cached, so inflating, wiring and the first load happen once, not
		// every time the fragment's view is recreated.
		if (view == null) {
			view = (View) inflater.inflate(R.layout.fragment_wait_result, container, false);
			init(view);
			getData(1);
		}
		// A View can have only one parent, so a cached view still attached to its old container
		// must be detached before it is returned.
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}
		return view;
	}

	private void init(View view) {
		recycler = (SRecycleView) view.findViewById(R.id.sv_container);
		recycler.setList();
		recycler.setLoadMore();
		recycler.setOverLay();
		recycler.setMaterialRefreshListener(new MaterialRefreshListener() {
			@Override
			public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
				// Resetting the flag lets the refresh start even while a load-more is in flight.
				page = 0;
				isLoadData = false;
				getData(1);
			}

			@Override
			public void onfinish() {

			}

			@Override
			public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
				// Ignored if a request is already running.
				getData(2);
			}
		});
		starWarsListAdapter = new StarWarsListAdapter(getActivity(), 2);
		recycler.setAdapter(starWarsListAdapter);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * tag 1 is a pull-down refresh and any other value is load-more; it only selects which spinner
	 * is finished. While a request is in flight, isLoadData makes further calls do nothing, except
	 * that a refresh supersedes it and the older response is then only used to stop its spinner.
	 */
	private void getData(final int tag) {
		if (!isLoadData) {
			isLoadData = true;
			final int request = ++requestSeq;
			SummerParameter params = Const.getPostParameters();
			// count and page drive server paging; status 2 selects which items are listed.
			params.put("count", "10");
			params.put("page", String.valueOf(page));
			params.put("status", "2");
			params.putLog("获取待开奖数据");
			HttpUtil.postRequest(getActivity(), Server.STAR_WARS_ING_LIST, params, StarWarsResp.class, false, new HttpRequestListener() {
				@Override
				public void onComplete(Object object) {
					if (request != requestSeq) {
						finishSpinner(tag);
						return;
					}
					// A page-0 response replaces everything shown so far instead of appending.
					if (page == 0) {
						arrayData.clear();
					}
					ArrayList<StarWarsInfo> info = ((StarWarsResp) object).getDatas();
					arrayData.addAll(info);
					starWarsListAdapter.notifyDataChanged(arrayData);
					if (tag == 1) {
						recycler.finishPullDownRefresh();
					} else {
						recycler.finishPullUpRefresh();
					}
					// On failure page is not advanced, so the next load-more asks for the same
					// page again.
					page++;
					isLoadData = false;
				}

				@Override
				public void onFail(Object object) {
					// A failed request always stops its spinner. Only the current request clears
					// the flag, so a stale failure cannot unblock a newer request that is still
					// running.
					finishSpinner(tag);
					if (request != requestSeq) {
						return;
					}
					// allow later refreshes after a failed request
					isLoadData = false;
				}
			});
		}
	}

	/**
	 * Same tag mapping as getData: 1 stops the pull-down spinner, anything else stops the pull-up
	 * one.
	 */
	private void finishSpinner(int tag) {
		if (tag == 1) {
			recycler.finishPullDownRefresh();
		} else {
			recycler.finishPullUpRefresh();
		}
	}
}
