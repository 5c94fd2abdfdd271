/*
 * Builds one of three component kinds for a Context, picked by the root number given at
 * construction.
 */
package actions;

import android.content.Context;
import android.os.Looper;

import handler.DispatchHandler;

public final class ComponentFactory extends BaseComponentFactory {
    public final int root;

    public ComponentFactory(String name, int root) {
        super(name);
        this.root = root;
    }

    @Override
    public final com.bytedance.adsdk.ugeno.ln.z.c createComponent(Context context) {
        // Only 0 and 1 are matched; every other value, negative ones included, falls to the
        // default branch.
        switch (this.root) {
            case 0: {
                com.bytedance.adsdk.ugeno.ln.z.a_2 component = new com.bytedance.adsdk.ugeno.ln.z.a_2(context);
                component.c = 0;
                component.d = "up";
                return component;
            }
            case 1: {
                return new com.bytedance.adsdk.ugeno.ln.z.d_2(context);
            }
            default: {
                com.bytedance.adsdk.ugeno.ln.z.b_2 component = new com.bytedance.adsdk.ugeno.ln.z.b_2(context);
                component.b = 5000;
                // The handler is bound to the main looper, so its messages run on the UI thread
                // whatever thread calls createComponent.
                component.c = new DispatchHandler(Looper.getMainLooper(), component);
                return component;
            }
        }
    }
}
