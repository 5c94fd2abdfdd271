package app.zalvotor;

import registry.Logger;
import registry.StringKeyRegistry;

/**
 * The shrunk name under which the welcome screen's game-icon download reads its logger (as
 * app.poll.PollerLog and app.connectivity.ConnectivityLogs hold theirs).
 */
public abstract class InterstitialAdapter {

    /**
     * One shared logger for the game-icon download, tagged "ZalvoTor".
     */
    public static final Logger logger = StringKeyRegistry.getOrCreate("ZalvoTor");
}
