/*
 * Stand-in for Bugsnag (shrinker name H0.i, in its internal package): its settled configuration,
 * the parts the project's code reads: the API key (a), the build UUID (l), the app type (o) and the
 * version code (n).
 */
package H0;

import I0.c;

public final class i {
    public final String a;
    public final c l;
    public final String o;
    public final Integer n;

    public i(String apiKey, c buildUuid, String appType, Integer versionCode) {
        this.a = apiKey;
        this.l = buildUuid;
        this.o = appType;
        this.n = versionCode;
    }
}
