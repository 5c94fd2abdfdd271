package network2;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Optional;

import okhttp3.ResponseBody;
import okhttp3.Route;

import org.json.JSONArray;

import retrofit2.v_2;
import retrofit2.Call;

/**
 * Adapts one delegate object to several roles by casting it to the type each method needs. It is a
 * Type for responseType, a Retrofit Converter for convert, a script target for setQuality, and an
 * event sink for the player callbacks. It is a LinkedHashSet of routes for the no-argument
 * constructor and removeRoute. An instance therefore works only for the methods that match the
 * object it was built with, and a wrong pairing fails with ClassCastException.
 */
public final class WebViewBridge implements retrofit2.CallAdapter, retrofit2.Converter {
    public final Object delegate;

    public WebViewBridge(Object obj) {
        this.delegate = obj;
    }

    @Override
    public Type responseType() {
        return (Type) delegate;
    }

    @Override
    public Object convert(Object obj) throws IOException {
        ResponseBody body = (ResponseBody) obj;
        // The delegate's result is wrapped in Optional, so a null conversion becomes an empty
        // Optional.
        return Optional.ofNullable(((retrofit2.Converter) delegate).convert(body));
    }

    @Override
    public Object adapt(Call call) {
        retrofit2.h result = new retrofit2.h(call);
        call.enqueue(new app.http.MultiPurposeHelper(result, 26));
        return result;
    }

    public void setQuality(int i) {
        ((v5.h) this.delegate).evaluate("playerInstance." + "setCurrentQuality(" + i + ");", true, new L5.ScriptArg[0]);
    }

    public void seekableRangeChanged(String str, double d, double d2) {
        ((v_2) this.delegate).f("'seekableRangeChanged'", U4.c.q("'", str, "'"), String.valueOf(d), String.valueOf(d2));
    }

    public void stateChanged(String str, int i) {
        String str2;
        // Maps state codes 1 to 6 to names that are sent lowercased; for example, 4 is sent as
        // 'buffering'. Any other code throws.
        switch (i) {
            case 2 -> str2 = "PAUSED";
            case 3 -> str2 = "LOADING";
            case 4 -> str2 = "BUFFERING";
            case 5 -> str2 = "READY";
            case 6 -> str2 = "COMPLETE";
            case 1 -> str2 = "PLAYING";
            default -> throw null;
        }
        ((v_2) this.delegate).e("'state'", U4.c.q("'", str, "'"), U4.c.q("'", str2.toLowerCase(Locale.US), "'"));
    }

    public void qualityLevelsChanged(String str, JSONArray levels) {
        ((v_2) this.delegate).f("'qualityLevels'", U4.c.q("'", str, "'"), levels.toString(), "0");
    }

    public void visualQualityChanged(String str, boolean isAuto, T4.b_2 quality, String str2) {
        String str3 = isAuto ? "auto" : "manual";
        ((v_2) this.delegate).g("'visualQuality'", U4.c.q("'", str, "'"), U4.c.q("'", str3, "'"), w4.l_2.b(quality).toString(), U4.c.q("'", str2, "'"));
    }

    public WebViewBridge() {
        // Starts with an empty, insertion-ordered route set, which removeRoute edits while holding
        // this object's lock.
        this(new LinkedHashSet());
    }

    public synchronized void removeRoute(Route route) {
        Nd.s.f(route, "route");
        ((LinkedHashSet) this.delegate).remove(route);
    }
}
