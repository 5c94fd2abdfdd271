/*
 * Lifecycle observer with a single start callback, handleStart.
 */
package lifecycle;

import androidx.lifecycle.LifecycleObserver;

public interface StartObserver extends LifecycleObserver {

    void handleStart();
}
