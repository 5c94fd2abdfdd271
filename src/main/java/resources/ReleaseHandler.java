package resources;

import com.bumptech.glide.load.Key;

/**
 * Told when an active resource is released: the key it was held under and the resource, rebuilt
 * from the released reference.
 */
public interface ReleaseHandler {
    void onReleased(Key key, ConfigApi resource);
}
