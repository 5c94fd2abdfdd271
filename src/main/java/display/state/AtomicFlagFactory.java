/*
 * Scoped provider that returns a new AtomicFlag on each get call.
 */
package display.state;

import app.di.ScopedProvider;

public final class AtomicFlagFactory implements ScopedProvider {

    @Override
    public Object get() {
        return new AtomicFlag();
    }

}
