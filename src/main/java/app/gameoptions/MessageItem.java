/*
 * State action that carries one message string set at construction.
 */
package app.gameoptions;

public final class MessageItem extends BaseItem {
    public final String message;

    public MessageItem(String message) {
        this.message = message;
    }
}
