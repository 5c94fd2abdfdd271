/*
 * Base for the Vivo ad factories: always enabled, network fixed as "Vivo", and name "DEFAULT"
 * unless a subclass overrides getName.
 */
package bralatro;

import app.ads.api.AdProviderFactory;

public abstract class AbstractVivoAdFactory implements AdProviderFactory {
    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public String getName() {
        return "DEFAULT";
    }

    @Override
    public final String getNetworkName() {
        return "Vivo";
    }
}
