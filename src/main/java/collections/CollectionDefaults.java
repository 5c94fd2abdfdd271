package collections;

import java.util.Collections;
import java.util.List;

/**
 * Default values for operations that answer with a collection.
 */
public final class CollectionDefaults {
    /** The answer when there is nothing: an empty list. */
    public static final List DEFAULT = Collections.emptyList();

    private CollectionDefaults() {
    }
}
