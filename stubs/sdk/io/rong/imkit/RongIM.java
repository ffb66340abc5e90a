// Stand-in for the RongIM chat SDK and its server (io.rong, not served by any registry). It keeps
// the conversations in memory - a static store keyed by conversation type + target id - and
// calls what the app registers as a connected client's SDK would, on the main looper:
// connect() answers onSuccess (the token is taken for the user's id; an empty token is
// incorrect), sendMessage() stores the message in its conversation and answers onAttached and
// onSuccess, and a message the server side delivers (receive(), for tests) is stored and handed
// to the OnReceiveMessageListener. The conversation screen (ConversationFragment) shows the
// messages of one conversation and sends text into it; startPrivateChat() opens it through the
// "rong://<package>/conversation/private?targetId=..&title=.." URI.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Unlike the real SDK, which reaches RongCloud's servers, nothing here leaves the process:
 * conversations, the blacklist and the connection status live in static fields shared by every
 * caller. Each answer is decided by the connection status at the moment of the call and then
 * posted to the main looper.
 */
public class RongIM {

    private static final RongIM INSTANCE = new RongIM();

    private static final Map<String, List<Message>> sConversations = new LinkedHashMap<>();
    private static final Set<String> sBlacklist = new HashSet<>();
    private static final List<Runnable> sObservers = new CopyOnWriteArrayList<>();
    private static final List<Object> sMessageTemplates = new ArrayList<>();
    private static volatile ConnectionStatus sStatus = ConnectionStatus.DISCONNECTED;
    private static volatile String sUserId;
    private static int sNextMessageId = 1;
    private static RongIMClient.ConnectionStatusListener sStatusListener;
    private static RongIMClient.OnReceiveMessageListener sReceiveListener;
    private static ConversationBehaviorListener sBehaviorListener;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static RongIM connect(final String token, final RongIMClient.ConnectCallback callback) {
        setStatus(ConnectionStatus.CONNECTING);
        post(new Runnable() {
            @Override
            public void run() {
                if (token == null || token.trim().isEmpty()) {
                    setStatus(ConnectionStatus.DISCONNECTED);
                    if (callback != null) {
                        callback.onTokenIncorrect();
                    }
                    return;
                }
                sUserId = token;
                setStatus(ConnectionStatus.CONNECTED);
                if (callback != null) {
                    callback.onSuccess(sUserId);
                }
            }
        });
        return INSTANCE;
    }

    public void disconnect() {
        setStatus(ConnectionStatus.DISCONNECTED);
    }

    public void logout() {
        sUserId = null;
        setStatus(ConnectionStatus.DISCONNECTED);
    }

    public ConnectionStatus getCurrentConnectionStatus() {
        return sStatus;
    }

    /**
     * Providers are only collected and nothing reads them, whereas the real SDK draws each
     * registered message type through its provider, so any content other than text is not
     * rendered.
     */
    public static void registerMessageTemplate(Object messageProvider) {
        synchronized (sMessageTemplates) {
            sMessageTemplates.add(messageProvider);
        }
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        sStatusListener = listener;
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        sReceiveListener = listener;
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        RongUserInfoManager.getInstance().setUserInfoProvider(provider, isCacheUserInfo);
    }

    public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
        sBehaviorListener = listener;
    }

    public static ConversationBehaviorListener getConversationBehaviorListener() {
        return sBehaviorListener;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
        notifyObservers();
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Stores the message in its conversation as sent by the connected user.
     */
    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        // pushContent and pushData are ignored here, whereas the real SDK uses them for the push
        // notification that an offline recipient sees.
        final boolean connected = sStatus == ConnectionStatus.CONNECTED;
        if (connected) {
            message.setSenderUserId(sUserId);
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSentTime(System.currentTimeMillis());
            store(message);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (connected) {
                    callback.onAttached(message);
                    callback.onSuccess(message);
                } else {
                    // Every failure in this stub reports RC_NET_CHANNEL_INVALID, whereas the real
                    // SDK reports a code that matches the actual cause.
                    callback.onError(message, RongIMClient.ErrorCode.RC_NET_CHANNEL_INVALID);
                }
            }
        });
    }

    public void getConversationList(final RongIMClient.ResultCallback<List<Conversation>> callback,
                                    Conversation.ConversationType... types) {
        final List<Conversation> list = new ArrayList<>();
        List<Conversation.ConversationType> wanted = Arrays.asList(types);
        synchronized (sConversations) {
            for (List<Message> messages : sConversations.values()) {
                Message first = messages.get(0);
                if (wanted.contains(first.getConversationType())) {
                    list.add(Conversation.obtain(first.getConversationType(), first.getTargetId()));
                }
            }
        }
        answer(callback, list);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId,
                                   RongIMClient.ResultCallback<Boolean> callback) {
        boolean removed = false;
        if (sStatus == ConnectionStatus.CONNECTED) {
            synchronized (sConversations) {
                removed = sConversations.remove(key(type, targetId)) != null;
            }
        }
        notifyObservers();
        answer(callback, removed);
    }

    public void getBlacklistStatus(String userId, RongIMClient.ResultCallback<RongIMClient.BlacklistStatus> callback) {
        boolean in;
        synchronized (sBlacklist) {
            in = sBlacklist.contains(userId);
        }
        answer(callback, in ? RongIMClient.BlacklistStatus.IN_BLACK_LIST : RongIMClient.BlacklistStatus.NOT_IN_BLACK_LIST);
    }

    public void addToBlacklist(String userId, RongIMClient.OperationCallback callback) {
        if (sStatus == ConnectionStatus.CONNECTED) {
            synchronized (sBlacklist) {
                sBlacklist.add(userId);
            }
        }
        answer(callback);
    }

    public void removeFromBlacklist(String userId, RongIMClient.OperationCallback callback) {
        if (sStatus == ConnectionStatus.CONNECTED) {
            synchronized (sBlacklist) {
                sBlacklist.remove(userId);
            }
        }
        answer(callback);
    }

    // ---- the chat server's side, for tests and the conversation screen ----

    /**
     * The server delivers a message from senderUserId (its conversation's target id). It is
     * dropped when the sender is blacklisted; otherwise stored, and handed to the receive
     * listener while connected. Returns the stored message, or null.
     */
    public static Message receive(Conversation.ConversationType type, String senderUserId, MessageContent content) {
        synchronized (sBlacklist) {
            if (sBlacklist.contains(senderUserId)) {
                return null;
            }
        }
        final Message message = Message.obtain(senderUserId, type, content);
        message.setSenderUserId(senderUserId);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setSentTime(System.currentTimeMillis());
        store(message);
        post(new Runnable() {
            @Override
            public void run() {
                RongIMClient.OnReceiveMessageListener listener = sReceiveListener;
                if (listener != null && sStatus == ConnectionStatus.CONNECTED) {
                    // The left count is always 0 here, whereas the real SDK passes how many
                    // messages of the current batch are still to come.
                    listener.onReceived(message, 0);
                }
            }
        });
        return message;
    }

    /** The messages of a conversation, oldest first (a copy). */
    public static List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        synchronized (sConversations) {
            List<Message> messages = sConversations.get(key(type, targetId));
            return messages == null ? new ArrayList<Message>() : new ArrayList<>(messages);
        }
    }

    /** The server signs this client out because the user signed in elsewhere. */
    public static void kickOffline() {
        setStatus(ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
    }

    /** Runs (on the main looper) after each change of the stored conversations or users. */
    public static void addMessageObserver(Runnable observer) {
        sObservers.add(observer);
    }

    public static void removeMessageObserver(Runnable observer) {
        sObservers.remove(observer);
    }

    /** For tests: forgets every conversation, the blacklist, the users and the connection. */
    public static void resetForTests() {
        synchronized (sConversations) {
            sConversations.clear();
        }
        synchronized (sBlacklist) {
            sBlacklist.clear();
        }
        RongUserInfoManager.getInstance().clear();
        sUserId = null;
        sStatus = ConnectionStatus.DISCONNECTED;
    }

    private static void store(Message message) {
        synchronized (sConversations) {
            message.setMessageId(sNextMessageId++);
            String key = key(message.getConversationType(), message.getTargetId());
            List<Message> messages = sConversations.get(key);
            if (messages == null) {
                messages = new ArrayList<>();
                sConversations.put(key, messages);
            }
            messages.add(message);
        }
        notifyObservers();
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + "/" + targetId;
    }

    private static void setStatus(final ConnectionStatus status) {
        sStatus = status;
        final RongIMClient.ConnectionStatusListener listener = sStatusListener;
        if (listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onChanged(status);
                }
            });
        }
    }

    private static void notifyObservers() {
        for (final Runnable observer : sObservers) {
            post(observer);
        }
    }

    /** Answers on the main looper; without a connection the answer is an error. */
    private static <T> void answer(final RongIMClient.ResultCallback<T> callback, final T result) {
        if (callback == null) {
            return;
        }
        final boolean connected = sStatus == ConnectionStatus.CONNECTED;
        post(new Runnable() {
            @Override
            public void run() {
                if (connected) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(RongIMClient.ErrorCode.RC_NET_CHANNEL_INVALID);
                }
            }
        });
    }

    private static void answer(final RongIMClient.OperationCallback callback) {
        if (callback == null) {
            return;
        }
        final boolean connected = sStatus == ConnectionStatus.CONNECTED;
        post(new Runnable() {
            @Override
            public void run() {
                if (connected) {
                    callback.onSuccess();
                } else {
                    callback.onError(RongIMClient.ErrorCode.RC_NET_CHANNEL_INVALID);
                }
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public interface UserInfoProvider {
        /** The user's info now, or null when it comes later through refreshUserInfoCache. */
        UserInfo getUserInfo(String userId);
    }

    public interface ConversationBehaviorListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link);
    }
}
