package k4;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the IAB Open Measurement SDK's ad session implementation (shrinker name j): e publishes the session's events (pause,
 * resume, skipped ...) to the measurement script. The stand-in records them in order.
 */
public final class j extends b_2 {
    /** Publishes one named session event with its data. */
    public static final class Publisher {
        public final List<String> events = new ArrayList<>();

        public void a(String event, Object data) {
            events.add(event);
        }
    }

    public final Object a;
    public final A1.b_2 b;
    public final Publisher e = new Publisher();
    public final List<View> obstructions = new ArrayList<>();
    public View adView;
    public boolean started;
    public boolean finished;

    public j(Object configuration, A1.b_2 context) {
        this.a = configuration;
        this.b = context;
    }

    @Override
    public void a(View view, e_2 purpose, String detailedReason) {
        if (!finished && view != null && !obstructions.contains(view)) {
            obstructions.add(view);
        }
    }

    @Override
    public void c() {
        if (!finished) {
            finished = true;
            e.a("finishSession", null);
        }
    }

    @Override
    public void d(View view) {
        if (!finished) {
            adView = view;
        }
    }

    @Override
    public void e() {
        if (!started && !finished) {
            started = true;
            e.a("startSession", null);
        }
    }
}
