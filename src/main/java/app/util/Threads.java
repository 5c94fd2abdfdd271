package app.util;

import threading.MainThread;

/**
 * Posts work to the main thread.
 */
public abstract class Threads {

    public static void post(Runnable runnable) {
        MainThread.post(runnable);
    }
}
