package evaluation;

/**
 * The provider of the EvaluatorFactory that app.compliance.EvaluatorSelectorProvider hands to
 * every EvaluatorSelector: one shared instance, and a new EvaluatorFactory on each get.
 */
public final class EvaluatorFactoryProvider implements dagger.internal.Factory<EvaluatorFactory> {
    public static final EvaluatorFactoryProvider INSTANCE = new EvaluatorFactoryProvider();

    @Override
    public EvaluatorFactory get() {
        return new EvaluatorFactory();
    }
}
