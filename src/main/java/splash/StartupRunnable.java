/*
 * Runs one of three startup steps for a PreloadWebViewHolder, chosen by kind. Kind 0 starts a new
 * thread that runs the kind 2 step. Kind 1 starts a TaskRunnable thread only when the app contains
 * a string resource named o7inventory_implementation_version. Any other kind registers a
 * DispatchTask with the metadata tracker under "PreloadPlayServices".
 */
package splash;

import Nd.s;

import android.content.Context;

import tracing.EventRegistry;

import app.navigation.DispatchTask;

import webview.PreloadWebViewHolder;

import felis.di.ServiceLocator;

import app.task.TaskRunnable;

public final class StartupRunnable implements Runnable {

    public final int kind;
    public final PreloadWebViewHolder owner;
    public final Context context;

    public StartupRunnable(PreloadWebViewHolder owner, Context context, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Context context = this.context;
        PreloadWebViewHolder preloadWebViewHolder = this.owner;
        switch (kind) {
            case 0:
                s.f(preloadWebViewHolder, "this$0");
                // Kind 2 matches no case label, so the new thread runs the default branch and
                // registers the task away from the calling thread.
                new Thread(new StartupRunnable(preloadWebViewHolder, context, 2)).start();
                return;
            case 1:
                s.f(preloadWebViewHolder, "this$0");
                // getIdentifier returns 0 when the package has no such string resource, so the
                // thread starts only when the resource is present.
                if (context.getResources().getIdentifier("o7inventory_implementation_version", "string", context.getPackageName()) != 0) {
                    new Thread(new TaskRunnable(preloadWebViewHolder, 13)).start();
                    return;
                }
                return;
            default:
                s.f(preloadWebViewHolder, "this$0");
                ((EventRegistry) ServiceLocator.getMetadataTracker()).register("PreloadPlayServices", new DispatchTask(1, preloadWebViewHolder, context));
                return;
        }
    }
}
