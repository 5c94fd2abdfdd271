/*
 * Scoped provider that builds a new RequestSigner on every get call. It casts the instance held by
 * the injected InstanceFactory to Context, so that instance must be a Context or get throws
 * ClassCastException.
 */
package logging.category;

import android.content.Context;

import app.di.InstanceFactory;
import app.di.ScopedProvider;

public final class SignerProvider implements ScopedProvider {
    public final InstanceFactory contextProvider;

    public SignerProvider(final InstanceFactory contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return new RequestSigner((Context) contextProvider.instance);
    }
}
