/*
 * Returns a new FilterConfig, built with no arguments, on every call.
 */
package ad.factory;

import app.di.ScopedProvider;
import filter.FilterConfig;

public final class FilterConfigProvider implements ScopedProvider {
    @Override
    public Object get() {
        return new FilterConfig();
    }
}
