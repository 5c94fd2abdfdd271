package F0;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Shrinker name for the Handler-backed executor (the one ProxyAdapter hands to Volley's
 * ExecutorDelivery, Retrofit's Android callback executor): each command is posted to the handler.
 */
public final class f_2 implements Executor {
    public final Handler a;

    public f_2(Handler handler) {
        this.a = handler;
    }

    @Override
    public void execute(Runnable command) {
        a.post(command);
    }
}
