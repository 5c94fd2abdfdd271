package messaging;

/**
 * The message builder the cinema screen's buttons expect: one message per message type.
 */
public final class DefaultMessageBuilder implements MessageBuilder {

    public String build(MessageType type) {
        // No file shows the page's message format, so the message is empty.
        return "";
    }
}
