package messaging;

/**
 * The message builder the cinema screen's buttons expect: one message per message type.
 */
public final class DefaultMessageBuilder implements MessageBuilder {

    /** The message is the type's name ("SwitchScreen", "Iap"). */
    public String build(MessageType type) {
        return type.name();
    }
}
