/*
 * Lifecycle observer with a single resume callback, handleResume.
 */
package lifecycle;

import androidx.lifecycle.LifecycleObserver;

public interface ResumeObserver extends LifecycleObserver {

    void handleResume();
}
