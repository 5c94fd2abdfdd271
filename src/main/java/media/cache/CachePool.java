package media.cache;

import app.reflect.GlErrorChecker;

import com.zk.adengine.bitmap.FileBytesHolder;

import java.util.HashMap;

/**
 * Thread-safe cache pool keyed by file path.
 *
 * <p>All public methods are synchronized on the pool instance.</p>
 */
public final class CachePool {

    /** Backing map from file path to cached entry. */
    public final HashMap entries;

    /**
     * Constructs an empty cache pool.
     */
    public CachePool(int variant) {
        // Every variant builds the same empty HashMap.
        switch (variant) {
            default: {
                entries = new HashMap<>();
                break;
            }
            case 1: {
                entries = new HashMap();
                break;
            }
            case 2: {
                entries = new HashMap<>();
                break;
            }
        }
    }

    /** Clears all cached entries. */
    public synchronized void clear() {
        entries.clear();
    }

    /**
     * Returns the byte array for the given {@code filePath}. If not present,
     * a {@link FileBytesHolder} is created and registered.
     *
     * @param filePath target path
     * @return the byte array for the file path
     */
    public byte[] getBytes(String filePath) {
        FileBytesHolder item;

        synchronized (this) {
            // The map holds FileBytesHolder and FileBytes values under path keys; a key stored as
            // one type and read as the other fails the cast.
            item = (FileBytesHolder) entries.get(filePath);
            if (item == null) {
                item = new FileBytesHolder();
                item.path = filePath;
                entries.put(filePath, item);
            }
        }

        // Loading runs outside the pool lock so a slow read does not block other paths; callers
        // for the same path share one holder.
        return item.loadBytes();
    }

    /**
     * Returns the {@link FileBytes} mapped to {@code filePath}.
     *
     * @param filePath cache key
     * @return existing accessor or {@code null} if none
     */
    public FileBytes getFile(String filePath) {
        synchronized (this) {
            return (FileBytes) entries.get(filePath);
        }
    }

    /**
     * Registers a {@link FileBytes} for the given {@code filePath}.
     *
     * @param filePath   cache key; must not be empty
     * @param fileBytes  instance to store
     */
    public void putFile(String filePath, FileBytes fileBytes) {
        // The check runs before locking, so an empty key throws without touching the map.
        GlErrorChecker.checkNotEmpty(filePath, "filePath must not be empty");

        synchronized (this) {
            entries.put(filePath, fileBytes);
        }
    }
}
