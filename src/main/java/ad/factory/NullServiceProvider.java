/*
 * Scans an empty Plugin list and so always returns null.
 */
package ad.factory;

import app.di.ScopedProvider;
import kotlin.jvm.internal.Intrinsics;
import plugins.Plugin;
import kotlin.sequences.SequencesKt;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class NullServiceProvider implements ScopedProvider {
    @Override
    public Object get() {
        Iterator iterator;
        try {
            // Built from a zero-length array, so the iterator has no elements and the check below
            // never finds one.
            iterator = Arrays.asList(new Plugin[0]).iterator();
        } catch (Throwable cause) {
            // Any failure is rethrown as a ServiceConfigurationError that keeps the original
            // message and cause.
            throw new ServiceConfigurationError(cause.getMessage(), cause);
        }
        Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
        // No implementation is bundled, so any element found is rejected.
        if (SequencesKt.firstOrNull(SequencesKt.asSequence(iterator)) != null) {
            throw new ClassCastException();
        }
        return null;
    }
}
