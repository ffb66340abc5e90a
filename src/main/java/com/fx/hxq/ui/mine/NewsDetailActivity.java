/*
 * Loads one news item by id and shows its title, author line and HTML body. initData looks up the
 * views, posts the id from JumpTo.getString to NEWS_DETAIL and handles the reply in its own
 * listener, so dealDatas stays empty.
 */
package com.fx.hxq.ui.mine;

import android.webkit.WebView;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.mine.bean.NewsStateInfo;
import com.fx.hxq.ui.mine.bean.NewsStateResp;
import com.fx.hxq.ui.mine.util.HttpRequestListener;
import com.fx.hxq.ui.mine.util.HttpUtil;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;

/**
 * @类名: NewsDetailActivity
 * @包名: com.fx.hxq.ui.mine
 * @描述:  资讯的详情
 */
public class NewsDetailActivity extends BaseActivity {

	private TextView text_title;
	private TextView tv_time;
	private WebView webview;


	@Override
	protected void dealDatas(int requestCode, Object obj) {

	}


	@Override
	protected int setTitleId() {
		return R.string.title_news_detail;
	}

	@Override
	protected int setContentView() {
		return R.layout.activity_news_detail;
	}

    @Override
    protected void initData() {
		text_title=(TextView)findViewById(R.id.text_title);
		tv_time=(TextView)findViewById(R.id.tv_time);
		webview=(WebView)findViewById(R.id.webview);
		SummerParameter params= Const.getPostParameters();
		params.put("id", JumpTo.getString(this));
		params.putLog("稿子详情");
		HttpUtil.postRequest(context,Server.NEWS_DETAIL,params,NewsStateResp.class,false,new HttpRequestListener() {
			@Override
			public void onComplete(Object object) {
				NewsStateInfo newsStateInfo=((NewsStateResp)object).getDatas();
				text_title.setText(newsStateInfo.getTitle());
				// The author line reads 作者: followed by the name, the time from parseSceneTime and
				// the source, separated by single spaces.
				tv_time.setText("作者:"+newsStateInfo.getUserName()+" "+ SUtils.parseSceneTime(newsStateInfo.getCreatedTime())+" "+newsStateInfo.getSource());
				// Wraps the body in a minimal page with a UTF-8 charset, a device-width viewport
				// with zoom disabled, and images capped at the view width. Line breaks become
				// <br>; \r\n is tried first, so "a\r\nb" yields "a<br>b" rather than two breaks.
				String html =
						"<html>" +
								"<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />" +
								"<meta name=\"viewport\" content=\"width=device-width, user-scalable=no, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0\">" +
								"<style>img{max-width:100%;}</style> " +
								newsStateInfo.getContent().replaceAll("(\r\n|\r|\n|\n\r)", "<br>")
								+"</html>";
				webview.getSettings().setDefaultTextEncodingName("utf-8");
				// Loaded with an empty base URL, so the page is rendered from the HTML string
				// itself.
				webview.loadDataWithBaseURL("",html, "text/html", "utf-8", "");
			}

			@Override
			public void onFail(Object object) {

			}
		});

    }



}
