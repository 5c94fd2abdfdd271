/*
 * Holds one ActivityScopedCache shared by all callers, created at class load.
 */
package billing.core;

import app.coroutines.ActivityScopedCache;

public abstract class BillingLogs {
    public static final ActivityScopedCache log = new ActivityScopedCache();
}
