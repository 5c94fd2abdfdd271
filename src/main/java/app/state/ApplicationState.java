package app.state;

import androidx.lifecycle.LifecycleOwner;

/**
 * The application's process-wide state; its lifecycle tells when the app is in the foreground.
 */
public interface ApplicationState extends LifecycleOwner {
}
