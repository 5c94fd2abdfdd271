package messaging;

/**
 * The kinds of message the cinema screen sends to the screen that opened it.
 */
public enum MessageType {
    SwitchScreen,
    Iap
}
