package app.poll;

import registry.Logger;
import registry.StringKeyRegistry;

public abstract class PollerLog {

    /**
     * One shared logger for the lifecycle poller, tagged "LifecyclePoller".
     */
    public static final Logger logger = StringKeyRegistry.getOrCreate("LifecyclePoller");
}
