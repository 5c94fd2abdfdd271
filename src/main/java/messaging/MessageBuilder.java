package messaging;

/**
 * Builds the messages the cinema screen sends to the screen that opened it.
 */
public interface MessageBuilder {
}
