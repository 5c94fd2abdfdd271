/*
 * Writes objects and longs per field descriptor; each call returns the writer for chaining.
 */
package writer;

import java.io.IOException;

public interface ValueWriter {

    ValueWriter writeObject(FieldDescriptor field, Object value) throws IOException;

    ValueWriter writeLong(FieldDescriptor field, long value) throws IOException;
}
