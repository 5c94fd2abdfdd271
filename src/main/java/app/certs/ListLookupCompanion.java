package app.certs;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * ListLookup's companion. It holds nothing; the marker argument is the form Kotlin companions are
 * built in.
 */
public final class ListLookupCompanion {
    public ListLookupCompanion(DefaultConstructorMarker marker) {
    }
}
