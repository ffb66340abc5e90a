/*
 * Response wrapper whose getDatas override narrows the returned payload to a SearchResult.
 */
package com.fx.hxq.ui.search.bean;

import com.fx.hxq.resp.BaseResp;

public class SearchResultResp extends BaseResp {

	private SearchResult datas;

	@Override
	public SearchResult getDatas() {
		return datas;
	}

	public void setDatas(SearchResult mDatas) {
		this.datas = mDatas;
	}

}
