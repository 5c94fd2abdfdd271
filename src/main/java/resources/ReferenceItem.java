package resources;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * A weak reference to an active resource, kept under its key (Glide's active-resource reference).
 * Once the resource is collected the reference comes out of the queue and RequestManager.release
 * rebuilds the resource from holder. Only a memory-cacheable resource is valid and keeps its
 * holder.
 */
public final class ReferenceItem extends WeakReference<ConfigApi> {
    public final Key key;
    public final boolean valid;
    public Resource holder;

    public ReferenceItem(Key key, ConfigApi resource, ReferenceQueue queue) {
        super(resource, queue);
        this.key = key;
        this.valid = resource.isMemoryCacheable();
        this.holder = this.valid ? resource.getResource() : null;
    }
}
