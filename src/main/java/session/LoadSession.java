package session;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import loaded.LoadedAd;

/**
 * One load that a caller waits on, as the ad provider's tracker holds it: the ad it loaded, and a
 * state read and changed under lock. A provider whose load completes moves a waiting session
 * (state 1) on to state 2 and signals condition.
 */
public final class LoadSession {
    public final ReentrantLock lock = new ReentrantLock();
    public final Condition condition = lock.newCondition();
    public LoadedAd loadedAd;
    public int state;
}
