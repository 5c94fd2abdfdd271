package app.compliance3;

import app.compliance2.ComplianceCheckResult;

/**
 * The compliance manager's result mapper (its listenerFactory): turns a checker's answer into the
 * result the consent lookups hand out. The checker answers in app.compliance2's own result type
 * (the two result types are joined), so an answer is handed on as it is.
 */
public final class ComplianceResultMapper {

    public static ComplianceCheckResult map(ComplianceCheckResult result) {
        return result;
    }
}
