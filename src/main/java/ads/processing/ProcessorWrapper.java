package ads.processing;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import app.ads.errors.AdLoadError;

/**
 * A blocking request's processor as the ad provider's tracker holds it: a state read and changed
 * under stateLock. A load failure moves a processor still in state 1 to state 3, keeps the error
 * and signals stateChanged to wake its waiter.
 */
public final class ProcessorWrapper {
    public final ReentrantLock stateLock = new ReentrantLock();
    public final Condition stateChanged = stateLock.newCondition();
    public int state;
    public AdLoadError error;
}
