/*
 * Fixed lists of app base URLs, split into a global list and a China list, plus a list of default
 * host names. ServiceDiscovery uses the first entry of the app base URL list for the current
 * region when no URL is stored.
 */
package app.hpl;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class AasHosts {

    public static final List APP_BASE_URLS = CollectionsKt.listOf(new String[]{"https://apps.studio.example", "https://apps2.studio.example"});

    public static final List APP_BASE_URLS_CHINA = kotlin.collections.CollectionsKt.listOf("https://apps2.studio-china.example");

    public static final List DEFAULT_AAS_HOST_NAMES = kotlin.collections.CollectionsKt.listOf("https://aas-gapi.games-china.example");

    /**
     * Returns the default host-name list to callers outside this class.
     */
    public static final List access$getDEFAULT_AAS_HOST_NAMES$p() {
        return DEFAULT_AAS_HOST_NAMES;
    }
}
