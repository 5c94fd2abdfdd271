package F0;

/**
 * Shrinker name for Volley's response-delivery runnable (kind 0): marks the request done and
 * then runs the follow-up runnable, if any.
 */
public final class g implements Runnable {
    public final m a;
    public final int b;
    public final q_2 c;
    public final Runnable d;

    public g(m request, int kind, q_2 response, Runnable runnable) {
        this.a = request;
        this.b = kind;
        this.c = response;
        this.d = runnable;
    }

    @Override
    public void run() {
        a.a("done");
        if (d != null) {
            d.run();
        }
    }
}
