package network;

import services.ServiceProvider;

/**
 * The network client's service entry, the only one found for its type.
 */
public final class NetworkClientProvider implements ServiceProvider {
}
