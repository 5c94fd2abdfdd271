/*
 * Delimiter pairs; MapParser maps either character of a pair to its type.
 */
package app.parse;

public enum TokenType {
    PRIVATE(':', ','),
    REGISTRY('!', '?');

    public final char openChar;
    public final char closeChar;

    TokenType(char openChar, final char closeChar) {
        this.openChar = openChar;
        this.closeChar = closeChar;
    }
}
