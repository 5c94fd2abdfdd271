package s3;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Shrinker name for Google Play services' task implementation: k sets the result, j the
 * exception, l cancels; d tells a cancelled task; b holds the listeners and o() hands them a
 * finished task.
 */
public final class q_2 extends i {
    public final Object a = new Object();
    public final Listeners b = new Listeners();
    public boolean d;
    private boolean complete;
    private Object result;
    private Exception exception;

    /** The listeners waiting for the task. */
    public final class Listeners {
        private final ArrayDeque<o> queue = new ArrayDeque<>();

        public void c(o listener) {
            synchronized (a) {
                queue.add(listener);
            }
        }

        void flush() {
            while (true) {
                o next;
                synchronized (a) {
                    next = queue.poll();
                }
                if (next == null) {
                    return;
                }
                next.a(q_2.this);
            }
        }
    }

    @Override
    public i c(Executor executor, g listener) {
        b.c(new o(executor, listener));
        o();
        return this;
    }

    @Override
    public i b(Executor executor, f_2 listener) {
        b.c(new o(executor, listener));
        o();
        return this;
    }

    @Override
    public Exception e() {
        synchronized (a) {
            return exception;
        }
    }

    @Override
    public Object f() {
        synchronized (a) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (d) {
                throw new java.util.concurrent.CancellationException("Task is already canceled.");
            }
            if (exception != null) {
                throw new h(exception);
            }
            return result;
        }
    }

    public void k(Object value) {
        synchronized (a) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
        }
        b.flush();
    }

    /**
     * A null failure is not rejected in this stub, unlike Google Play services, which throws on
     * it. Here the task then completes with no exception and a null result, so f() returns null
     * and listeners take it as a success.
     */
    public void j(Exception failure) {
        synchronized (a) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            exception = failure;
        }
        b.flush();
    }

    public boolean l() {
        synchronized (a) {
            if (complete) {
                return false;
            }
            complete = true;
            d = true;
        }
        b.flush();
        return true;
    }

    public void o() {
        synchronized (a) {
            if (!complete) {
                return;
            }
        }
        b.flush();
    }
}
