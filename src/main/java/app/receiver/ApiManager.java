package app.receiver;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the client entry of each connected Play services API, by key.
 */
public final class ApiManager {
    public final Map<ApiKey, PaidUserStore> clients = new ConcurrentHashMap<>();
}
