package messaging;

/**
 * The kinds of message the cinema screen sends to its page.
 */
public enum MessageType {
    SwitchScreen,
    Iap
}
