package app.ads.config;

import app.compliance2.ComplianceCheckResult;
import app.compliance2.VendorInfo;

/**
 * Keyed compliance lookups. Only getBooleanConfig returns VendorInfo.
 */
public interface ConsentConfigProvider {
	ComplianceCheckResult getAdUnitConfig(String key);

	/**
	 * Unlike the other lookups, this returns VendorInfo rather than ComplianceCheckResult.
	 */
	VendorInfo getBooleanConfig(String key);

	ComplianceCheckResult getDefaultConfig();

	ComplianceCheckResult getFloatConfig(String key);

	ComplianceCheckResult getIntConfig(String key);

	ComplianceCheckResult getLongConfig(String key);

	ComplianceCheckResult getPlacementConfig(String key);

	ComplianceCheckResult getRemoteConfig();

	ComplianceCheckResult getSessionConfig();

	ComplianceCheckResult getStringConfig(String key);

	ComplianceCheckResult getUrlConfig(String key);

	ComplianceCheckResult getVendorConfig(String key);

	/**
	 * Whether consent is ready. No file shows where the settings read it, so they cannot tell, and
	 * callers wait for the consent manager's ready signal.
	 */
	default ConsentState getState() {
		return ConsentState.UNKNOWN;
	}
}
