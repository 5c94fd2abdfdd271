/*
 * Base factory that stores a fixed name and leaves building a component for a given Context to
 * subclasses.
 */
package actions;

import android.content.Context;

public abstract class BaseComponentFactory {
    private String name;

    public String getName() {
        return this.name;
    }

    public BaseComponentFactory(String name) {
        this.name = name;
    }

    public abstract com.bytedance.adsdk.ugeno.ln.z.c createComponent(Context context);
}
