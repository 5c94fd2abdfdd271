package registry;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Thread-safe registry providing singleton-like behavior per key.
 * <p>
 * Maintains a globally unique {@link Logger2} instance per string key.
 * Lazy initialization guarantees only one instance per key exists.
 */
public abstract class StringKeyRegistry {
    public static final ConcurrentHashMap<String, Logger2> instances = new ConcurrentHashMap<>();

    public static final Logger2 getOrCreate(String key) {
        Logger2 result = instances.get(key);

        if (result == null) {
            result = new KeyedInstance(key);
            // If another thread stored first, its instance wins and this one is dropped, so each
            // key keeps one object.
            var exists = instances.putIfAbsent(key, result);
            if (exists != null) result = exists;
        }

        return result;
    }
}
