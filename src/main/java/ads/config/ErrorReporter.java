/*
 * Adds error-report metadata under the "O7" group. Each key joins the caller's tag with the ad
 * type's label, with the label's first letter upper-cased.
 */
package ads.config;

import ads.type.AdType;
import com.ixtenix.felis.errorreporting.FelisErrorReporting;
import kotlin.jvm.internal.Intrinsics;

// Used for crash and error reporting via FelisErrorReporting
public abstract class ErrorReporter {
    public static final AdapterProxyRegistryProvider registryProvider = new AdapterProxyRegistryProvider();

    // Used for reporting metadata specific for an AdType
    public static void reportMetadata(String tag, Object metadata, AdType type) {
        Intrinsics.checkNotNullParameter(metadata, "metadata");
        Intrinsics.checkNotNullParameter(type, "type");

        String label = type.label;
        // An empty label is left unchanged. Tag "load" with label "banner" gives the key
        // "loadBanner".
        if (label.length() > 0) {
            char firstChar = label.charAt(0);
            String upper = String.valueOf(Character.toUpperCase(firstChar));
            label = upper + label.substring(1);
        }
        FelisErrorReporting.addMetadata("O7", tag + label, metadata);
    }
}
