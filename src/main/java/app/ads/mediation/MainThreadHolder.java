/*
 * Holds one Handler on the main Looper, created when the class loads, for posting work to the main
 * thread.
 */
package app.ads.mediation;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadHolder {


    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

}
