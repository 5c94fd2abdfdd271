package s3;

import java.util.concurrent.Executor;

/**
 * Shrinker name for Google Play services' listener registration: the executor, the lock d and
 * the listener f. a(task) hands the finished task to the listener on its executor.
 */
public final class o {
    public final Executor c;
    public final Object d = new Object();
    public final Object f;

    public o(Executor executor, Object listener) {
        this.c = executor;
        this.f = listener;
    }

    public void a(final i task) {
        c.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (d) {
                    if (f instanceof e_2) {
                        ((e_2) f).onComplete(task);
                    } else if (task instanceof q_2 && ((q_2) task).d) {
                        if (f instanceof d_2) {
                            ((d_2) f).release();
                        }
                    } else if (task.e() != null) {
                        if (f instanceof f_2) {
                            ((f_2) f).onFailure(task.e());
                        }
                    } else if (f instanceof g) {
                        ((g) f).onSuccess(task.f());
                    }
                }
            }
        });
    }
}
