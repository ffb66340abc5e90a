/*
 * Keeps one STOMP-over-WebSocket client and routes game traffic through it. init builds the client
 * only when none exists, with the session cookie, and subscribes to its lifecycle events on the
 * main thread. OPENED calls the listener given to that init. CLOSED reconnects unless disconnect()
 * caused it. ERROR tears the client down and reports onErr. The send methods post JSON bodies to
 * /app/quest/... destinations, or build and connect a client first and rerun themselves once it
 * opens. disconnect() disposes the lifecycle subscription, closes the client and clears it, so the
 * next public call starts from a fresh client.
 */
package com.fx.hxq.ui.helper;

import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.fx.hxq.common.listener.OnStompConnectListner;
import com.fx.hxq.server.Server;
import com.talrarel.helper.server.RequestCallback;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.PostData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.WebSocket;

import ua.naiksoftware.stomp.LifecycleEvent;
import ua.naiksoftware.stomp.Stomp;
import ua.naiksoftware.stomp.StompHeader;
import ua.naiksoftware.stomp.client.StompClient;
import ua.naiksoftware.stomp.client.StompMessage;

public class StompHelper {
    /**
     * Set by finialDisconnect(); while true, ERROR events are ignored completely, including the
     * reset of forceDisconect. No method of this class sets it back to false.
     */
    boolean finalDisconnect=false;
    private StompClient mStompClient;

    /**
     * Set by disconnect() so that the CLOSED and ERROR events its own teardown causes neither
     * reconnect nor report an error. An ERROR event or the next new client clears it again.
     */
    private boolean forceDisconect = false;

    /**
     * Success consumer for sends; a completed send carries no value to act on.
     */
    private static final Consumer<Void> IGNORE_SENT = new Consumer<Void>() {
        @Override
        public void accept(Void aVoid) throws Exception {
        }
    };

    /** A frame that could not go out (the socket dropped) is only logged. */
    private static final Consumer<Throwable> LOG_SEND_ERROR = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
            throwable.printStackTrace();
        }
    };

    /**
     * Handle of the lifecycle subscription made by the latest init; disconnect() disposes it
     * before closing the client.
     */
    private Disposable lifecycleDisposable;

    /**
     * Does nothing while a client exists, so the listener is bound only to the client built here;
     * listeners passed to later calls on the same client never receive OPENED or onErr.
     */
    private void init(final OnStompConnectListner onStompConnectListner) {
        if (mStompClient == null) {
            // A new client starts with the flag cleared, so its unforced CLOSED events reconnect
            // again.
            forceDisconect = false;
            Map<String, String> connectHttpHeaders = new HashMap<>();
            if (Build.VERSION.SDK != null
                    && Build.VERSION.SDK_INT > 13) {
                // The cookie is read from PostData.SESSION at build time; a later session change
                // reaches the server only after the client is rebuilt.
                connectHttpHeaders.put("Cookie", "SESSION=" + PostData.SESSION);
            }
            String SOCEKT_PRE = "wss";
            // The URL is "wss" followed directly by Server.SOCKET_URI, so SOCKET_URI has to supply
            // everything after the scheme name.
            mStompClient = Stomp.over(WebSocket.class, SOCEKT_PRE + Server.SOCKET_URI, connectHttpHeaders);
            Logs.i("URI:" + SOCEKT_PRE + Server.SOCKET_URI + ",,,connectead:" + mStompClient.isConnected());
            Consumer<LifecycleEvent> consumer = new Consumer<LifecycleEvent>() {
                @Override
                public void accept(LifecycleEvent lifecycleEvent) throws Exception {
                    Logs.i("Stomp:::" + lifecycleEvent.getType() + ",," + lifecycleEvent.getMessage());
                    // Event types other than these three fall through without any action.
                    switch (lifecycleEvent.getType()) {
                        case OPENED:
                            // OPENED also fires after each automatic reconnect of the same client,
                            // so the listener's connect() runs again each time, for example
                            // re-subscribing a topic or resending a message.
                            onStompConnectListner.connect();
                            break;
                        case ERROR:
                            if(!finalDisconnect){
                            Logs.i("Stomp connection error" + lifecycleEvent.getException());
                            Logs.i("Stomp connection error" + forceDisconect);
                            if (!forceDisconect) {
                                // disconnect() raises forceDisconect and clears mStompClient, so
                                // the next public call builds a new client. The flag is then
                                // cleared two lines below, leaving it false after this path.
                                disconnect();
                                onStompConnectListner.onErr();
                            }
                            forceDisconect = false;}
                            break;
                        case CLOSED:
                            Logs.i("Stomp connection closed");
                            if (!forceDisconect) {
                                // Only a drop the code did not request gets here; it reuses the
                                // same client with the retry flag, and connect(boolean) skips the
                                // call if the client is already connecting.
                                connect(true);
                            }
                            break;
                    }
                }
            };
            try {
                // Events are observed on the main thread, so the listener callbacks and the flag
                // changes made above run on the UI thread.
                lifecycleDisposable = mStompClient
                        .lifecycle()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(consumer);
                Logs.i("URI:" + SOCEKT_PRE + Server.SOCKET_URI + ",,,connectead:" + mStompClient.isConnected());
            } catch (OutOfMemoryError e) {
                Logs.i("Stomp connection OutOfMemoryError");
                e.printStackTrace();

            } catch (Exception e) {
                Logs.i("Stomp connection Exception");
                e.printStackTrace();
            }
        }
    }

    /**
     * A no-op without a client or while it is connected or connecting. Exceptions from the
     * library's connect are logged and swallowed, and the outcome is reported only through
     * lifecycle events.
     */
    private void connect(boolean isRetryConnect) {
        if (mStompClient != null) {
            if (!mStompClient.isConnected() && !mStompClient.isConnecting()) {
                try {
                    mStompClient.connect(isRetryConnect);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void subscribeForStarwar(final RequestCallback<String> callBack,final long id) {
        // An id of 42 subscribes to "/topic/event/42".
        subscribe("/topic/event/"+id, callBack);
    }

    /**
     * Builds the client if needed, then starts a first, non-retry connect; success or failure
     * reaches the listener only through the OPENED and ERROR events.
     */
    public void connect(OnStompConnectListner onStompConnectListner) {
        init(onStompConnectListner);
        connect(false);

    }

    /**
     * Without a client nothing is sent; the send runs on the io scheduler, its completion is
     * ignored and failures are logged.
     */
    public void sendHeart() {
        if (mStompClient!=null)
        mStompClient.send("0.0").subscribeOn(Schedulers.io())
                .subscribe(IGNORE_SENT, LOG_SEND_ERROR);
    }

    /**
     * Sends state and roomNo as JSON to /app/quest/state; callBack is not called here and is only
     * handed on to the deferred rerun.
     */
    public void subscribeForResponsePK(final RequestCallback<String> callBack, final int state, final String roomId) {
        Logs.i("Stomp","extra "+mStompClient);
        if (mStompClient != null) {
            JSONObject object = new JSONObject();
            object.put("state", state);
            object.put("roomNo", roomId);
            String content = object.toJSONString();
            Logs.i("Stomp", content);
            StompHeader destinationHeader = new StompHeader(StompHeader.DESTINATION, "/app/quest/state");
            // The "t" header carries the send time in milliseconds, so every frame gets a fresh
            // value.
            StompHeader stompHeader = new StompHeader("t", System.currentTimeMillis() + "");
            List<StompHeader> unsubscribeHeader = new ArrayList<>();
            unsubscribeHeader.add(destinationHeader);
            unsubscribeHeader.add(stompHeader);
            StompMessage stompMsg = new StompMessage("SEND", unsubscribeHeader, content);
            mStompClient.send(stompMsg).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(IGNORE_SENT, LOG_SEND_ERROR);
        } else {
            Logs.i("Stomp","重新连接");
            // With no client, a new one is built and this method reruns on OPENED. The listener
            // stays bound to that client, so the message is sent again after each reconnect, and
            // an error drops it because onErr is empty.
            connect(new OnStompConnectListner() {
                @Override
                public void connect() {
                    subscribeForResponsePK(callBack,state,roomId);
                }

                @Override
                public void onErr() {

                }
            });
        }
    }

    /**
     * Sends the answer, roomNo and qusId as JSON to /app/quest/answer with a "t" timestamp header;
     * without a client it connects and reruns the same way as subscribeForResponsePK.
     */
    public void subscribeForSubmitQuestion(final RequestCallback<String> callBack, final String
            answer, final long roomNo, final long qusId) {
        Logs.i("Stomp","extra "+mStompClient);
        if (mStompClient != null) {
            JSONObject object = new JSONObject();
            object.put("answer", answer);
            object.put("roomNo", roomNo);
            object.put("qusId", qusId);
            String content = object.toJSONString();
            Logs.i("Stomp提交答案:" + content);
            StompHeader destinationHeader = new StompHeader(StompHeader.DESTINATION, "/app/quest/answer");
            StompHeader stompHeader = new StompHeader("t", System.currentTimeMillis() + "");
            List<StompHeader> unsubscribeHeader = new ArrayList<>();
            unsubscribeHeader.add(destinationHeader);
            unsubscribeHeader.add(stompHeader);
            StompMessage stompMsg = new StompMessage("SEND", unsubscribeHeader, content);
            mStompClient.send(stompMsg).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(IGNORE_SENT, LOG_SEND_ERROR);
        } else {
            Logs.i("Stomp","重新连接");
            connect(new OnStompConnectListner() {
                @Override
                public void connect() {
                    subscribeForSubmitQuestion(callBack,answer,roomNo,qusId);
                }

                @Override
                public void onErr() {

                }
            });
        }

    }

    /**
     * Sends the prop code, roomNo and qusId to /app/quest/prop with only a destination header.
     */
    public void subscribeForUseProp(final RequestCallback<String> callBack, final long qusId, final long roomNo,
                                    final String
            propCode){
        Logs.i("Stomp","extra "+mStompClient);
        if (mStompClient != null) {
            JSONObject object = new JSONObject();
            object.put("code", propCode);
            object.put("roomNo", roomNo);
            object.put("qusId", qusId);
            String content = object.toJSONString();
            Logs.i("Stomp使用道具:" + content);
            StompHeader destinationHeader = new StompHeader(StompHeader.DESTINATION, "/app/quest/prop");
            StompMessage stompMsg = new StompMessage("SEND", Collections.singletonList(destinationHeader), content);
            mStompClient.send(stompMsg).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Void>() {
                        @Override
                        public void accept(Void aVoid) throws Exception {
                            Logs.i("Stomp","发送成功");
                        }
                    }, LOG_SEND_ERROR);
            // Called with an empty string as soon as the send is queued, before and regardless of
            // whether the frame actually goes out.
            callBack.done("");

        } else {
            Logs.i("Stomp","重新连接");
            connect(new OnStompConnectListner() {
                @Override
                public void connect() {
                    subscribeForUseProp(callBack,qusId,roomNo,propCode);
                }

                @Override
                public void onErr() {

                }
            });
        }
    }

    /**
     * On failure the ERROR handler has already cleared the client, so the recursive call in onErr
     * builds a fresh client and tries again for each error.
     */
    public void subscribeOpponentState(final OnStompConnectListner onStompConnectListner,
                                       final RequestCallback<String> callBack, final long roomNo) {
        // If a client already exists, init ignores this listener, and the topic subscription
        // happens only via a client built by this call.
        connect(new OnStompConnectListner() {
            @Override
            public void connect() {
                // A roomNo of 7 subscribes to "/topic/quest/7".
                subscribe("/topic/quest/" + roomNo, callBack);
            }

            @Override
            public void onErr() {
                Logs.i("Stomp:连接失败");
                subscribeOpponentState(onStompConnectListner, callBack, roomNo);
            }
        });

    }

    /**
     * Without a client nothing is subscribed. The returned Disposable is not kept, so the
     * subscription lasts as long as the client's topic stream.
     */
    public void subscribe(final String subscribeurl, final RequestCallback<String> callBack) {
        Logs.i("Stomp connection opened" + subscribeurl);
        if (mStompClient != null) {
            Logs.i("Stomp connection opened");
            mStompClient
                    .topic(subscribeurl)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<StompMessage>() {
                        @Override
                        public void accept(StompMessage stompMessage) throws Exception {
                            try {
                                String payLoad = stompMessage.getPayload();
                                Logs.i("Stomp Received " + payLoad);
                                // Delivered on the main thread; an exception thrown by the
                                // callback is caught and logged here, so it does not reach the
                                // subscription.
                                callBack.done(payLoad);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    public void unsubscribe(final String subscribeurl) {
        Logs.i("Stomp connection closed" + subscribeurl);
        if (mStompClient != null) {
            Logs.i("Stomp connection closed");
        }
    }

    /**
     * Also true while a connection is still being opened, since only isConnected() is checked.
     */
    public boolean isDisconected() {
        return (mStompClient == null || (!mStompClient.isConnected()));
    }

    /**
     * The flag is raised first so the events this teardown causes are neither reconnected nor
     * reported. The lifecycle subscription is disposed before the close, and the client is cleared
     * so init will build a new one.
     */
    public void disconnect() {
        try {
            forceDisconect = true;
            if (mStompClient != null) {
                if (lifecycleDisposable != null) {
                    lifecycleDisposable.dispose();
                }
                mStompClient.disconnect();
                Logs.i("STOMP,onDesctory:");
            }
            mStompClient = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mutes ERROR handling for the rest of this instance's life, then tears down as disconnect()
     * does.
     */
    public void finialDisconnect() {
        finalDisconnect=true;
        disconnect();
    }
}
