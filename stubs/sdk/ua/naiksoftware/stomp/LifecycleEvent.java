// Stand-in for the STOMP client ua.naiksoftware.stomp (not served by any registry), a working
// replacement: a change of the socket's state, as StompClient.lifecycle() emits it.
package ua.naiksoftware.stomp;

public class LifecycleEvent {

    public enum Type {
        OPENED, CLOSED, ERROR
    }

    private final Type type;
    private final Exception exception;
    private final String message;

    public LifecycleEvent(Type type, String message) {
        this(type, message, null);
    }

    public LifecycleEvent(Type type, Exception exception) {
        this(type, null, exception);
    }

    private LifecycleEvent(Type type, String message, Exception exception) {
        this.type = type;
        this.message = message;
        this.exception = exception;
    }

    public Type getType() {
        return type;
    }

    public Exception getException() {
        return exception;
    }

    public String getMessage() {
        return message;
    }
}
