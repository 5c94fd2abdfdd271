/*
 * Static one-line wrappers around platform APIs for view translation, scroll capture, render
 * effects and the system splash screen view. Each method forwards its arguments to a single
 * platform call or constructor and adds no logic of its own.
 */
package splash;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationCallback;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;
import android.window.SplashScreenView;

public abstract class SplashApiKt {
    public static void noOp() {
    }

    public static void setTextValue(ViewTranslationRequest.Builder builder, TranslationRequestValue translationRequestValue) {
        // The "android:text" key has to match the key read in getTextValue for a response value to
        // line up with its request.
        builder.setValue("android:text", translationRequestValue);
    }

    public static ScrollCaptureTarget createScrollCaptureTarget(View view, Rect rect, Point point, ScrollCaptureCallback scrollCaptureCallback) {
        return new ScrollCaptureTarget(view, rect, point, scrollCaptureCallback);
    }

    public static TranslationResponseValue getTextValue(ViewTranslationResponse viewTranslationResponse) {
        return viewTranslationResponse.getValue("android:text");
    }

    public static void setRenderEffect(RenderNode renderNode, RenderEffect renderEffect) {
        renderNode.setRenderEffect(renderEffect);
    }

    public static void hideSplashScreenView(SplashScreenView splashScreenView) {
        // Setting alpha to 0 only hides the view; the caller still has to remove it, as
        // SplashExitListener does.
        splashScreenView.setAlpha(0.0f);
    }

    /**
     * virtualChildId picks a virtual child inside the view that autofillId names.
     */
    public static ViewTranslationRequest.Builder newTranslationRequestBuilder(AutofillId autofillId, long virtualChildId) {
        return new ViewTranslationRequest.Builder(autofillId, virtualChildId);
    }

    public static ViewTranslationCallback asViewTranslationCallback(Object callback) {
        // An unchecked cast: any object that is not a ViewTranslationCallback fails here with
        // ClassCastException.
        return (ViewTranslationCallback) callback;
    }
}
