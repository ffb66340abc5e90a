/*
 * Hosts a CustomWebView page driven by the launching intent, which holds either a URL or payment
 * request data sent through an auto-submitting form. initData runs the subclass init() first, then
 * wires the views and calls initWebView. initWebView installs the "hxquan" JavaScript bridge and
 * both clients, then calls initWebViewWhenNewIntent, which onNewIntent repeats. Session cookies
 * are set before loads and again on broadcast 0. On the exchange mall URL, page titles are kept on
 * a stack so that back navigation restores the previous title.
 */
package com.fx.hxq.ui.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;

import com.fx.hxq.R;
import com.fx.hxq.common.listener.OnShareSuccessListener;
import com.fx.hxq.module.thirdpart.DialogShare;
import com.fx.hxq.module.thirdpart.bean.ShareEntity;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.web.bean.ShareInfoParams;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.PostData;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.LoadingDialog;
import com.talrarel.helper.web.CustomWebView;

import java.util.Stack;

public class WebActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void dealDatas(int whichAction, Object object) {
	}

	private HxquanJavascriptInterface mHxquanJavascriptInterface;
	private CustomWebView mWebView;
	private LoadingDialog loadingDialog;
	/**
	 * Hook that initData runs before any view or intent value is read, so subclasses can rewrite
	 * the intent here.
	 */
	protected void init() {
	}
	@Override
	protected int setTitleId() {
		return R.string.web_title;
	}

	@Override
	protected int setContentView() {
		return R.layout.activity_web;
	}
    
	@Override
	protected void initData() {
		// Must come before initWebView, since initWebViewWhenNewIntent reads the URL from the
		// intent.
		init();
		initBroadcast("GETUSERINFO");
		ibClose = (ImageButton) fv(R.id.ib_close);
		mWebView = (CustomWebView) findViewById(R.id.webview);
		ibClose.setOnClickListener(this);
		setExplainBtnVisible(false);
		setShareBtnVisible(false);
		findViewById(R.id.btn_share).setOnClickListener(onClickListener);
		initWebView();
	}

	@Override
	protected void onMsgReceiver(int whichRec, Intent intent) {
		super.onMsgReceiver(whichRec, intent);
		switch (whichRec) {
		// Message 0 copies the stored SESSION into the cookie and reloads, so the page sees the
		// current login.
		case 0:
			setCookie();
			mWebView.reload();
			break;
		}
	}

	/**
	 * Set to true for payment-form loads and for the exchange mall page.
	 */
	boolean shouldNotifyCoins;
	private void initWebView() {
		mHxquanJavascriptInterface = new HxquanJavascriptInterface(this, mWebView);
		mHxquanJavascriptInterface.setOnJumpToListener(new HxquanJavascriptInterface.OnJumpToListener() {
			
			@Override
			public void onJumpTo() {
				// Marks that the bridge started a jump, so the next onPause skips its reload.
				mJumpTo = true;
			}
		});
		mWebView.addJavascriptInterface(mHxquanJavascriptInterface, "hxquan");
		mWebView.setWebViewClient(webViewClient);
		mWebView.setWebChromeClient(hxqWebChrome);
		initWebViewWhenNewIntent();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the intent lets getIntent() in initWebViewWhenNewIntent see the new extras
		// rather than the launch ones.
		this.setIntent(intent);
		this.initWebViewWhenNewIntent();
	}
	
	protected void initWebViewWhenNewIntent() {
		setTitle(getIntent().getStringExtra("title"));
		Logs.i("SESSION:" + SUtils.getStringData(context, "SESSION"));
		setCookie();
		String url = JumpTo.getString(this);
		// With an empty URL nothing is loaded, no loading dialog is created and the mall button
		// stays hidden.
		if (!STextUtils.isEmpty(url)) {
			String llPayStr = JumpTo.getString2(this);
			// An empty second string means a plain page. A URL equal to the current one is
			// reloaded in place.
			if (TextUtils.isEmpty(llPayStr)) {
				Logs.i("请求网页地址：" + url);
				if (url.equals(mWebView.getUrl()))
					mWebView.reload();
				else
					mWebView.loadUrl(url);
			} else {
				// Otherwise the second string is payment request data, wrapped in a form that
				// posts itself once loaded with a null base URL.
				shouldNotifyCoins = true;
				String html = createWebForm(llPayStr);
				Logs.i("请求连连支付HTML：  ,  " + html);
				mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
			}
			// A new dialog is made for each load; onProgressChanged dismisses it.
			loadingDialog = new LoadingDialog(this);
			loadingDialog.startLoading("网页加载中");
			/**
			 * 兑换商城：显示说明
			 */
			if (isExchangeShoppingMall()) {
				// The explain button, hidden in initData, is shown only for the mall and opens a
				// bundled asset page in another WebActivity.
				Button btnRight = (Button) findViewById(R.id.btn_right);
				btnRight.setVisibility(View.VISIBLE);
				btnRight.setText("说明");
				btnRight.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						JumpTo.getInstance().commonJump(context, WebActivity.class, "file:///android_asset/shoppingmall_desc.html");
					}
				});
				shouldNotifyCoins = true;
			}
		}
	}
	private void setCookie() {
		if (mWebView != null) {
			// Cookies are bound to Server.SERVER using the stored SESSION; nothing happens while
			// mWebView is unassigned.
			mWebView.setCookies(this, Server.SERVER, SUtils.getStringData(context, "SESSION"));
		}
	}

	WebViewClient webViewClient = new WebViewClient() {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// The bridge is given each new page URL as soon as loading starts.
			mHxquanJavascriptInterface.setPageUrl(url);
			Logs.d("zxc","onPageStarted "+url);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			Log.i(TAG, "onPageFinished    ======    url:" + url);
			// The close button is shown only when the view has history to go back through.
			ibClose.setVisibility(mWebView.canGoBack() ? View.VISIBLE : View.GONE);
		}
	};
	/**
	 * Set by onBackClick so that the title arriving from the page returned to is not pushed a
	 * second time.
	 */
	boolean isBackPressed = false;
	/**
	 * Holds exchange mall titles, with the current page's title on top.
	 */
	private Stack<String> titleArrays = new Stack<String>();
	WebChromeClient hxqWebChrome = new WebChromeClient() {
		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
			// Example: mall pages A then B give [A, B]; back pops B, shows A and sets the flag;
			// A's title callback then skips the push and clears the flag.
			if (isExchangeShoppingMall()) {
				if (!isBackPressed) {
					titleArrays.push(title);
					setTitle(title);
				}
				isBackPressed = false;
			} else {
				// Outside the mall, a title given through updateTitleByPageRedirect overrides
				// every later page title until it is replaced.
				if (!TextUtils.isEmpty(titleByPageRedirect)) {
					setTitle(titleByPageRedirect);
				} else {
					setTitle(title);
				}
			}
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
			// The dialog closes at 60 percent progress rather than when the page finishes.
			if (newProgress >= 60) {
				loadingDialog.cancelLoading();
			}
			Log.i(TAG, "onProgressChanged    ======    newProgress:" + newProgress + " " + view.getUrl());
		}
	};

	public void payCallbackWithUrl(String url, long userid, String out_trade_no, String total_fee, boolean success) {
		StringBuilder sb = new StringBuilder();
		// Example: url "u", userid 5, out_trade_no "t", total_fee "1", success gives
		// "u?userid=5&out_trade_no=t&total_fee=1&result_code=SUCCESS"; values are appended
		// unencoded after a fixed '?'.
		sb.append(url).append("?userid=").append(userid).append("&out_trade_no=").append(out_trade_no).append("&total_fee=").append(total_fee)
				.append("&result_code=").append(success ? "SUCCESS" : "FAIL");
		loadWebUrl(sb.toString());
	}

	/**
	 * 加载网页
	 * 
	 * @param url
	 *            网页地址
	 */
	public void loadWebUrl(String url) {
		// Null or empty URLs are ignored.
		if (!TextUtils.isEmpty(url)) {
			mWebView.loadUrl(url);
		}
	}

	protected void reLoadUrl() {
		// Uses PostData.SESSION, unlike setCookie, which reads the stored SESSION value.
		mWebView.setCookies(this, Server.SERVER, PostData.SESSION);
		mWebView.reload();
	}

	protected WebView getWebView() {
		return mWebView;
	}

	/**
	 * 创建 连连 支付Form表单
	 * 
	 * @param data
	 *            连连支付请求数据
	 * @return 自动提交的Form表单Html
	 */
	private String createWebForm(String data) {
		StringBuffer html = new StringBuffer();
		html.append("<html>").append("<head>");
		html.append("</head>").append("<body>");
		// htmlEncode escapes quotes and angle brackets, so the data stays inside the single-quoted
		// value attribute.
		html.append("<form action=\"https://wap.lianlianpay.com/payment.htm\" method=\"post\" enctype=\"application/x-www-form-urlencoded\" id=\"payForm\">")
				.append("<input type=\"hidden\" value='").append(data == null ? null : TextUtils.htmlEncode(data)).append("' name=\"req_data\" id=\"req_data\"/></form>");
		html.append("<script>");
		html.append("(function(){");
		// The script submits the form right after parsing, so loading this HTML immediately posts
		// req_data to the payment endpoint.
		html.append("  window.document.querySelector('#payForm').submit();");
		html.append("})();");
		html.append("</script>");
		html.append("</body>");
		html.append("</html>");
		return html.toString();
	}

	private ImageButton ibClose;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_close: {
			CUtils.onClick("webview_close");
			// Close ends the whole activity whatever the web history holds.
			finish();
			break;
		}
		}
	}

	@Override
	protected void onBackClick() {
		if (mHxquanJavascriptInterface != null) {
			boolean needGobackSuper = true;
			// Goes back inside the page only if the bridge allows it and history exists; otherwise
			// the base back handling runs. Nothing happens before the bridge is created.
			if ((!mHxquanJavascriptInterface.isDisableWebGoback()) && (mWebView != null) && mWebView.canGoBack()) {
				mWebView.goBack();
				needGobackSuper = false;
				if (isExchangeShoppingMall()) {
					isBackPressed = true;
					// Drops the current title and shows the new top; if the stack empties, the
					// title is left as it is.
					titleArrays.pop();
					if (!titleArrays.isEmpty()) {
						String title = titleArrays.peek();
						setTitle(title);
					}
				}
			}
			if (needGobackSuper) {
				super.onBackClick();
			}
		}
	}

	/**
	 * Unlike onBackClick, this ignores the bridge's disable flag and the title stack.
	 */
	public void back() {
		if (mWebView != null && mWebView.canGoBack()) {
			mWebView.goBack();
		}
	}

	public void setShareBtnVisible(boolean isShow) {
		Button btnShare = (Button) findViewById(R.id.btn_share);
		if (btnShare != null)
			btnShare.setVisibility(isShow ? View.VISIBLE : View.GONE);
	}

	public void setExplainBtnVisible(boolean isShow) {
		Button btnRight = (Button) findViewById(R.id.btn_right);
		if (btnRight != null)
			btnRight.setVisibility(isShow ? View.VISIBLE : View.GONE);
	}

	public void updateTitleByPageRedirect(String title) {
		titleByPageRedirect = title;
	}

	private String titleByPageRedirect;
	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_share: {
				onShare();
			}
				break;
			}
		}
	};

	/**
	 * 分享当前网页
	 */
	public void onShare() {
		// Share data comes from the bridge; a successful share calls the page's JS function
		// shareSuccess with an empty argument.
		ShareInfoParams infoParams = mHxquanJavascriptInterface.getShareInfoParams();
		DialogShare dialogShare = new DialogShare(this.context);
		dialogShare.setShareCount(6);
		ShareEntity shareEntity = new ShareEntity().withTitle(infoParams.title).withContent(infoParams.desc).withUrl(infoParams.getLink()).withIconUrl(infoParams.getImgUrl());
		dialogShare.withShareEntity(shareEntity);
		dialogShare.show();
		Logs.i("sharePa:" + infoParams.getTitle());
		dialogShare.setOnShareSuccessListener(new OnShareSuccessListener() {
			@Override
			public void onSuccess() {
				JSMethodExcutor.excuteJsMethod(mWebView, "shareSuccess", "");
			}
		});
	}

	@Override
	protected void onDestroy() {
		// NOTIFY_COINS is sent on every destroy; NOITFY_CHECK only when the current URL contains
		// "checkin".
		context.sendBroadcast(new Intent("NOTIFY_COINS"));
		String curUrl = getUrl();
		if(curUrl!=null&&curUrl.contains("checkin")){
			context.sendBroadcast(new Intent("NOITFY_CHECK"));
		}
		// JUMP_URL is static, so clearing it stops a value from carrying over to the next
		// instance.
		HxquanJavascriptInterface.JUMP_URL = null;
		super.onDestroy();
	}
	
	private boolean mJumpTo;
	@Override
	protected void onPause() {
		// Every pause reloads the page, except the first pause after a bridge jump, which only
		// uses up the flag.
		if (mJumpTo) {
			mJumpTo = false;
		} else {
			if (mWebView != null) {
				mWebView.reload();
			}
		}
		super.onPause();
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		Logs.i("onKeyCod:"+keyCode);
		boolean result = false;
		// The back key is handled here on key up and returns false; other keys go to the base
		// class.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			CUtils.onClick(this.getClass().getSimpleName()+"_onback");
			onBackClick();
		}else{
			result = super.onKeyUp(keyCode, event);
		}
		return result;
	}

	public String getUrl() {
		return mWebView.getUrl();
	}

	/** 兑换商城:是否是兑换商城的链接 */
	boolean isExchangeShoppingMall() {
		String currentUrl = getUrl();
		// Exact string match, so a null URL or one with extra query parameters is not treated as
		// the mall.
		return Server.EXCHANGE_SHOPPING_MALL.equals(currentUrl);
	}
}
