/*
 * Wraps the RongIM chat SDK as a process-wide singleton. init stores the application context,
 * creates the local store, and registers the message template and the kicked-offline listener; it
 * must run before connect, which reads the cached IM token from that store. connect either uses
 * the cached token or asks UserTokenHelper for one, whose reply comes back through
 * onGetTokenSuccess or onGetTokenFail into connectServer. A successful connection caches the token
 * and installs the user-info provider, the incoming-message listener and the emoji extension.
 * Incoming private text messages are rebroadcast, may raise a status-bar notification and, when
 * they carry extra JSON, become room broadcasts via handleSocket.
 */
package com.fx.hxq.ui.mine.chat;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fx.hxq.MyApplication;
import com.fx.hxq.R;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.DBType;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.ask.bean.RoomShortInfo;
import com.fx.hxq.ui.helper.UserTokenHelper;
import com.fx.hxq.ui.mine.bean.UserTokenInfo;
import com.talrarel.helper.db.CommonService;
import com.talrarel.helper.server.EasyHttp;
import com.talrarel.helper.server.RequestCallback;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.AppUtils;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SThread;
import com.talrarel.helper.utils.SUtils;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.List;

/**
 * 聊天助手 
 */
public class IMHelper implements UserTokenHelper.OnGetTokenListener {

	private final static String TAG = "RongIM";
	
	/**
	 * Created lazily in getInstance. The constructor only grabs the SDK instance, so the
	 * context-dependent fields stay null until init runs.
	 */
	private static IMHelper instance;
	private RongIM mRongIM;
	private CommonService mCommonService;

	/**
	 * With a limit of 2 and the counter starting at 0, an incorrect token leads to at most one
	 * fresh token request before the attempt is given up.
	 */
	private final static short MAX_TRY_CONNECT_COUNT = 2;	//尝试最大连接次数
	private short mTryCount;	//尝试连接次数（没有token或者token不合法的时候就尝试重新获取token）
	private UserTokenHelper mUserTokenHelper;
	private String mToken;
	private Context mContext;
	private boolean mOpenConversationUI;	//是否打开聊天界面
	/**
	 * Set by connect and cleared at every end of an attempt: token fetch failure, SDK error,
	 * retries exhausted, success, or disconnect. While it is set, further connect calls return at
	 * once.
	 */
	private boolean mConnecting;			//正在连接
	private String mOppositeName;			//对方用户名称
	private String mOppositeUserId;	//对方用户id
	
	private NotificationManager mNotificationManager;
	
	private OnConnectListener mConnectListener;	//连接监听接口
	
	private IMHelper(){
		mRongIM = RongIM.getInstance();
	}
	
	/**
	 * Double-checked locking on the class, so concurrent first callers end up sharing one
	 * instance.
	 */
	public static IMHelper getInstance(){
		if(instance == null){
			synchronized (IMHelper.class) {
				if(instance == null){
					instance = new IMHelper();
				}
			}
		}
		return instance;
	}
	
	/**
	 * Keeps the application context rather than the caller's, and creates the store only once even
	 * if init is called again.
	 */
	public void init(Context context){
		mContext = context.getApplicationContext();
		if(mCommonService == null){
			mCommonService = new CommonService(mContext);
		}
		//注册消息模板
		RongIM.registerMessageTemplate(new HXQMessageProvider(context));
		// Only being kicked offline by another client is handled, with a toast; every other status
		// change is ignored.
		RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
			@Override
			public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
				switch (connectionStatus) {
				case KICKED_OFFLINE_BY_OTHER_CLIENT:	//另一终端踢出下线
					SUtils.makeToast(mContext, R.string.tip_login_other_device);
					break;
				}
			}
		});
	}
	
	/**
	 * Synchronized together with the mConnecting check, so overlapping calls start a single
	 * attempt. Precondition: init has already run, since mCommonService is read here.
	 */
	public synchronized void connect(){
		if(mConnecting == true){
			return;
		}
		mConnecting = true;
		Logs.d(TAG, "connect...");
		// Each new attempt gets a fresh retry budget.
		mTryCount = 0;
		//        从本地缓存中读取token
		String token = (String) mCommonService.getObjectData(DBType.USER_IM_TOKEN, HxqUser.USER_ID);
		if(STextUtils.isEmpty(token)){
//		          本地不存在则从服务器请求token
			requestTokenFromMyServer();
		}else{
			//本地存在则直接连接服务器
			connectServer(token);
		}
	}
	
	/**
	 * Reuses one UserTokenHelper. Passing this as the listener makes the reply land in
	 * onGetTokenSuccess or onGetTokenFail.
	 */
	private void requestTokenFromMyServer() {
		if(mUserTokenHelper == null){
			mUserTokenHelper = new UserTokenHelper(mContext);
		}
		mUserTokenHelper.getToken(this);
	}

	public void setConnectListener(OnConnectListener listener){
		mConnectListener = listener;
	}
	
	/**
	 * 删除所有单聊会话
	 */
	public void clearConversions(){
		// Fetches only private conversations and removes each one by its target id; on error the
		// list is left as it was.
		mRongIM.getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
			@Override
			public void onSuccess(List<Conversation> conversations) {
				if(conversations != null){
					for (Conversation conversation : conversations) {
						mRongIM.removeConversation(Conversation.ConversationType.PRIVATE, 
								conversation.getTargetId(), null);
					}
				}
			}
			
			@Override
			public void onError(RongIMClient.ErrorCode errorCode) {
				
			}
		}, Conversation.ConversationType.PRIVATE);
		
	}

	@Override
	public void onGetTokenSuccess(UserTokenInfo tokenInfo) {
		Logs.d(TAG, "get token from my server success ");
		// Connects straight away with the fetched token; it is written to the local store only
		// after the SDK accepts it.
		connectServer(tokenInfo.getToken());
	}

	@Override
	public void onGetTokenFail(String msg) {
		Logs.d(TAG, "get token from my server fail " + msg);
		// The flag is cleared before the listener is told, so the listener may call connect again.
		mConnecting = false;
		if(mConnectListener != null){
			mConnectListener.onConnectFail();
		}	
	}

	public void disconnect(){
		Logs.d(TAG, "disconnect...");
		// Clearing the flag lets a later connect start a new attempt even if one was still under
		// way.
		mConnecting = false;
		mRongIM.disconnect();
	}
	
	private void connectServer(String token){
		Logs.d(TAG, "connectServer...");
		RongIM.connect(token, new RongIMClient.ConnectCallback() {
			@Override
			public void onTokenIncorrect() {
				Logs.d(TAG, "connect fail: token incorrect");
//				token fail
				mTryCount ++;
				if(mTryCount < MAX_TRY_CONNECT_COUNT) {
					
//					尝试重新获取token
					requestTokenFromMyServer();
				}else{
//					尝试次数过多
					mConnecting = false;
					mTryCount = 0;
					if(mConnectListener != null){
						mConnectListener.onConnectFail();	
					}
					// After repeated token rejection the SDK session is logged out as well as
					// reported as failed.
					mRongIM.logout();
				}
			}

			@Override
			public void onSuccess(String userid) {
				Logs.d(TAG, "connect success " + userid);
				mTryCount = 0;
				// Caching the accepted token lets the next connect skip the server request.
				mCommonService.insert(DBType.USER_IM_TOKEN, HxqUser.USER_ID, token);
				connectSuccess();
			}

			@Override
			public void onError(RongIMClient.ErrorCode errorcode) {
				Logs.d(TAG, "connect error " + errorcode);
				mConnecting = false;
				if(mConnectListener != null ){
					mConnectListener.onConnectFail();	
				}
			}
		}); 
	}

	private void connectSuccess() {
		// The flag is cleared and the listener told before the providers and listeners below are
		// installed.
		mConnecting = false;	//连接完成
		if(mConnectListener != null){
			mConnectListener.onConnectSuccess();
		}
//		 设置用户信息提供者
		RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
			@Override
			public UserInfo getUserInfo(String userId) {
				// The current user is answered synchronously from HxqUser, with no icon when
				// USER_ICON is null.
				if(userId.equals(HxqUser.USER_ID)){
					return (new UserInfo(userId,
							HxqUser.USER_NAME, HxqUser.USER_ICON == null ? null : Uri.parse(SUtils.checkUri(HxqUser.USER_ICON))));
				}
				
				// 异步获取，结果写入融云用户缓存
				getUserInfoFromOurServer(userId, null);
				// Returning null leaves the SDK without details for this user until the
				// asynchronous lookup refreshes its cache.
				return null;
			}
		}, true);
		
		RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
			
			@Override
			public boolean onReceived(Message message, int arg1) {
				if(message != null){
					// System messages are expected to hold JSON text whose title field is shown as
					// a toast on the UI thread; a parse failure is only printed.
					if(message.getConversationType() == Conversation.ConversationType.SYSTEM){
						MessageContent content = message.getContent();
						if(content instanceof TextMessage){
							TextMessage textMessage = (TextMessage) content;
							try {
								JSONObject jsonObject = JSON.parseObject(textMessage.getContent());
								final String tip = jsonObject.getString("title");
								SThread.getIntances().runOnUiThread(new Runnable() {
									
									@Override
									public void run() {
										SUtils.makeToast(mContext, tip);
									}
								});
								
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}else if(message.getContent() instanceof TextMessage){
						Logs.d(TAG, "message id " + message.getMessageId());
						TextMessage textMessage = (TextMessage) message.getContent();
						
						// 带扩展信息的消息交给socket处理
						String extra = textMessage.getExtra();
						// Extra that is null, empty or only whitespace is not passed on.
						if (extra != null && !TextUtils.isEmpty(extra.trim())) {
							handleSocket(extra, textMessage.getContent());
						}
						
						// Every private text message is broadcast, with the whole Message under
						// the key NIM, whether or not it had extra.
						Intent intent = new Intent("NOTIFY_IM_MESSAGE_RECEIVE");
						intent.putExtra("NIM", message);
						MyApplication.getIntance().sendBroadcast(intent);
						
//						判断是否推送通知
						UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(message.getTargetId());
						
						// A notification needs the sender already in the SDK user cache and the
						// app in the background; unknown senders and foreground cases get none.
						if(userInfo != null){//判断是否前后台
							if(AppUtils.isApplicationBroughtToBackground(mContext)){
//								推送通知到状态栏
								showNotification(mContext, message.getTargetId(), userInfo.getName(), 
										textMessage.getContent());
							}		
						}
					}
				}
				// Returns true for every message, including null and non-text ones.
				return true;
			}
		});
		
		 // Swaps the SDK's default extension module for HXQEmoticonExtensionModule. If no default
		 // module is registered, nothing is added.
		 List<IExtensionModule> extensionModuleList = RongExtensionManager.getInstance().getExtensionModules();

//		 清除掉底部的扩展 emoji表情插件
		 IExtensionModule defaultModule = null;
		 if (extensionModuleList != null) {
		     for(IExtensionModule module : extensionModuleList){
		         if(module instanceof DefaultExtensionModule){
		             defaultModule = module;
		             break;
		         }
		     }
		     if (defaultModule != null) {
		         RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
//		         添加新的插件 emoji
		         RongExtensionManager.getInstance().registerExtensionModule(new HXQEmoticonExtensionModule());
		     }
		 }
	}
	
	public void showNotification(Context context, String targetId, String title, String content){
		// The manager is fetched once, from the first context passed, and then reused.
		if(mNotificationManager == null){
			mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		
//		打开会话界面的隐式Intent
		Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
				.appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
				.appendQueryParameter("targetId", targetId)
				.appendQueryParameter("title", title).build();
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		final PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
		final NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
			.setSmallIcon(R.drawable.app_logo_angular)
			.setContentTitle(title).setContentText(content)
			.setAutoCancel(true).setContentIntent(pendingIntent);
		// Every notification is posted with id 0, so each new one replaces the previous one in the
		// status bar.
		SThread.getIntances().runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				mNotificationManager.notify(0, builder.build());
				
			}
		});
	}
	
	/**
	 * Reads type and roomNo from the extra JSON and also maps the whole extra onto RoomShortInfo,
	 * which then carries the message text.
	 */
	private void handleSocket(String extra , String content){
		try {
			Logs.i("Stomp", "extra " + extra);
			JSONObject jsonObject = JSON.parseObject(extra);
			int type = jsonObject.getIntValue("type");
			// getLong returns a boxed value; if roomNo is absent the unboxing throws, the catch
			// logs it, and nothing is broadcast.
			long roomNo = jsonObject.getLong("roomNo");
			RoomShortInfo roomShortInfo = JSON.parseObject(extra, RoomShortInfo.class);
			roomShortInfo.setContent(content);
			switch (type) {
			// Type 15 forwards with int 2 and type 16 with int 1; any type other than 15, 16 and
			// 17 is ignored.
			case 15:
				enterPkRoom(roomShortInfo, 2, roomNo + "");
				break;
				
			case 16:
				enterPkRoom(roomShortInfo, 1, roomNo + "");
				break;
				
			case 17:
				// Type 17 broadcasts the room number under the key roomNO and shows a toast.
				Intent intent = new Intent("ASK_REJECT_ENTER_ROOM");
				intent.putExtra("roomNO", roomNo);
				mContext.sendBroadcast(intent);
				
				SUtils.makeToast(mContext, "您的好友拒绝应战");
				break;

			default:
				break;
			}
			
		} catch (Exception e) {
			Logs.e(TAG, "json err " + e);
		}
	}
	
	/**
	 * Receivers get the room info, the mapped int and the room number as a string, under the
	 * JumpTo keys.
	 */
	private void enterPkRoom(RoomShortInfo roomShortInfo, int type, String roomNO){
		Intent intent = new Intent("RESPONSE_FROM_INVITER");
		intent.putExtra(JumpTo.TYPE_OBJECT, roomShortInfo);
		intent.putExtra(JumpTo.TYPE_INT, type);
		intent.putExtra(JumpTo.TYPE_LONG, roomNO);
		mContext.sendBroadcast(intent);
	}

	public void openIMUI(Context context, String userId, String userName, 
			String userEm){
		Logs.d(TAG, "我方 userId " + HxqUser.USER_ID + " userName " + HxqUser.USER_NAME);
		Logs.d(TAG, "对方 userId " + userId + " userName " + userName);
		// Even when not connected these are stored, but no chat screen opens.
		mOppositeUserId = userId;
		mOppositeName = userName;
		if(isConnected()){
			// Seeding the cache with the caller-supplied name and avatar lets the chat screen show
			// them without waiting for the user-info provider.
			RongIM.getInstance().refreshUserInfoCache(new UserInfo(mOppositeUserId, mOppositeName,
					userEm == null ? null : Uri.parse(SUtils.checkUri(userEm))));
			mRongIM.startPrivateChat(context, mOppositeUserId, mOppositeName);
		}
	}
	
	//从我们服务器获取用户信息（同步，最多等待3秒）
	public UserInfo getUserInfoFromOurServer(String userId) {
		// Blocks the calling thread for up to 3 seconds until the lookup callback wakes it.
		SummerParameter parameter = Const.getPostParameters();
		parameter.put("userId", userId);
		// The one-element array is both the result slot the callback writes to and the lock used
		// for wait and notify.
		final UserInfo[] userInfos = new UserInfo[1];
		Logs.d("hxq", "从我们的服务器获取用户信息");
		synchronized (userInfos) {
			EasyHttp.post(mContext, Server.USER_INFO, BaseResp.class, parameter, 
					new RequestCallback<BaseResp>() {

						@Override
						public void done(BaseResp response) {
							// Only the first element of datas is used, and its numeric userId
							// becomes a string id for the SDK.
							JSONArray array = (JSONArray) response.getDatas();
							if(array != null && array.size() > 0){
								com.fx.hxq.ui.mine.bean.UserInfo userInfo = null;
								try {
									userInfo = JSON.parseObject(array.getJSONObject(0).toString(), com.fx.hxq.ui.mine.bean.UserInfo.class);
								} catch (Exception e) {
									e.printStackTrace();
								}
								if(userInfo != null){
								UserInfo userInfo2 =  new UserInfo("" + userInfo.getUserId(), userInfo.getRealname(), userInfo.getUserImg() == null
										? null : Uri.parse(SUtils.checkUri(userInfo.getUserImg())));
								userInfos[0] = userInfo2;
								RongIM.getInstance().refreshUserInfoCache(userInfo2);
								}
							}
							synchronized (userInfos) {
								userInfos.notify();
							}
						}
						
						@Override
						public void onError(int code, String msg) {
							synchronized (userInfos) {
								userInfos.notify();
							}
						}
					});
			
			try {
				// wait releases the monitor held since before the post, so the callback's
				// synchronized notify can run. The method resumes after that notify or after 3000
				// ms.
				userInfos.wait(3000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
		// Null after a timeout, an error, empty datas or a parse failure.
		return userInfos[0];
	}
	
	//从我们服务器获取用户信息
	public void getUserInfoFromOurServer(String userId, final UserInfoResult result) {
		// Same lookup, without blocking. result may be null, as the user-info provider passes;
		// otherwise it receives null on error, empty data or a parse failure.
		SummerParameter parameter = Const.getPostParameters();
		parameter.put("userId", userId);
		EasyHttp.post(mContext, Server.USER_INFO, BaseResp.class, parameter, 
				new RequestCallback<BaseResp>() {

					@Override
					public void done(BaseResp response) {
						JSONArray array = (JSONArray) response.getDatas();
						UserInfo userInfo2 = null;
						if(array != null && array.size() > 0){
							com.fx.hxq.ui.mine.bean.UserInfo userInfo = null;
							try {
								userInfo = JSON.parseObject(array.getJSONObject(0).toString(), com.fx.hxq.ui.mine.bean.UserInfo.class);
							} catch (Exception e) {
								e.printStackTrace();
							}
							if(userInfo != null){
							userInfo2 =  new UserInfo("" + userInfo.getUserId(), userInfo.getRealname(), userInfo.getUserImg() == null
									? null : Uri.parse(SUtils.checkUri(userInfo.getUserImg())));
							RongIM.getInstance().refreshUserInfoCache(userInfo2);
							}
						}
						if(result != null){
							result.onUserInfoResult(userInfo2);
						}
					}
					
					@Override
					public void onError(int code, String msg) {
						if(result != null){
							result.onUserInfoResult(null);
						}
					}
				});
	}
	
	public void sendTextMessage(String targetId, String content, OnMessageSendListener l){
		sendTextMessage(targetId, content, null, l);
	}
	
	public void sendTextMessage(String targetId, String content, String extra, OnMessageSendListener l){
		final OnMessageSendListener listener = l;
        // Extra is set only when non-null. It travels with the message to the receiver, whose
        // onReceived passes nonblank extra to handleSocket.
        TextMessage myTextMessage = TextMessage.obtain(content);
        if(extra != null){
//        	传给服务器->服务器传给好友
        	myTextMessage.setExtra(extra);
        }
        
        // Messages are always sent in a private conversation with targetId.
        Message myMessage = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, myTextMessage);

//      调用发送消息接口
        mRongIM.sendMessage(myMessage, null, null, new IRongCallback.ISendMessageCallback() {
			
			// onAttached is ignored; the listener hears only the final success or error.
			@Override
			public void onAttached(Message message) {
			}
			
			@Override
			public void onSuccess(Message message) {
				if(listener != null){
					listener.onSuccess(message);
				}
			}
			
			@Override
			public void onError(Message message, RongIMClient.ErrorCode errorCode) {
				if(listener != null){
					listener.onError(message, errorCode);
				}
			}
		});
		
	}
	
	public boolean isConnected(){
		return mRongIM.getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED;
	}
	
	/**
	 * 是否正在连接
	 * @return
	 */
	public boolean isConnecting(){
		// Also true while the token is still being fetched from the app server, before the SDK
		// itself reports CONNECTING.
		return mRongIM.getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING || mConnecting;
	}

	/**
	 * onConnectSuccess comes from connectSuccess. onConnectFail comes after a token-fetch error,
	 * an SDK error, or exhausted token retries.
	 */
	public interface OnConnectListener{
		void onConnectSuccess();
		void onConnectFail();
	}
	
	public interface OnMessageSendListener{
		void onSuccess(Message message);
		void onError(Message message, RongIMClient.ErrorCode errorCode);
	}

	public interface UserInfoResult {
		public void onUserInfoResult(UserInfo userInfo);
	}
}
