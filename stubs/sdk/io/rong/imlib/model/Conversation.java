// Stand-in for the RongIM chat SDK (io.rong, not served by any registry); see io.rong.imkit.RongIM.
// A conversation: its type and the id of the other side.
package io.rong.imlib.model;

public class Conversation {

    private final ConversationType conversationType;
    private final String targetId;

    private Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public static Conversation obtain(ConversationType conversationType, String targetId) {
        return new Conversation(conversationType, targetId);
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public enum ConversationType {
        PRIVATE("private"), SYSTEM("system");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        /** The name used in conversation URIs, e.g. "private". */
        public String getName() {
            return name;
        }
    }
}
