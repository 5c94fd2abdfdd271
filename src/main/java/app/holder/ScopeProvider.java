package app.holder;

import kotlinx.coroutines.CoroutineScope;

/**
 * The shared holder of one scope, read by the VAST renderer's lazies (ads.vast.renderer.
 * ProviderFactory kinds 0, 13, 20 and 22). No file shows what sets the scope, so it stays null.
 */
public final class ScopeProvider {

    public static final ScopeProvider instance = new ScopeProvider();
    public CoroutineScope scope;
}
