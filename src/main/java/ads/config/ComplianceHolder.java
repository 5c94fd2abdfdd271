/*
 * Exposes one shared ComplianceHolderCompanion through a static field.
 */
package ads.config;

public abstract class ComplianceHolder {
    public static final ComplianceHolderCompanion instance = new ComplianceHolderCompanion(null);
}
