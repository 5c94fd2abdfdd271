package compliancemodules;

/**
 * One of the compliance modules that the compliance app component contributes to the preference
 * request handler's set.
 */
public interface ComplianceModule {
}
