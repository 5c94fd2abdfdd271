package ads.config;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * AdsConfigStore's companion; it holds nothing.
 */
public final class AdsConfigStoreCompanion {
    public AdsConfigStoreCompanion(DefaultConstructorMarker marker) {
    }
}
