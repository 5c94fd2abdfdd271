package resources;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

/**
 * Wraps an active resource (as Glide's engine resource): the wrapped resource, whether it may go
 * into the memory cache, and the key and handler it is released under.
 */
public final class ConfigApi {
    private final Resource resource;
    private final boolean isMemoryCacheable;
    private final boolean isRecyclable;
    private final Key key;
    private final ReleaseHandler releaseHandler;

    public ConfigApi(Resource resource, boolean isMemoryCacheable, boolean isRecyclable, Key key, ReleaseHandler releaseHandler) {
        this.resource = resource;
        this.isMemoryCacheable = isMemoryCacheable;
        this.isRecyclable = isRecyclable;
        this.key = key;
        this.releaseHandler = releaseHandler;
    }

    public Resource getResource() {
        return resource;
    }

    public boolean isMemoryCacheable() {
        return isMemoryCacheable;
    }
}
