/*
 * Returns getComponentHandle() of the static ServiceLocator.component, read anew on each get().
 */
package ad.factory;

import di.AppConfigHolder;
import felis.di.ServiceLocator;

public final class ComponentHandleProvider implements dagger.internal.Factory {
    @Override
    public Object get() {
        AppConfigHolder component = ServiceLocator.component;
        if (component == null) {
            Nd.s.m("component");
            // If Nd.s.m returns, throw null raises NullPointerException, so get() never returns
            // normally while the field is null.
            throw null;
        }
        return component.getComponentHandle();
    }
}
