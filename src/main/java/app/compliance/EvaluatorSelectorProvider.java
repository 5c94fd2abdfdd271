/*
 * A Dagger factory that assembles an EvaluatorSelector from three injected providers and one
 * instance factory. It builds a new selector on every get call, so each call asks every provider
 * for its current value.
 */
package app.compliance;

import advertising.AdvertisingIdInfoManager;
import app.compliance.state.PreferenceValue;
import com.a11.compliance.core.data.internal.sharedpreferences.SharedPreferencesDataProvider;
import evaluation.EvaluatorFactory;
import evaluation.EvaluatorFactoryProvider;
import persistence.PersistenceDataController;

public final class EvaluatorSelectorProvider implements dagger.internal.Factory {
    public final javax.inject.Provider advertisingProvider;
    public final dagger.internal.Provider persistenceProvider;
    public final javax.inject.Provider sharedPreferencesProvider;

    /**
     * Only stores the providers, and nothing is fetched until get. The argument order differs from
     * the EvaluatorSelector constructor: persistence comes second here but third there, and the
     * settings instance comes first in both.
     */
    public EvaluatorSelectorProvider(dagger.internal.InstanceFactory settingsProvider, dagger.internal.Provider persistenceProvider, javax.inject.Provider advertisingProvider, javax.inject.Provider sharedPreferencesProvider) {
        this.settingsProvider = settingsProvider;
        this.advertisingProvider = advertisingProvider;
        this.persistenceProvider = persistenceProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public Object get() {
        // Settings come from the instance that settingsProvider holds. The evaluator factory is always the shared EvaluatorFactoryProvider.INSTANCE. Any provider value of
        // the wrong type fails the cast.
        return new EvaluatorSelector((PreferenceValue) this.settingsProvider.get(), (AdvertisingIdInfoManager) this.advertisingProvider.get(), (PersistenceDataController) this.persistenceProvider.get(), (SharedPreferencesDataProvider) this.sharedPreferencesProvider.get(), (EvaluatorFactory) EvaluatorFactoryProvider.INSTANCE.get());
    }

    /**
     * Declared after get but set in the constructor like the other providers.
     */
    public final dagger.internal.InstanceFactory settingsProvider;
}
