package surface;

import android.view.Surface;

/**
 * A render view that hands out its current surface, or null while it has none.
 */
public interface SurfaceProvider {
    Surface provide();
}
