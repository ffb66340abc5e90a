/*
 * Runs a no-captcha verification and reports the outcome. aliVerrify initializes the security SDK,
 * waits 500 ms on the calling thread, then starts a new thread that opens the verification screen.
 * A non-empty sessionID goes to the listener; any other result posts VERIFY_ERRO to myHandler, and
 * handleMsg turns that into a failure toast.
 */
package com.fx.hxq.ui.helper;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.verificationsdk.ui.IActivityCallback;
import com.alibaba.verificationsdk.ui.VerifyActivity;
import com.alibaba.verificationsdk.ui.VerifyType;
import com.alibaba.wireless.security.jaq.JAQException;
import com.alibaba.wireless.security.jaq.SecurityInit;
import com.fx.hxq.ui.base.CommonBaseHelper;
import com.talrarel.helper.listener.OnReturnObjectClickListener;
import com.talrarel.helper.utils.SUtils;

import java.util.Map;

/**
 * 阿里验证的帮助类
 */
public class AliVerifyHelper extends CommonBaseHelper {

	Context context;
	/**
	 * Receives the sessionID string when verification succeeds.
	 */
	OnReturnObjectClickListener onReturnObjectClickListener;//回调的接口
	final int VERIFY_ERRO=0;//错误
	/**
	 * 验证码认证的Runnable
	 */
	Runnable doJAQVerfificationASync = new Runnable() {
		@Override
		public void run() {
			final VerifyType mVerifyType = VerifyType.NOCAPTCHA;
			VerifyActivity.startSimpleVerifyUI(context, mVerifyType,"0335", "YOUR_APP_KEY", new IActivityCallback() {
				@Override
				public void onNotifyBackPressed() {
					//这里返回用户关闭验证码界面通知
				}
				@Override
				public void onResult(int resultCode, Map result) {
					//这里返回本地验证结果
					if (result != null) {
						String sessionID = (String) result.get("sessionID");
						// A result map without a usable sessionID counts as a failure, the same as
						// a null map.
						if(TextUtils.isEmpty(sessionID)){
							myHandler.sendEmptyMessage(VERIFY_ERRO);//当前是验证失败的
						}else{
							onReturnObjectClickListener.onClick(sessionID);
						}
					}else{
						myHandler.sendEmptyMessage(VERIFY_ERRO);//当前是验证失败的
					}
				}
			});
		}
	};

	public AliVerifyHelper(Context context, OnReturnObjectClickListener onReturnObjectClickListener) {
		this.context = context;
		this.onReturnObjectClickListener = onReturnObjectClickListener;
	}

	/**
	 * 阿里的验证
	 */
	public void aliVerrify(){
		try {
			// An initialization error is only printed; the verification still starts afterwards.
			SecurityInit.Initialize(context);
		} catch (JAQException e) {
			e.printStackTrace();
		}
		try {
			// The sleep blocks the caller for 500 ms. If it is interrupted, the exception is
			// swallowed and the verification thread is never started.
			Thread.sleep(500);
			//开启异步线程
			new Thread(doJAQVerfificationASync).start();
		} catch (InterruptedException e) {
		}
	}
	@Override
	protected void handleMsg(int msg, Object data) {
		switch (msg) {
			case VERIFY_ERRO:
				//验证失败
				SUtils.makeToast(context, "验证失败");
				break;
		}
	}
}
