package app.http2;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * StatusLine's companion. It holds nothing; the marker argument is the form Kotlin companions are
 * built in.
 */
public final class StatusLineCompanion {
    public StatusLineCompanion(DefaultConstructorMarker marker) {
    }
}
