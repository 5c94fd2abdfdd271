/*
 * Picks one PersistenceService from a list that, as built here, holds a single AdsConfigStore. The
 * loop takes the first element whose class name the Wd.z_2.m0 check accepts; if none is accepted,
 * the value xd.y_2.L1 gives for the whole list is used.
 */
package ad.factory;

import ads.config.AdsConfigStore;
import ads.config.PersistenceService;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public final class NonDebugServiceProvider implements dagger.internal.Factory {
    @Override
    public Object get() {
        Iterator iterator;
        try {
            iterator = Arrays.asList(new PersistenceService[]{new AdsConfigStore()}).iterator();
        } catch (Throwable t) {
            // Any throwable raised while building the iterator is rethrown as
            // ServiceConfigurationError, keeping its message and the throwable as the cause.
            throw new ServiceConfigurationError(t.getMessage(), t);
        }
        Nd.s.e(iterator, "iterator(...)");
        // Copies the iterator's elements into a list, so the list can be walked by the loop and
        // then passed again to the fallback.
        List services = kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.asSequence(iterator));
        // A service whose class name contains "Debug" is preferred; otherwise the first one is used.
        PersistenceService selected = null;
        for (Object element : services) {
            PersistenceService service = (PersistenceService) element;
            if (Wd.z_2.m0(service.getClass().getName(), "Debug", false, 2, null)) {
                selected = service;
                // The break keeps the earliest accepted service, so later matches are never
                // considered.
                break;
            }
        }
        if (selected == null) {
            Object first = xd.y_2.L1(services);
            Nd.s.e(first, "first(...)");
            selected = (PersistenceService) first;
        }
        return selected;
    }
}
