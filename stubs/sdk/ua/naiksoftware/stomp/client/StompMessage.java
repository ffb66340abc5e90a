// Stand-in for the STOMP client ua.naiksoftware.stomp (not served by any registry), a working
// replacement: one STOMP 1.2 frame - command, headers, body - and its text form (ending in NUL).
package ua.naiksoftware.stomp.client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ua.naiksoftware.stomp.StompHeader;

public class StompMessage {

    private final String stompCommand;
    private final List<StompHeader> stompHeaders;
    private final String payload;

    public StompMessage(String stompCommand, List<StompHeader> stompHeaders, String payload) {
        this.stompCommand = stompCommand;
        this.stompHeaders = stompHeaders == null ? Collections.<StompHeader>emptyList() : stompHeaders;
        this.payload = payload;
    }

    public String getStompCommand() {
        return stompCommand;
    }

    public String getPayload() {
        return payload;
    }

    /**
     * The value of the first header with this key (STOMP 1.2: the first one counts), or null.
     */
    public String findHeader(String key) {
        for (StompHeader header : stompHeaders) {
            if (header.getKey().equals(key)) {
                return header.getValue();
            }
        }
        return null;
    }

    /**
     * The frame's text: command, headers (escaped, except in CONNECT/CONNECTED), blank line,
     * body, NUL.
     */
    public String compile() {
        // Header keys and values are escaped here, and left as they are in CONNECT and CONNECTED
        // frames, as STOMP 1.2 asks; the library's own compile writes every header unescaped.
        boolean escape = !isConnectFrame(stompCommand);
        StringBuilder frame = new StringBuilder(stompCommand).append('\n');
        for (StompHeader header : stompHeaders) {
            frame.append(escape ? escape(header.getKey()) : header.getKey()).append(':')
                    .append(escape ? escape(header.getValue()) : header.getValue()).append('\n');
        }
        frame.append('\n');
        if (payload != null) {
            frame.append(payload);
        }
        return frame.append('\0').toString();
    }

    /**
     * Parses one frame; returns null for a heart-beat (only end-of-lines).
     */
    public static StompMessage from(String data) {
        int pos = 0;
        while (pos < data.length() && (data.charAt(pos) == '\n' || data.charAt(pos) == '\r')) {
            pos++;
        }
        // A heart-beat, meaning nothing but end-of-lines, gives null here, so callers must check
        // for null; the library's from gives a frame with an UNKNOWN command for empty input
        // instead.
        if (pos >= data.length() || data.charAt(pos) == '\0') {
            return null;
        }
        String command = null;
        List<StompHeader> headers = new ArrayList<>();
        while (pos < data.length()) {
            int eol = data.indexOf('\n', pos);
            if (eol < 0) {
                eol = data.length();
            }
            String line = data.substring(pos, eol);
            if (line.endsWith("\r")) {
                line = line.substring(0, line.length() - 1);
            }
            pos = eol + 1;
            if (command == null) {
                command = line;
            } else if (line.isEmpty()) {
                break;
            } else {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    boolean escaped = !isConnectFrame(command);
                    String key = line.substring(0, colon);
                    String value = line.substring(colon + 1);
                    headers.add(new StompHeader(escaped ? unescape(key) : key, escaped ? unescape(value) : value));
                }
            }
        }
        String body = pos < data.length() ? data.substring(pos) : "";
        int nul = body.indexOf('\0');
        if (nul >= 0) {
            body = body.substring(0, nul);
        }
        return new StompMessage(command, headers, body);
    }

    private static boolean isConnectFrame(String command) {
        return "CONNECT".equals(command) || "CONNECTED".equals(command);
    }

    private static String escape(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("\\", "\\\\").replace("\r", "\\r").replace("\n", "\\n").replace(":", "\\c");
    }

    private static String unescape(String text) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\' && i + 1 < text.length()) {
                char next = text.charAt(++i);
                out.append(next == 'n' ? '\n' : next == 'r' ? '\r' : next == 'c' ? ':' : next);
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    @Override
    public String toString() {
        return "StompMessage{command=" + stompCommand + ", headers=" + stompHeaders + ", payload=" + payload + '}';
    }
}
