package ads.config;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * ComplianceHolder's companion; it holds nothing.
 */
public final class ComplianceHolderCompanion {
    public ComplianceHolderCompanion(DefaultConstructorMarker marker) {
    }
}
