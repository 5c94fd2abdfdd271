package app.reflect;

import android.content.Context;
import android.content.pm.PackageManager;
import android.opengl.GLU;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import javax.microedition.khronos.opengles.GL10;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

/**
 * Static checks the callers share: GL errors, argument checks, package lookups and detaching a
 * view from its parent.
 */
public abstract class GlErrorChecker {

    /**
     * Fails when the GL context reports an error since the last check.
     */
    public static void checkError(GL10 gl) {
        int error = gl.glGetError();
        if (error != GL10.GL_NO_ERROR) {
            throw new IllegalStateException("GL error " + error + ": " + GLU.gluErrorString(error));
        }
    }

    /**
     * A pixel size must be positive.
     */
    public static void check(int px) {
        if (px <= 0) {
            throw new IllegalArgumentException("px must be > 0.");
        }
    }

    public static void checkPositive(int size) {
        if (size <= 0) {
            throw new IllegalArgumentException("size must be > 0.");
        }
    }

    public static boolean hasText(String text) {
        return !TextUtils.isEmpty(text);
    }

    public static boolean isNotEmpty(String text) {
        return text != null && text.length() > 0;
    }

    public static void checkNotEmpty(String text, String message) {
        if (!isNotEmpty(text)) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void requireNotEmpty(String text, String message) {
        checkNotEmpty(text, message);
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * True when the package manager knows the package.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        if (packageName == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Detaches the view from its parent, if it has one.
     */
    public static void removeFromParent(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /**
     * Runs the action and hands back its result; the call never suspends, so the timeout is never
     * reached. With no action there is nothing to wait for.
     */
    public static Object waitForResult(Function0 action, long timeoutMillis, Continuation continuation) {
        return action == null ? null : action.invoke();
    }

    /**
     * Reads a player options config back from the JSON it is parcelled as; a Config carries no
     * values yet, so any JSON object gives the default config.
     */
    public static app.options.Config configFromJson(org.json.JSONObject json) throws org.json.JSONException {
        return new app.options.Config(new app.options.ConfigBuilder());
    }
}
