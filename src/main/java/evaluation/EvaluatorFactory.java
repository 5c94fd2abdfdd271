package evaluation;

/**
 * Handed to every compliance evaluator with its other dependencies; the evaluators written so far
 * ask nothing of it.
 */
public final class EvaluatorFactory {
}
