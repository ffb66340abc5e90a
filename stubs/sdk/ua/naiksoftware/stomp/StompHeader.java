// Stand-in for the STOMP client ua.naiksoftware.stomp (not served by any registry), a working
// replacement: one header line of a STOMP frame.
package ua.naiksoftware.stomp;

public class StompHeader {

    public static final String DESTINATION = "destination";

    private final String key;
    private final String value;

    public StompHeader(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return key + ':' + value;
    }
}
