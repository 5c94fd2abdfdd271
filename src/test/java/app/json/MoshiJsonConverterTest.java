/*
 * Runs the converter over a Moshi instance whose List adapter reads either one JSON string or an
 * array of strings. It checks the resulting list and that a JSON null gives null. It also checks
 * that a parse failure is rethrown as JsonParseException with the Moshi exception as its cause,
 * and that writing is refused with IllegalStateException.
 */
package app.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class MoshiJsonConverterTest {
    private final Moshi moshi = new Moshi.Builder().add(List.class, new StringListAdapter()).build();
    /**
     * The converter takes a supplier rather than a Moshi instance; this lambda returns the same
     * instance on every call.
     */
    private final JsonParser2 parser = new MoshiJsonConverter(() -> moshi);

    @Test
    public void readsOneStringOrAnArrayOfStringsAsAList() {
        assertEquals(Arrays.asList("a"), parser.fromJson(List.class, "\"a\""));
        assertEquals(Arrays.asList("a", "b"), parser.fromJson(List.class, "[\"a\",\"b\"]"));
        assertNull(parser.fromJson(List.class, "null"));
    }

    @Test
    public void wrapsParseFailuresButNotWriteFailures() {
        try {
            parser.fromJson(List.class, "[{}]");
            fail();
        } catch (JsonParseException e) {
            assertTrue(e.getCause() instanceof JsonDataException);
        }
        try {
            parser.toJson(List.class, Arrays.asList("a"));
            fail();
        } catch (IllegalStateException e) {
            assertEquals("serializing is not supported", e.getMessage());
        }
    }
}
