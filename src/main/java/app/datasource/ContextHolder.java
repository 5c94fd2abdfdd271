/*
 * Base class keeping the Context given at construction in a final field.
 */
package app.datasource;

import android.content.Context;

public abstract class ContextHolder {

    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

}
