/*
 * Stand-in for the app's PK / star-war socket (Server.SOCKET_URI), which can't be had here: a small
 * STOMP 1.2 endpoint over a WebSocket (okhttp's MockWebServer, over TLS since the app prefixes "wss").
 * It answers CONNECT with CONNECTED and SUBSCRIBE by recording the subscription, delivers each SEND to
 * the subscribers of its destination, and lets a caller play the game server's part with send(). It
 * plays no game itself. The app is pointed at it through the system property "hxq.socket.uri", read by
 * Server's static block; the client trusts its certificate through javax.net.ssl.trustStore.
 */
package com.fx.hxq.standin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public class StandInSocket {

    /** One STOMP frame: command, headers, body. */
    public static class Frame {
        public final String command;
        public final Map<String, String> headers;
        public final String body;

        Frame(String command, Map<String, String> headers, String body) {
            this.command = command;
            this.headers = headers;
            this.body = body;
        }

        static Frame parse(String text) {
            int end = text.indexOf('\0');
            if (end >= 0) {
                text = text.substring(0, end);
            }
            int split = text.indexOf("\n\n");
            String head = split < 0 ? text : text.substring(0, split);
            String[] lines = head.replace("\r", "").trim().split("\n");
            Map<String, String> headers = new LinkedHashMap<>();
            for (int i = 1; i < lines.length; i++) {
                int colon = lines[i].indexOf(':');
                // Header lines are kept raw: unlike a STOMP 1.2 server, this stub does not decode
                // the \c, \n, \r and \\ escapes in header values, and it ignores content-length,
                // so a body ends at its first NUL.
                if (colon > 0 && !headers.containsKey(lines[i].substring(0, colon))) {
                    headers.put(lines[i].substring(0, colon), lines[i].substring(colon + 1));
                }
            }
            return new Frame(lines[0], headers, split < 0 ? "" : text.substring(split + 2));
        }

        static String write(String command, Map<String, String> headers, String body) {
            StringBuilder out = new StringBuilder(command).append('\n');
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // Header values are written without STOMP 1.2 escaping, so a value holding a colon
                // or newline goes out as is.
                out.append(header.getKey()).append(':').append(header.getValue()).append('\n');
            }
            return out.append('\n').append(body).append('\0').toString();
        }
    }

    private static class Subscription {
        final WebSocket socket;
        final String id;
        final String destination;

        Subscription(WebSocket socket, String id, String destination) {
            this.socket = socket;
            this.id = id;
            this.destination = destination;
        }
    }

    private final MockWebServer server = new MockWebServer();
    private final List<Subscription> subscriptions = new ArrayList<>();
    private final List<Frame> received = new ArrayList<>();
    private int messageId;

    public StandInSocket() throws IOException {
        String host = InetAddress.getByName("127.0.0.1").getCanonicalHostName();
        HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName(host)
                .addSubjectAlternativeName("127.0.0.1").build();
        HandshakeCertificates serverCertificates = new HandshakeCertificates.Builder().heldCertificate(certificate).build();
        trust(certificate);
        server.useHttps(serverCertificates.sslSocketFactory(), false);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().withWebSocketUpgrade(new Listener());
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    /** What Server.SOCKET_URI is to hold: everything after the scheme. */
    public String uri() {
        return "://127.0.0.1:" + server.getPort() + "/api/ws";
    }

    /** Points the app's Server class at this socket; call before Server is first loaded. */
    public StandInSocket install() {
        System.setProperty("hxq.socket.uri", uri());
        return this;
    }

    /** Delivers a MESSAGE to every subscriber of the destination, as the game server would. */
    public synchronized int send(String destination, String body) {
        int delivered = 0;
        for (Subscription subscription : subscriptions) {
            if (subscription.destination.equals(destination)) {
                Map<String, String> headers = new LinkedHashMap<>();
                headers.put("destination", destination);
                headers.put("subscription", subscription.id);
                headers.put("message-id", String.valueOf(++messageId));
                headers.put("content-type", "application/json;charset=UTF-8");
                subscription.socket.send(Frame.write("MESSAGE", headers, body));
                delivered++;
            }
        }
        return delivered;
    }

    /** Every frame the clients sent, in order. */
    public synchronized List<Frame> received() {
        return new ArrayList<>(received);
    }

    public synchronized boolean isSubscribed(String destination) {
        for (Subscription subscription : subscriptions) {
            if (subscription.destination.equals(destination)) {
                return true;
            }
        }
        return false;
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    private class Listener extends WebSocketListener {
        @Override
        public void onMessage(WebSocket socket, String text) {
            Frame frame = Frame.parse(text);
            synchronized (StandInSocket.this) {
                received.add(frame);
                switch (frame.command) {
                    case "CONNECT":
                    case "STOMP":
                        Map<String, String> headers = new LinkedHashMap<>();
                        // Heart-beats are always switched off here, whatever the client offers.
                        headers.put("version", "1.2");
                        headers.put("heart-beat", "0,0");
                        socket.send(Frame.write("CONNECTED", headers, ""));
                        break;
                    case "SUBSCRIBE":
                        subscriptions.add(new Subscription(socket, frame.headers.get("id"), frame.headers.get("destination")));
                        break;
                    case "UNSUBSCRIBE":
                        subscriptions.removeIf(s -> s.socket == socket && s.id.equals(frame.headers.get("id")));
                        break;
                    case "SEND":
                        send(frame.headers.get("destination"), frame.body);
                        break;
                    case "DISCONNECT":
                        // No frame is answered with RECEIPT, even when it carries a receipt
                        // header, as on a DISCONNECT; a STOMP 1.2 server replies with RECEIPT
                        // before closing.
                        socket.close(1000, null);
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            forget(socket);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            forget(socket);
        }

        private void forget(WebSocket socket) {
            synchronized (StandInSocket.this) {
                subscriptions.removeIf(s -> s.socket == socket);
            }
        }
    }

    /** Makes the JVM's default trust store this certificate's, so an ordinary TLS client accepts it. */
    private static void trust(HeldCertificate certificate) throws IOException {
        try {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(null, null);
            store.setCertificateEntry("stand-in", certificate.certificate());
            File file = File.createTempFile("stand-in-trust", ".p12");
            file.deleteOnExit();
            try (OutputStream out = new FileOutputStream(file)) {
                store.store(out, "stand-in".toCharArray());
            }
            System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", "stand-in");
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}
