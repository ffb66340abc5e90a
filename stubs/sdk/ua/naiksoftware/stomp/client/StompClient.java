// Stand-in for the STOMP client ua.naiksoftware.stomp (not served by any registry), a working
// replacement: a STOMP 1.2 client over okhttp's WebSocket. connect() opens the socket and sends
// CONNECT; the server's CONNECTED makes it connected and emits OPENED on lifecycle(). Frames sent
// before that wait and go out once connected. topic() sends SUBSCRIBE (id + destination) and
// emits the MESSAGE frames of that subscription; disconnect() sends DISCONNECT and closes.
package ua.naiksoftware.stomp.client;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Flowable;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

import org.reactivestreams.Publisher;

import ua.naiksoftware.stomp.LifecycleEvent;
import ua.naiksoftware.stomp.StompHeader;

public class StompClient {

    private final OkHttpClient okHttpClient;
    private final String uri;
    private final Map<String, String> connectHttpHeaders;

    /** The latest event is replayed to a late subscriber (lifecycle() is subscribed on io). */
    private final FlowableProcessor<LifecycleEvent> lifecycle =
            BehaviorProcessor.<LifecycleEvent>create().toSerialized();
    private final FlowableProcessor<StompMessage> messages = PublishProcessor.<StompMessage>create().toSerialized();
    private final List<String> waitingFrames = new ArrayList<>();
    private final AtomicInteger subscriptionIds = new AtomicInteger();

    private WebSocket webSocket;
    private volatile boolean connected;
    private volatile boolean connecting;

    public StompClient(OkHttpClient okHttpClient, String uri, Map<String, String> connectHttpHeaders) {
        this.okHttpClient = okHttpClient;
        this.uri = uri;
        this.connectHttpHeaders = connectHttpHeaders;
    }

    public Flowable<LifecycleEvent> lifecycle() {
        return lifecycle.onBackpressureBuffer();
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isConnecting() {
        return connecting;
    }

    /**
     * @param reconnect drop the current socket first, if any
     */
    public synchronized void connect(boolean reconnect) {
        if (reconnect && webSocket != null) {
            webSocket.cancel();
            webSocket = null;
            connected = false;
            connecting = false;
        }
        if (connected || connecting) {
            return;
        }
        Request.Builder request = new Request.Builder().url(uri);
        if (connectHttpHeaders != null) {
            for (Map.Entry<String, String> header : connectHttpHeaders.entrySet()) {
                request.addHeader(header.getKey(), header.getValue());
            }
        }
        connecting = true;
        webSocket = okHttpClient.newWebSocket(request.build(), new Listener());
    }

    /**
     * Sends a SEND frame to this destination, without a body.
     */
    public Flowable<Void> send(String destination) {
        return send(new StompMessage("SEND",
                Collections.singletonList(new StompHeader(StompHeader.DESTINATION, destination)), null));
    }

    /**
     * The frame goes out now (or once connected); the Flowable completes without items.
     */
    public Flowable<Void> send(StompMessage stompMessage) {
        sendFrame(stompMessage.compile());
        // The returned Flowable completes at once, even when the frame is only queued until
        // CONNECTED. The library's client completes only after the frame has gone out.
        return Flowable.empty();
    }

    /**
     * On subscribe sends SUBSCRIBE (a new id + destination), on cancel UNSUBSCRIBE; emits the
     * MESSAGE frames the server sends for that subscription.
     */
    public Flowable<StompMessage> topic(final String destination) {
        // Each subscriber to topic() gets its own id and sends its own SUBSCRIBE here, so two
        // subscribers to one destination make two server subscriptions. The library's client
        // instead shares one stream, and so one SUBSCRIBE, among all subscribers of the same
        // destination.
        return Flowable.defer(new Callable<Publisher<StompMessage>>() {
            @Override
            public Publisher<StompMessage> call() {
                final String id = String.valueOf(subscriptionIds.incrementAndGet());
                return messages
                        .filter(message -> "MESSAGE".equals(message.getStompCommand())
                                && isFor(message, id, destination))
                        .doOnSubscribe(subscription -> sendFrame(frame("SUBSCRIBE",
                                new StompHeader("id", id), new StompHeader(StompHeader.DESTINATION, destination))))
                        .doOnCancel(() -> sendFrame(frame("UNSUBSCRIBE", new StompHeader("id", id))))
                        .onBackpressureBuffer();
            }
        });
    }

    /**
     * Sends DISCONNECT, closes the socket and emits CLOSED.
     */
    public void disconnect() {
        WebSocket socket;
        synchronized (this) {
            socket = webSocket;
            webSocket = null;
            connected = false;
            connecting = false;
            waitingFrames.clear();
        }
        if (socket != null) {
            socket.send(frame("DISCONNECT"));
            socket.close(1000, null);
            lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.CLOSED, "disconnected"));
        }
    }

    private static boolean isFor(StompMessage message, String id, String destination) {
        String subscription = message.findHeader("subscription");
        // A MESSAGE is matched by its subscription id, and by its destination only when it has no
        // subscription header. The library's client matches on the destination header.
        return subscription != null ? subscription.equals(id)
                : destination.equals(message.findHeader(StompHeader.DESTINATION));
    }

    private static String frame(String command, StompHeader... headers) {
        return new StompMessage(command, Arrays.asList(headers), null).compile();
    }

    private synchronized void sendFrame(String frame) {
        if (connected && webSocket != null) {
            webSocket.send(frame);
        } else {
            waitingFrames.add(frame);
        }
    }

    private void onFrame(WebSocket socket, String text) {
        StompMessage message = StompMessage.from(text);
        if (message == null) {
            return;
        }
        if ("CONNECTED".equals(message.getStompCommand())) {
            synchronized (this) {
                if (socket != webSocket) {
                    return;
                }
                connected = true;
                connecting = false;
                for (String frame : waitingFrames) {
                    socket.send(frame);
                }
                waitingFrames.clear();
            }
            lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.OPENED, "CONNECTED " + message.findHeader("version")));
        } else if ("ERROR".equals(message.getStompCommand())) {
            if (dropSocket(socket)) {
                socket.close(1000, null);
                lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.ERROR,
                        new IllegalStateException("STOMP ERROR: " + message.findHeader("message"))));
            }
        } else {
            messages.onNext(message);
        }
    }

    /** Forgets the socket if it is the current one; false for an old socket. */
    private synchronized boolean dropSocket(WebSocket socket) {
        if (socket != webSocket) {
            return false;
        }
        webSocket = null;
        connected = false;
        connecting = false;
        return true;
    }

    private class Listener extends WebSocketListener {

        @Override
        public void onOpen(WebSocket socket, Response response) {
            String host = socket.request().url().host();
            socket.send(frame("CONNECT", new StompHeader("accept-version", "1.2"),
                    new StompHeader("host", host), new StompHeader("heart-beat", "0,0")));
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            onFrame(socket, text);
        }

        @Override
        public void onMessage(WebSocket socket, ByteString bytes) {
            onFrame(socket, bytes.utf8());
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            socket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            if (dropSocket(socket)) {
                lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.CLOSED, code + " " + reason));
            }
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            if (dropSocket(socket)) {
                lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.ERROR,
                        t instanceof Exception ? (Exception) t : new Exception(t)));
            }
        }
    }
}
