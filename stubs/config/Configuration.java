/*
 * Stand-in for Bugsnag's configuration, under the name LaunchCrashTracker imports it by
 * (config.Configuration): where Bugsnag logs, and how long after start the launch lasts (ms, 5000
 * by default; 0 or less means only markLaunchComplete ends it).
 */
package config;

import com.bugsnag.android.B0_2;
import com.bugsnag.android.Logger;

public class Configuration {
    private Logger logger = new B0_2();
    private long launchDurationMillis = 5000L;

    public Logger getLogger() {
        return logger;
    }

    public void setLogger(Logger logger) {
        this.logger = logger;
    }

    public long getLaunchDurationMillis() {
        return launchDurationMillis;
    }

    public void setLaunchDurationMillis(long launchDurationMillis) {
        this.launchDurationMillis = launchDurationMillis;
    }
}
