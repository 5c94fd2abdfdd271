/*
 * Marker extension of LifecycleObserver that adds no methods.
 */
package lifecycle;

import androidx.lifecycle.LifecycleObserver;

public interface LifecycleMarker extends LifecycleObserver {}
