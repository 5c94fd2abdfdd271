package jsonutil;

import com.google.gson.internal.bind.util.ISO8601Utils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;

/**
 * Reads ISO 8601 dates.
 */
public final class IsoDates {
    private IsoDates() {
    }

    /**
     * Throws IllegalArgumentException when the text is no ISO 8601 date.
     */
    public static Date parse(String text) {
        try {
            return ISO8601Utils.parse(text, new ParsePosition(0));
        } catch (ParseException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }
}
