package messaging;

/**
 * Builds the messages the cinema screen sends to its page.
 */
public interface MessageBuilder {
}
