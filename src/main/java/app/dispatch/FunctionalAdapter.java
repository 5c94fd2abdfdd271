/*
 * Gathers many small callback interfaces into one class whose kind value, fixed at construction,
 * picks which branch the switching methods take. Each caller builds an instance with the kind it
 * needs and passes it wherever one of the implemented interfaces is expected. Methods that ignore
 * kind behave the same for every instance: a cursor reader that turns rows into objects, a cache
 * key builder, an identity text transformation, and empty or fixed listeners. The switching
 * methods cover fade gains, easing curves, text inclusion tests and color transfer functions, and
 * each falls back to its default branch for any kind it does not list.
 */
package app.dispatch;

import N2.i;

import U2.l_2;

import android.database.Cursor;
import android.util.Base64;
import android.view.SurfaceView;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.colorspace.ColorSpaceKt;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.media3.common.DebugViewProvider;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.audio.DefaultGainProvider;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheKeyFactory;
import androidx.media3.extractor.Extractor;

import app.dialog2.DialogCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import callbacks.ResultCallback;

import priority.PriorityMapping;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

public final class FunctionalAdapter implements Response.ErrorListener, Response.Listener, ResultCallback, l_2, DialogCallback, DoubleFunction, TextInclusionStrategy, VisualTransformation, Interpolator, DebugViewProvider, ListenerSet.Event, DefaultGainProvider.FadeProvider, CacheKeyFactory, ListenerSet.IterationFinishedEvent {
    /**
     * Read only by the switching methods, so a kind meant for one method still reaches the default
     * branch of any other switching method called on the same instance.
     */
    public final int kind;

    public FunctionalAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
    }

    @Override
    public final Object apply(Object input) {
        // Reading starts from the cursor's current position, so a fresh cursor yields every row,
        // and the cursor is left open for the caller. Column 1 must be non-null or the whole read
        // fails with NullPointerException. Column 2 is mapped to a priority. Column 3 is
        // Base64-decoded with default flags when present, while a null column 3 keeps the extras
        // null.
        Cursor cursor = (Cursor) input;
        ArrayList contexts = new ArrayList<>();
        while (cursor.moveToNext()) {
            String string = cursor.getString(1);
            if (string == null) {
                throw new NullPointerException("Null backendName");
            }
            K2.b_2 priority = PriorityMapping.getPriority(cursor.getInt(2));
            String extras = cursor.getString(3);
            contexts.add(new i(string, extras == null ? null : Base64.decode(extras, 0), priority));
        }
        return contexts;
    }

    @Override
    public final void onResponse(Object value) {
        String response = (String) value;
    }

    @Override // androidx.media3.datasource.cache.CacheKeyFactory
    public final String buildCacheKey(DataSpec dataSpec) {
        String key = dataSpec.key;
        // Falls back to the URI text when the spec carries no explicit key, so two specs with the
        // same URI and no key share a cache entry.
        return key == null ? dataSpec.uri.toString() : key;
    }

    @Override // androidx.compose.ui.text.input.VisualTransformation
    public final TransformedText filter(AnnotatedString annotatedString) {
        // Identity offset mapping: the text is shown unchanged, so cursor positions map one to
        // one.
        return new TransformedText(annotatedString, OffsetMapping.Companion.getIdentity());
    }

    // The FLAC constructor supplier of media3's DefaultExtractorsFactory, whose interface is
    // private to the library.
    public final Constructor<? extends Extractor> getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", null).invoke(null, null))) {
            return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(Integer.TYPE);
        }
        return null;
    }

    @Override // androidx.media3.common.DebugViewProvider
    public final SurfaceView getDebugPreviewSurfaceView(int width, int height) {
        return null;
    }

    @Override // androidx.media3.common.audio.DefaultGainProvider.FadeProvider
    public final float getGainFactorAt(long index, long duration) {
        // Kinds 23 and 24 are linear ramps up and down. Kind 25 is a sine ramp up and the default
        // is a cosine ramp down, both reaching an angle of pi/2 at the end. With index 250 of 1000
        // they give 0.25, 0.75, about 0.38 and about 0.92. Every division is floating point, so a
        // zero duration yields NaN or infinity instead of an exception.
        switch (this.kind) {
            case 23:
                return ((float) index) / ((float) duration);
            case 24:
                return (duration - index) / ((float) duration);
            case 25:
                return (float) Math.sin((index * 1.5707963267948966d) / duration);
            default:
                return (float) Math.cos((index * 1.5707963267948966d) / duration);
        }
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public final float getInterpolation(float fraction) {
        // Each call asks Easing for the curve by its string again. The default branch uses a
        // custom spline with ten control values instead of a named curve.
        switch (this.kind) {
            case 14:
                return (float) Easing.getInterpolator("standard").get(fraction);
            case 15:
                return (float) Easing.getInterpolator("accelerate").get(fraction);
            case 16:
                return (float) Easing.getInterpolator("decelerate").get(fraction);
            case 17:
                return (float) Easing.getInterpolator("linear").get(fraction);
            case 18:
                return (float) Easing.getInterpolator("anticipate").get(fraction);
            case 19:
                return (float) Easing.getInterpolator("overshoot").get(fraction);
            default:
                return (float) Easing.getInterpolator("spline(0.0, 0.2, 0.4, 0.6, 0.8 ,1.0, 0.8, 1.0, 0.9, 1.0)").get(fraction);
        }
    }

    @Override // androidx.compose.ui.text.TextInclusionStrategy
    public final boolean isIncluded(Rect rect, Rect area) {
        boolean included;
        // Kind 10 accepts any overlap, and kind 11 requires full containment in a non-empty area.
        // Every other kind checks the rect's center against half-open area bounds. For example,
        // rect (0,0,10,10) has center (5,5), which is inside area (5,5,20,20) but not inside area
        // (0,0,5,5).
        switch (this.kind) {
            case 10:
                included = rect.overlaps(area);
                break;
            case 11:
                if (!area.isEmpty() && rect.getLeft() >= area.getLeft() && rect.getRight() <= area.getRight() && rect.getTop() >= area.getTop() && rect.getBottom() <= area.getBottom()) {
                    included = true;
                    break;
                } else {
                    included = false;
                    break;
                }
            default:
                // Rect.contains(rect.center), whose compose names Java cannot call.
                float centerX = (rect.getLeft() + rect.getRight()) / 2f;
                float centerY = (rect.getTop() + rect.getBottom()) / 2f;
                included = centerX >= area.getLeft() && centerX < area.getRight() && centerY >= area.getTop() && centerY < area.getBottom();
                break;
        }
        return included;
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object listener, FlagSet flagSet) {
        // DefaultAnalyticsCollector's iteration-finished event: nothing to do.
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d) {
        // Kinds 7 and 8 pass the same five parameters to the library's reciprocal and forward
        // absolute response functions. Every other kind returns d unchanged.
        switch (this.kind) {
            case 7:
                ColorSpaces colorSpaces = ColorSpaces.INSTANCE;
                return ColorSpaceKt.absRcpResponse(d, 0.9478672985781991d, 0.05213270142180095d, 0.07739938080495357d, 0.04045d, 2.4d);
            case 8:
                ColorSpaces spaces = ColorSpaces.INSTANCE;
                return ColorSpaceKt.absResponse(d, 0.9478672985781991d, 0.05213270142180095d, 0.07739938080495357d, 0.04045d, 2.4d);
            default:
                Rgb.Companion companion = Rgb.Companion;
                return d;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onRenderedFirstFrame();
    }
}
