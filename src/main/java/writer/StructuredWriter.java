/*
 * Writer for named boolean values; each call returns a writer for chaining.
 */
package writer;

import java.io.IOException;

public interface StructuredWriter {

    StructuredWriter name(String name) throws IOException;

    StructuredWriter value(boolean value) throws IOException;
}
