/*
 * Supplies the ConsentManager from ServiceLocator.getCacheManager. checkNotNullFromProvides throws
 * on null, so a missing manager fails at get rather than reaching the compliance repository or the
 * rewarded selector.
 */
package ad.factory;

import app.ads.config.ConsentManager;
import felis.di.ServiceLocator;

public final class DataStoreSupplier implements dagger.internal.Factory {
   @Override
   public Object get() {
      ConsentManager consentManager = ServiceLocator.getCacheManager();
      dagger.internal.Preconditions.checkNotNullFromProvides(consentManager);
      return consentManager;
   }
}
