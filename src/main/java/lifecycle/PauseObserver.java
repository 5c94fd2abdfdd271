/*
 * Lifecycle observer with a single pause callback, handlePause.
 */
package lifecycle;

import androidx.lifecycle.LifecycleObserver;

public interface PauseObserver extends LifecycleObserver {

    void handlePause();
}
