package json;

/**
 * The escape table of TaggedHolder's JSON string encoder (kind 1's quoted names), indexed by ASCII
 * character: null writes the character as is; control characters, the quote and the backslash get
 * the escapes JSON strings require.
 */
public final class BuyInterface {

    public static final String[] escapes = new String[128];

    static {
        for (int i = 0; i <= 31; i++) {
            escapes[i] = String.format("\\u%04x", i);
        }
        escapes['"'] = "\\\"";
        escapes['\\'] = "\\\\";
        escapes['\t'] = "\\t";
        escapes['\b'] = "\\b";
        escapes['\n'] = "\\n";
        escapes['\r'] = "\\r";
        escapes['\f'] = "\\f";
    }
}
