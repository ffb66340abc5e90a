package com.fx.hxq.module.thirdpart;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.fx.hxq.MyApplication;
import com.fx.hxq.R;
import com.fx.hxq.WeiboShareActivity;
import com.fx.hxq.common.listener.OnExitGroupListener;
import com.fx.hxq.common.listener.OnShareItemListener;
import com.fx.hxq.common.listener.OnShareSuccessListener;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.module.thirdpart.bean.ShareEntity;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.fun.rank.RankShareAdapter;
import com.fx.hxq.ui.group.GroupShareAdapter;
import com.fx.hxq.ui.group.journey.JourneyShareAdapter;
import com.fx.hxq.ui.starwar.ReportActivity;
import com.fx.hxq.ui.web.WebActivity;
import com.talrarel.helper.base.dialog.BaseBottomDialog;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.server.EasyHttp;
import com.talrarel.helper.server.RequestCallback;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.PostData;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.NRecycleView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.social.UMPlatformData;

import java.util.ArrayList;
import java.util.List;

/**
 * 第三方分享
 */
public class DialogShare extends BaseBottomDialog {
	Context context;
	String title;
	String content;
	String url;
	String icon;
	/**
	 * Thumbnail bytes filled in asynchronously by withIcon once the image download finishes; empty
	 * until then.
	 */
	byte[] iconData;
	LinearLayout rlParent;
	NRecycleView nvTabs;
	long groupId;
	int shareType;
	/**
	 * Item count passed to every grid adapter; the click listener handles positions 0 to 7.
	 */
	int shareCount = 7;
	/**
	 * Static, so it is shared by every dialog instance and the last listener set wins; the static
	 * shareResult reads it without needing an instance.
	 */
	private static OnShareSuccessListener mOnShareSuccessListener;
	boolean showJourneyAdapter;
	OnJourneyDeleteListener onJourneyDeleteListener;
	OnExitGroupListener onExitGroupListener;
	OnShareItemListener onShareItemListener;
	ShareEntity shareEntity;
	boolean onlyShowRuleStyle;
	boolean showGorupAdapter;

	public DialogShare withTitle(String title) {
		this.title = title;
		return this;
	}

	public DialogShare withShareType(int type) {
		this.shareType = type;
		return this;
	}

	/**
	 * Copies title, content and url out of the entity into the fields the WeChat message uses. A
	 * protocol-relative icon URL is rewritten on the entity itself: "//host/a.png" becomes
	 * PostData.OOSHEAD + "://host/a.png". Call this before any share action, because the QQ,
	 * QZone, WeChat and Weibo paths all read shareEntity.
	 */
	public DialogShare withShareEntity(ShareEntity entity) {
		this.shareEntity = entity;
		this.title = shareEntity.getTitle();
		this.content = shareEntity.getContent();
		this.url = shareEntity.getUrl();
		if (entity.getIconUrl() != null) {
			String imgUrl = entity.getIconUrl();
			if (imgUrl.startsWith("//")) {
				entity.setIconUrl(PostData.OOSHEAD + ":" + imgUrl);
			}
		}
		return this;
	}
	public DialogShare  withUrl(String url) {
		this.url = url;
		return this;
	}
	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}
	/**
	 * Needs context, so it only works after the constructor. The download is asynchronous and is
	 * resized to fit 120x120 in the callback, so iconData stays unset for some time after this
	 * returns.
	 */
	public DialogShare withIcon(String icon) {
		this.icon = icon;
		if (icon != null) {
			Glide.with(context).load(icon).override(50, 50).dontAnimate().into(new SimpleTarget<GlideDrawable>() {

				@Override
				public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
					if (glideDrawable != null && glideDrawable instanceof GlideBitmapDrawable) {
						GlideBitmapDrawable drawable = (GlideBitmapDrawable) glideDrawable;
						Bitmap bitmap = drawable.getBitmap();
						if (bitmap != null) {
							Bitmap resizeBitmap = getWxShareBitmap(bitmap);
							iconData = SUtils.getBitmapArrays(resizeBitmap);
						}
					}
				}
			});
		}
		return this;
	}

	public DialogShare(@NonNull Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public int setContainerView() {
		return R.layout.dialog_share;
	}

	@Override
	public void initView(View view) {
		rlParent = (LinearLayout) findViewById(R.id.ll_parent);
		TextView cancel = (TextView) findViewById(R.id.tv_right);
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cancelDialog();
			}
		});
		nvTabs = (NRecycleView) findViewById(R.id.nv_share);
		nvTabs.setGridView(5);
		if (showJourneyAdapter) {
			nvTabs.setAdapter(new JourneyShareAdapter(getContext(), shareCount, onSimpleClickListener));
		} else if (onlyShowRuleStyle) {
			nvTabs.setAdapter(new RankShareAdapter(getContext(), shareCount, onSimpleClickListener));

		} else if (showGorupAdapter) {
			nvTabs.setAdapter(new GroupShareAdapter(getContext(), shareCount, onSimpleClickListener));
		} else {
			setAdapter();
		}
	}

	private void setAdapter() {
		nvTabs.setAdapter(new ShareAdapter(getContext(), shareCount, onSimpleClickListener));
	}

	/**
	 * Grid position mapping: 0 is a WeChat chat, 1 is WeChat Moments, 2 is Weibo, 3 is QQ, 4 is
	 * QZone, 5 copies url, 6 and 7 depend on the mode flags. Only positions 0 to 4 set platform,
	 * so only those report a social event to analytics.
	 */
	OnSimpleClickListener onSimpleClickListener = new OnSimpleClickListener() {
		@Override
		public void onClick(int position) {
			UMPlatformData.UMedia platform = null;
			switch (position) {
			case 0:
				// Both WeChat positions stop with a toast and keep the dialog open if WeChat is
				// missing.
				if (!MyApplication.mWxApi.isWXAppInstalled()) {
					SUtils.makeToast(context, "请下载微信后重试!");
					return;
				}
				cancelDialog();
				shareToWeChat(0);
				platform = UMPlatformData.UMedia.WEIXIN_FRIENDS;
				break;
			case 1:
				if (!MyApplication.mWxApi.isWXAppInstalled()) {
					SUtils.makeToast(context, "请下载微信后重试!");
					return;
				}
				cancelDialog();
				shareToWeChat(1);
				platform = UMPlatformData.UMedia.WEIXIN_CIRCLE;

				break;
			case 2:
				platform = UMPlatformData.UMedia.SINA_WEIBO;
				shareToWeiBo();
				cancelDialog();
				break;
			case 3:
				platform = UMPlatformData.UMedia.TENCENT_QQ;
				shareToQQ();
				cancelDialog();
				break;
			case 4:
				platform = UMPlatformData.UMedia.TENCENT_QZONE;
				shareToQZone();
				cancelDialog();
				break;
			case 5:
				ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
				// Copies the url field; this works without a share entity if withUrl was used.
				ClipData clipData = ClipData.newPlainText(null, url);
				cm.setPrimaryClip(clipData);
				SUtils.makeToast(context, R.string.copy_succeed);
				cancelDialog();

				break;
			case 6:
				cancelDialog();
				// Position 6 follows the same flag order as initView, except the journey flag is
				// not checked. The fallback opens the report screen and needs shareEntity to be
				// set.
				if (onlyShowRuleStyle) {
					if (onShareItemListener != null) {
						onShareItemListener.onPosition(6);
					}
				} else if (showGorupAdapter) {
					if (onExitGroupListener != null) {
						onExitGroupListener.exit();
					}
				} else {
					// 举报
					JumpTo.getInstance().commonJump(context, ReportActivity.class, shareEntity.getContentId() + "", shareEntity.getReportType());
				}
				break;
			case 7:
				// In journey mode the dialog stays open and onJourneyDeleteListener must have been
				// set. Otherwise it opens the betting-rules web page.
				if (showJourneyAdapter) {
					onJourneyDeleteListener.onDelete();
				} else {
					cancelDialog();
					CUtils.onClick("GuessDetails_rule");
					Intent intent = new Intent(context, WebActivity.class);
					intent.putExtra(JumpTo.TYPE_STRING, Server.STARWAR_RULE);
					intent.putExtra("title", "竞猜规则");
					context.startActivity(intent);
				}
				break;
			default:
				break;
			}
			if (platform != null) {
				MobclickAgent.onSocialEvent(context, new UMPlatformData(platform, HxqUser.USER_ID + ""));
			}
		}

	};
	public void setShowJourneyAdapter() {
		showJourneyAdapter = true;
	}
	public void showGroupDetailAdapter() {
		this.showGorupAdapter = true;
	}

	protected Tencent mTencent;
	public void shareToQZone() {
		// A new Tencent instance is created on every call. Nothing happens unless a share entity
		// is set.
		mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", MyApplication.getIntance());
		if (mTencent != null&&shareEntity!=null) {
			Bundle params = new Bundle();
			params.putInt("req_type", 1);
			params.putString("title", shareEntity.getTitle());
			params.putString("summary", shareEntity.getContent());
			params.putString("targetUrl", shareEntity.getUrl());
			ArrayList<String> arrayList = new ArrayList<String>();
			// Image source order: remote icon URL, then drawable resource saved to a file, then
			// the entity's live bitmap saved to a file, then Server.DEFAULT_ICON. If saving a file
			// returns null, the method returns silently and nothing is shared.
			if(!TextUtils.isEmpty(shareEntity.getIconUrl())){
				arrayList.add(shareEntity.getIconUrl());
				params.putStringArrayList("imageUrl", arrayList);
			}else if(shareEntity.getIconId()!=0){
				Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), shareEntity.getIconId());
				String path = SUtils.getAndSaveCurrentImage(bitmap);
				if(path==null)
					return;
				arrayList.add(path);
				params.putStringArrayList("imageUrl", arrayList);
			}else if(shareEntity.getIconBitmap()!=null&&!shareEntity.getIconBitmap().isRecycled()){
				String path = SUtils.getAndSaveCurrentImage(shareEntity.getIconBitmap());
				if(path==null)
					return;
				arrayList.add(path);
				params.putStringArrayList("imageUrl", arrayList);
			}else{
				arrayList.add(Server.DEFAULT_ICON);
				params.putStringArrayList("imageUrl", arrayList);
			}

			// The cast requires the dialog's context to be an Activity. Only onComplete records
			// the share through shareResult; onError leaves the dialog open.
			mTencent.shareToQzone((Activity)context, params, new IUiListener() {

				@Override
				public void onError(UiError arg0) {
					Logs.i(Tag, "onComplete");
				}

				@Override
				public void onComplete(Object arg0) {
					cancelDialog();
					shareResult();
					Logs.i(Tag, "onComplete");
				}
				
				@Override
				public void onCancel() {
					cancelDialog();
					Logs.i(Tag, "onComplete");
				}
			});
		}
		
	}
	public void shareToQQ() {
		mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", MyApplication.getIntance());
		
			if (mTencent != null&&shareEntity!=null) {
				// A single callback is shared by both SDK branches below. A successful share shows
				// a toast, closes the dialog and records the share.
				IUiListener callBack = new IUiListener() {

					@Override
					public void onError(UiError uiError) {
						Logs.i(Tag, "分享失败"+uiError.errorMessage);
					}

					@Override
					public void onComplete(Object response) {
						cancelDialog();
						SUtils.makeToast(context, R.string.share_success);
						shareResult();
						Logs.i(Tag, "分享成功");
					}
					@Override
					public void onCancel() {
						cancelDialog();
					}
				};
				Logs.i(Tag, shareEntity.getIconUrl()+",,,");
				// A non-empty icon URL that does not start with "http" is treated as a local file
				// path. With isShareBigImg set, it is sent as an image-only share.
				if(shareEntity.isShareBigImg()&&!TextUtils.isEmpty(shareEntity.getIconUrl())&&!shareEntity.getIconUrl().startsWith("http")){
					Bundle params = new Bundle();
					params.putString("imageLocalUrl", shareEntity.getIconUrl());
					params.putInt("req_type", 5);
					params.putInt("cflag", 2);
					mTencent.shareToQQ((Activity)context, params, callBack);
				} else{
					// Without a url or title, a rich link share cannot be built, so QQ's text-send
					// activity is found among the ACTION_SEND handlers. Title and content are then
					// sent as plain text. If QQ has no such activity, nothing is launched and the
					// dialog stays open.
					if(TextUtils.isEmpty(shareEntity.getUrl())||TextUtils.isEmpty(shareEntity.getTitle())){
						Intent qqIntent = new Intent(Intent.ACTION_SEND);
						String QQ_PACKAGE_NAME = "com.tencent.mobileqq";
						String activityName = "";
						qqIntent.setType("text/plain");
						List<ResolveInfo> resInfo = context.getPackageManager()
								.queryIntentActivities(qqIntent, 0);
						// 遍历所有满足要求的 Activity
						for (ResolveInfo info : resInfo) {
							// 如果某个 Activity 属于 QQ，说明 QQ 已安装
							if (TextUtils.equals(QQ_PACKAGE_NAME, info.activityInfo.packageName)) {
								activityName = info.activityInfo.name;
								break;
							}
						}
						// A fresh intent is built for launching, and setClassName points it at
						// QQ's activity directly. NEW_TASK lets the launch work from a
						// non-Activity context.
						qqIntent = new Intent(Intent.ACTION_SEND);
						qqIntent.setType("text/plain");
						qqIntent.putExtra(Intent.EXTRA_SUBJECT, shareEntity.getTitle());
						qqIntent.setClassName(QQ_PACKAGE_NAME, activityName);
						qqIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						qqIntent.putExtra(Intent.EXTRA_TEXT, shareEntity.getContent());
						if (!TextUtils.isEmpty(activityName)) {
							context.startActivity(qqIntent);
						}
						return;
					}
					// The link share runs only when the context is an Activity; otherwise nothing
					// happens. It overwrites the entity's icon id with the app logo before
					// building the parameters.
					if(context instanceof Activity){
						shareEntity.setIconId(R.drawable.app_logo_angular);
						Bundle params = new Bundle();
						params.putInt("req_type", 1);
						params.putString("title", shareEntity.getTitle());
						params.putString("summary", shareEntity.getContent());
						params.putString("targetUrl", shareEntity.getUrl());
						Bitmap iconBitmap = shareEntity.getIconBitmap();
						// In this branch a live bitmap wins over an icon URL, unlike QZone, which
						// prefers the URL.
						if(!(iconBitmap==null||iconBitmap.isRecycled())){
							String path = SUtils.getAndSaveCurrentImage(iconBitmap);
							if(path==null)
								return;
							params.putString("imageLocalUrl", path);
						}else if(!TextUtils.isEmpty(shareEntity.getIconUrl())){
							params.putString("imageUrl", shareEntity.getIconUrl());
						}else{
							params.putString("imageUrl", Server.DEFAULT_ICON);
						}
						Logs.i(Tag, shareEntity.getIconUrl()+",,"+shareEntity.getIconId());
						mTencent.shareToQQ((Activity)context, params, callBack);
					}
					
				}
			}
	}
	
	/**
	 * Loads the entity's drawable resource, scales it to fit 120x120 and encodes it to bytes. The
	 * cast assumes the resource is a bitmap drawable.
	 */
	private byte[] getLocalImg() {
		BitmapDrawable bd = (BitmapDrawable)context.getResources().getDrawable(shareEntity.getIconId());
		Bitmap bitmap = bd.getBitmap();
		Bitmap resizeBitmap = getWxShareBitmap(bitmap);
		byte[] localImg = SUtils.getBitmapArrays(resizeBitmap);
		return localImg;
	}

	
	/**
	 * Thumbnail source order: live bitmap (sent unscaled), then the icon URL downloaded at 150x150
	 * and then scaled to fit 120x120, then the drawable resource scaled the same way, then the app
	 * logo. With no share entity, nothing happens.
	 */
	public void shareToWeChat(int scene) {
	
				if (shareEntity != null) {
					String iconUrl = shareEntity.getIconUrl();
					int iconRes = shareEntity.getIconId();
					Bitmap iconBitmap = shareEntity.getIconBitmap();
					Logs.i(Tag, iconUrl+",,,");
				    if(iconBitmap!=null&&!iconBitmap.isRecycled()){
				    	
				    	shareToWechatWithMsg(scene, iconBitmap, null);
				    } else  if(!TextUtils.isEmpty(iconUrl)){
						// Repeats the protocol-relative fix locally, because an entity's icon URL
						// may have been set after withShareEntity ran.
						if(iconUrl.startsWith("//")){
							iconUrl = PostData.OOSHEAD+":"+iconUrl;
						}
						
						Glide.with(context).load(iconUrl).override(150, 150).dontAnimate().into(new SimpleTarget<GlideDrawable>() {

							@Override
							public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
								if (glideDrawable != null && glideDrawable instanceof GlideBitmapDrawable) {
									GlideBitmapDrawable drawable = (GlideBitmapDrawable) glideDrawable;
									Bitmap bitmap = drawable.getBitmap();
									if (bitmap != null) {
										Bitmap resizeBitmap = getWxShareBitmap(bitmap);
										shareToWechatWithMsg(scene, resizeBitmap, null);
									}
								}
							}
						});
					} else if(iconRes!=0) {
						Bitmap bitmap = ((BitmapDrawable)context.getResources().getDrawable(iconRes)).getBitmap();
						Bitmap resizeBitmap = getWxShareBitmap(bitmap);
						iconBitmap = resizeBitmap;
							shareToWechatWithMsg(scene, iconBitmap, null);
					}else{
						// 默认图标
						iconRes = R.drawable.app_logo_angular;
						iconBitmap = BitmapFactory.decodeResource(context.getResources(), iconRes);
						shareToWechatWithMsg(scene, iconBitmap, null);
					}
				}
			
	}

	/**
	 * The message text comes from the url, title and content fields, not from the entity. The
	 * iconData parameter is used only when no bitmap is given.
	 */
	private void shareToWechatWithMsg(int scene, Bitmap iconBitmap, byte[] iconData) {
		WXMediaMessage msg = new WXMediaMessage();
		WXWebpageObject webPageObj = new WXWebpageObject();
		Logs.i(Tag, url + "<,,");
		webPageObj.webpageUrl = url;
		msg.mediaObject = webPageObj;
		msg.title = title;
		if (content != null) {
			// Content is converted from HTML and truncated, and the result is written back to the
			// field. For example, a 200-character text becomes substring(0, 139), which is 139
			// characters. Text of exactly 140 characters is kept whole.
			content = SUtils.HtmlText(content);
			if (content.length() > 140)
				content = content.substring(0, 139);
			msg.description = content;
		}
		if(iconBitmap!=null){
			msg.setThumbImage(iconBitmap);
		}else{
			msg.thumbData = iconData;
		}
		Logs.i("msg>title:" + msg.title + ",," + content);

		IWXAPI api = WXAPIFactory.createWXAPI(context, MyApplication.API_ID, false);
		api.registerApp(MyApplication.API_ID);
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		// Scene 0 maps to a chat and 1 to Moments. Any other value leaves req.scene at the SDK
		// default.
		if (scene == 0) {
			req.scene = SendMessageToWX.Req.WXSceneSession;
		} else if (scene == 1) {
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
		}
		api.sendReq(req);
		// Stores the entity's share type and content id in preferences after sending, so a share
		// entity must be set here.
		SUtils.saveIntegerData(context, "WECHAT_SHARE_GROUP_TYPE", shareEntity.getShareType());
		SUtils.saveStringData(context, "WECHAT_SHARE_GROUP_ID", shareEntity.getContentId());
		cancelDialog();
	}

	/*分享到新浪*/
	public void shareToWeiBo() {
		if (shareEntity == null) {
			return;
		}
		// A live bitmap is written to a file and cleared from the entity, so the entity handed to
		// WeiboShareActivity carries only a local path. If the save fails, the bitmap is still
		// cleared and no path is set.
		Bitmap icon = shareEntity.getIconBitmap();
		if(icon!=null&&!icon.isRecycled()){
			String path = SUtils.getAndSaveCurrentImage(icon);
			shareEntity.setIconBitmap(null);
			if(path!=null){
				shareEntity.setIconLocalUrl(path);
			}
		}
		JumpTo.getInstance().commonJump(context, WeiboShareActivity.class,shareEntity);
	}

	/**
	 * Always notifies the static success listener, but posts to Server.SHARE_TOPIC only when
	 * shareType is non-zero. Both the error and the success responses are ignored.
	 */
	public static void shareResult(Context context,int shareType,String contentId){
		if (mOnShareSuccessListener!=null) {
			mOnShareSuccessListener.onSuccess();
		}
		if (shareType != 0) {
			SummerParameter parameter = Const.getPostParameters();
			parameter.put("type", shareType);
			parameter.put("targetId", contentId);
			EasyHttp.post(context, Server.SHARE_TOPIC, BaseResp.class, parameter, new RequestCallback<BaseResp>() {

				@Override
				public void onError(int statusCode, String msg) {
				}

				@Override
				public void done(BaseResp resp) {
				}
			});
		}
	}
	/**
	 * Setting this listener also switches the dialog to the rule-style adapter and changes what
	 * position 6 does.
	 */
	public void setOnShareItemListener(OnShareItemListener listener){
		onlyShowRuleStyle = true;
		this.onShareItemListener = listener;
	}
	private void shareResult(){
		shareResult(context, shareEntity.getShareType(), shareEntity.getContentId());
	}

	/**
	 * Scales the bitmap to fit inside a 120x120 box while keeping its aspect ratio, using the
	 * smaller of the two ratios. For example, 300x200 gives ratios 0.4 and 0.6, so 0.4 is used and
	 * the result is 120x80. Smaller images are enlarged: 60x30 gives a ratio of 2, so the result
	 * is 120x60.
	 */
	protected Bitmap getWxShareBitmap(Bitmap targetBitmap) {
		int targetWidth = 120;
		int targetHeight = 120;

		float ratio_W = targetWidth / (float) targetBitmap.getWidth();

		float ratio_H = targetHeight / (float) targetBitmap.getHeight();

		float ratio = Math.min(ratio_W, ratio_H);

		Bitmap fixedBmp = Bitmap.createScaledBitmap(targetBitmap, (int) (targetBitmap.getWidth() * ratio), (int) (targetBitmap.getHeight() * ratio), false);

		return fixedBmp;
	}
	public int getShareCount() {
		return shareCount;
	}

	public void setShareCount(int shareCount) {
		this.shareCount = shareCount;
	}

	
	/**
	 * Although this is an instance method, it replaces the static listener for every dialog.
	 */
	public void setOnShareSuccessListener(OnShareSuccessListener listener) {
		mOnShareSuccessListener = listener;
	}
	
	public interface OnJourneyDeleteListener {
		void onDelete();
	}

	public void setOnJourneyDeleteListener(OnJourneyDeleteListener onJourneyDeleteListener) {
		this.onJourneyDeleteListener = onJourneyDeleteListener;
	}
	public void setOnExitGroupListener(OnExitGroupListener onExitGroupListener) {
		this.onExitGroupListener = onExitGroupListener;
	}
	
}
