package s3;

/**
 * Shrinker name for Google Play services' continueWith holder: e is the continuation, f the task
 * it completes; as a listener it passes the outcome of the task it waits on to f.
 */
public final class n implements g, f_2, d_2 {
    /** Google Play services' Continuation. */
    public interface Continuation {
        Object then(i task) throws Exception;
    }

    public final Continuation e;
    public final q_2 f;

    public n(Continuation continuation, q_2 task) {
        this.e = continuation;
        this.f = task;
    }

    @Override
    public void onSuccess(Object result) {
        f.k(result);
    }

    @Override
    public void onFailure(Exception exception) {
        f.j(exception);
    }

    @Override
    public void release() {
        f.l();
    }
}
