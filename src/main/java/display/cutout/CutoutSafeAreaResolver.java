/*
 * Finds the screen areas covered by a display cutout and returns them as a list of
 * ObstructionArea, or null when there are none. The result is computed directly without
 * suspending. It runs only on API 28 and later, and not on the two listed OnePlus models, which
 * DeviceCutoutSafeAreaResolver covers with fixed areas. If the display mode is larger than the
 * real screen size, the ratio between the two decides whether the reported rects are in physical
 * pixels and must be scaled down. Every rect that reaches past the display size is then shifted
 * back inside it.
 */
package display.cutout;

import Nd.s;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import app.buildinfo.AppLifecycleTracker;
import buildinfo.DeviceInfo;
import app.buildinfo.EnvironmentInfo;

import core.CoreUtils;

import cutout.CutoutInsets;

import java.util.ArrayList;
import java.util.List;

import app.coroutines.DisplaySize;

import obstruction.ObstructionArea;

import app.orientation2.Orientation2;

import app.insets.ObstructionsSource;

import window.WindowMetricsUtils;

import xd.u_2;

public final class CutoutSafeAreaResolver implements ObstructionsSource {
    public final EnvironmentInfo environmentInfo;
    /**
     * Not assigned in this class; when null, the early no-cutout check is skipped.
     */
    public WindowInsets windowInsets;

    public CutoutSafeAreaResolver(EnvironmentInfo environmentInfo) {
        s.f(environmentInfo, "environmentInfo");
        this.environmentInfo = environmentInfo;
    }

    @Override
    public final Object resolveSafeArea(Activity activity, Orientation2 orientation2, kotlin.coroutines.Continuation continuation) {
        int sdkInt = Build.VERSION.SDK_INT;
        Boolean fitsInsets = null;
        // DisplayCutout exists only from API 28, so older devices always get null.
        if (sdkInt >= 28) {
            // environmentInfo must be an AppLifecycleTracker, or this cast throws
            // ClassCastException.
            AppLifecycleTracker tracker = (AppLifecycleTracker) this.environmentInfo;
            // null check on the device info holder
            tracker.deviceInfo.getClass();
            if (!DeviceInfo.getModel().equalsIgnoreCase("ONEPLUS A6003")) {
                tracker.deviceInfo.getClass();
                if (!DeviceInfo.getModel().equalsIgnoreCase("ONEPLUS A6013")) {
                    View decorView = activity.getWindow().getDecorView();
                    s.e(decorView, "getDecorView(...)");
                    WindowInsets cachedInsets = this.windowInsets;
                    if (cachedInsets != null) {
                        CutoutInsets cutoutInsets = CoreUtils.getCutoutInsets(cachedInsets);
                        // Cutout insets of at most 1 on every side count as no cutout, but null is
                        // returned only if the content view also starts at screen position 0,0,
                        // which sums to 0.
                        if (cutoutInsets.left <= 1 && cutoutInsets.top <= 1 && cutoutInsets.right <= 1 && cutoutInsets.bottom <= 1) {
                            View viewFindViewById = decorView.findViewById(android.R.id.content);
                            s.e(viewFindViewById, "findViewById(...)");
                            int[] iArr = new int[2];
                            viewFindViewById.getLocationOnScreen(iArr);
                            if (iArr[0] + iArr[1] == 0) {
                                return null;
                            }
                        }
                    }
                    DisplayCutout displayCutout;
                    // From API 29 the cutout comes from the Display; on API 28 it comes from the
                    // root window insets, which are null while the view is not attached.
                    if (sdkInt >= 29) {
                        displayCutout = decorView.getDisplay().getCutout();
                    } else {
                        WindowInsets rootWindowInsets = decorView.getRootWindowInsets();
                        if (rootWindowInsets != null) {
                            displayCutout = rootWindowInsets.getDisplayCutout();
                        } else {
                            displayCutout = null;
                        }
                    }
                    List<Rect> boundingRects;
                    // An empty rect list is handled like a missing cutout and yields null.
                    if (displayCutout != null) {
                        boundingRects = displayCutout.getBoundingRects();
                        s.c(boundingRects);
                        if (boundingRects.isEmpty()) {
                            boundingRects = null;
                        }
                    } else {
                        boundingRects = null;
                    }
                    if (boundingRects == null) {
                        return null;
                    }
                    DisplaySize displaySize = WindowMetricsUtils.getDisplaySize(WindowMetricsUtils.getDisplay(activity));
                    tracker.deviceInfo.getClass();
                    Display display = WindowMetricsUtils.getDisplay(activity);
                    Display.Mode mode = display.getMode();
                    // f is above 1 only when the mode's longest side exceeds the real size's
                    // longest side. For example, physical 2560 against real 1920 gives f 1.333, so
                    // a width of 1080 scales to 1440.
                    int iMax = Math.max(mode.getPhysicalWidth(), mode.getPhysicalHeight());
                    Point point = new Point();
                    display.getRealSize(point);
                    int iMax2 = Math.max(point.x, point.y);
                    float f = iMax > iMax2 ? (float) iMax / iMax2 : 1.0f;
                    int height = displaySize.getHeight();
                    int width = displaySize.getWidth();
                    if (f != 1.0f) {
                        int scaledWidth = kotlin.math.MathKt.roundToInt(width * f);
                        int scaledHeight = kotlin.math.MathKt.roundToInt(height * f);
                        // Only the first rect is checked. The display edge it touches picks which
                        // inset it is compared with, and matching both width and scaledWidth
                        // accepts rects given in either scale.
                        Rect rect = boundingRects.get(0);
                        WindowInsets rootWindowInsets = decorView.getRootWindowInsets();
                        s.e(rootWindowInsets, "getRootWindowInsets(...)");
                        CutoutInsets rootInsets = CoreUtils.getCutoutInsets(rootWindowInsets);
                        int rightInset = rootInsets.right;
                        int leftInset = rootInsets.left;
                        // A rect touching the top is compared with the top inset when that inset
                        // is nonzero, otherwise with the left or right inset.
                        if (rect.top == 0) {
                            int topInset = rootInsets.top;
                            if (topInset != 0) {
                                fitsInsets = rect.height() <= topInset;
                            } else if (rect.left == 0) {
                                fitsInsets = rect.width() <= leftInset;
                            } else if (rect.right == width || rect.right == scaledWidth) {
                                fitsInsets = rect.width() <= rightInset;
                            }
                        } else if (rect.bottom != height && rect.bottom != scaledHeight) {
                            if (rect.left == 0) {
                                fitsInsets = rect.width() <= leftInset;
                            } else if (rect.right == width || rect.right == scaledWidth) {
                                fitsInsets = rect.width() <= rightInset;
                            }
                        } else {
                            int bottomInset = rootInsets.bottom;
                            if (bottomInset != 0) {
                                fitsInsets = rect.height() <= bottomInset;
                            } else if (rect.left == 0) {
                                fitsInsets = rect.width() <= leftInset;
                            } else if (rect.right == width || rect.right == scaledWidth) {
                                fitsInsets = rect.width() <= rightInset;
                            }
                        }
                        // Rects that exceed the insets are scaled down by the physical-to-real display size ratio
                        if (Boolean.FALSE.equals(fitsInsets)) {
                            for (Rect boundingRect : boundingRects) {
                                // Left and top are truncated while right and bottom are rounded,
                                // so a rect never shrinks. With f 1.333, left 101 becomes 75 and
                                // right 501 becomes 376.
                                boundingRect.left = (int) (boundingRect.left / f);
                                boundingRect.right = kotlin.math.MathKt.roundToInt(boundingRect.right / f);
                                boundingRect.top = (int) (boundingRect.top / f);
                                boundingRect.bottom = kotlin.math.MathKt.roundToInt(boundingRect.bottom / f);
                            }
                        }
                    }
                    // A rect crossing the right or bottom edge is shifted back by the overflow,
                    // with each side clamped at 0. For example, with width 1080, a rect from 1000
                    // to 1100 overflows by 20 and becomes 980 to 1080.
                    for (Rect next2 : boundingRects) {
                        int right = next2.right;
                        if (right > width) {
                            int i8 = right - width;
                            next2.right = Math.max(0, right - i8);
                            next2.left = Math.max(0, next2.left - i8);
                        }
                        int bottom = next2.bottom;
                        if (bottom > height) {
                            int i9 = bottom - height;
                            next2.bottom = Math.max(0, bottom - i9);
                            next2.top = Math.max(0, next2.top - i9);
                        }
                    }
                    ArrayList arrayList = new ArrayList(u_2.p1(boundingRects));
                    for (Rect rect2 : boundingRects) {
                        // Each rect is copied into the area in left, top, right, bottom order.
                        arrayList.add(new ObstructionArea(rect2.left, rect2.top, rect2.right, rect2.bottom, false));
                    }
                    return arrayList;
                }
            }
        }
        // Reached on API levels below 28 and for the two excluded models.
        return null;
    }
}
