// Stand-in for the STOMP client ua.naiksoftware.stomp (not served by any registry), a working
// replacement: Stomp.over makes a STOMP 1.2 client over okhttp's WebSocket.
package ua.naiksoftware.stomp;

import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.WebSocket;

import ua.naiksoftware.stomp.client.StompClient;

public class Stomp {

    private static OkHttpClient sOkHttpClient;

    /**
     * @param clazz              the socket implementation; only okhttp3.WebSocket is here
     * @param uri                ws:// or wss:// address of the STOMP endpoint
     * @param connectHttpHeaders headers of the WebSocket handshake (e.g. a Cookie)
     */
    public static StompClient over(Class<?> clazz, String uri, Map<String, String> connectHttpHeaders) {
        if (clazz != WebSocket.class) {
            throw new IllegalArgumentException("Only okhttp3.WebSocket is supported, not " + clazz);
        }
        synchronized (Stomp.class) {
            if (sOkHttpClient == null) {
                sOkHttpClient = new OkHttpClient();
            }
        }
        return new StompClient(sOkHttpClient, uri, connectHttpHeaders);
    }
}
