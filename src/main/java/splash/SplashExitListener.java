/*
 * On exit of the system splash screen, hides its view by setting alpha to 0, then removes it at
 * once, with no exit animation.
 */
package splash;

import Nd.s;

import android.window.SplashScreen;
import android.window.SplashScreenView;

public final class SplashExitListener implements SplashScreen.OnExitAnimationListener {
    @Override // android.window.SplashScreen.OnExitAnimationListener
    public final void onSplashScreenExit(SplashScreenView splashScreenView) {
        s.f(splashScreenView, "it");
        SplashApiKt.hideSplashScreenView(splashScreenView);
        splashScreenView.remove();
    }
}
