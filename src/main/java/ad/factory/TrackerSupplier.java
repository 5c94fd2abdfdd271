/*
 * Supplies the AnalyticsLogger from ServiceLocator.getSettingsStore to the compliance service.
 * checkNotNullFromProvides makes a null result throw at get instead of being handed on.
 */
package ad.factory;

import app.analytics.AnalyticsLogger;
import felis.di.ServiceLocator;

public final class TrackerSupplier implements dagger.internal.Factory {
   @Override
   public Object get() {
      AnalyticsLogger analyticsLogger = ServiceLocator.getSettingsStore();
      dagger.internal.Preconditions.checkNotNullFromProvides(analyticsLogger);
      return analyticsLogger;
   }
}
