package ad.factory;

import app.analytics.AnalyticsLogger;
import felis.di.ServiceLocator;

public final class TrackerSupplier implements dagger.internal.Factory {
   @Override
   public Object get() {
      // Each call asks ServiceLocator again; nothing is cached here.
      AnalyticsLogger analyticsLogger = ServiceLocator.getSettingsStore();
      x2.f_2.j0(analyticsLogger);
      return analyticsLogger;
   }
}
