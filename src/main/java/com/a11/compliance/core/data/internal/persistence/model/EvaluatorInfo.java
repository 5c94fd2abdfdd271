package com.a11.compliance.core.data.internal.persistence.model;

/**
 * One stored evaluator, as handed to evaluation.EvaluatorFilter. No caller reads any of its
 * parts, so it carries none.
 */
public final class EvaluatorInfo {
}
