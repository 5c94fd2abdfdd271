package util;

import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import app.coroutines.DisplaySize;
import app.orientation2.Orientation2;
import obstruction.ObstructionArea;

/**
 * The shrinker's class of merged static helpers: Dagger's null checks, Kotlin's check/checkState,
 * lazy and listOf, and the turning of an obstruction area.
 */
public final class ContinuationUtils {
    private ContinuationUtils() {
    }

    public static void check(String message, boolean value) {
        if (!value) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkState(boolean value) {
        if (!value) {
            throw new IllegalStateException("Check failed.");
        }
    }

    public static void checkStateWithMessage(String message, boolean value) {
        check(message, value);
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T requireNonNull(T value) {
        return checkNotNull(value);
    }

    public static <T> T checkNotNullFromComponent(T value) {
        return dagger.internal.Preconditions.checkNotNullFromComponent(value);
    }

    public static <T> T checkNotNullFromProvides(T value) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(value);
    }

    /** A synchronized lazy value, built by initializer on first read. */
    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static <T> Lazy<T> createLazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    /** An immutable list of the one element. */
    public static <T> List<T> listOf(T element) {
        return Collections.singletonList(element);
    }

    /**
     * The area, given for the upright (portrait) screen, as it lies on the screen turned to the
     * orientation; size is the screen's size in that orientation. Landscape has the device's top
     * on the left, reverse landscape on the right.
     */
    public static ObstructionArea rotateArea(DisplaySize size, Orientation2 orientation, ObstructionArea area) {
        int width = size.getWidth();
        int height = size.getHeight();
        switch (orientation) {
            case LANDSCAPE:
                return new ObstructionArea(area.top, height - area.right, area.bottom, height - area.left, area.fromConfig);
            case REVERSE_PORTRAIT:
                return new ObstructionArea(width - area.right, height - area.bottom, width - area.left, height - area.top, area.fromConfig);
            case REVERSE_LANDSCAPE:
                return new ObstructionArea(width - area.bottom, area.left, width - area.top, area.right, area.fromConfig);
            default:
                return area;
        }
    }
}
