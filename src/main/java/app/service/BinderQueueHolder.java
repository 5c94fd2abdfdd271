package app.service;

import android.os.IBinder;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Hands the binder of a bound service to the thread that waits for it: the connection offers
 * the binder to queue, and the waiting thread takes it.
 */
public final class BinderQueueHolder {
    public final BlockingQueue<IBinder> queue = new LinkedBlockingQueue<>();
}
