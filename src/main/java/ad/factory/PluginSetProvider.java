/*
 * Builds the set of adapter factories named in AdapterFactoryRegistry.adapterFactoryClassNames.
 * Each name is loaded by reflection, and its public constructor taking (AppServices,
 * FilterFactory) is called with the two injected dependencies. Failures of five reflective kinds
 * are reported through AdLifecycleEvent.reportFailure together with the class name. The loop then
 * moves on to the next name, so one broken entry does not stop the rest.
 */
package ad.factory;

import ads.factory.AdapterFactoryBase;
import ads.factory.FilterFactory;
import app.ads.loader.AppServices;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import app.ads.events.AdLifecycleEvent;

public final class PluginSetProvider implements dagger.internal.Factory {
    public final javax.inject.Provider appServicesProvider;
    public final javax.inject.Provider filterFactoryProvider;

    public PluginSetProvider(javax.inject.Provider appServicesProvider, javax.inject.Provider filterFactoryProvider) {
        this.appServicesProvider = appServicesProvider;
        this.filterFactoryProvider = filterFactoryProvider;
    }

    @Override
    public Object get() {
        AppServices appServices = (AppServices)appServicesProvider.get();
        FilterFactory filterFactory = (FilterFactory)filterFactoryProvider.get();
        AdapterFactoryRegistry.INSTANCE.getClass();
        Nd.s.f(appServices, "appServices");
        Nd.s.f(filterFactory, "filterFactory");
        // The names are visited in the order this set iterates; the LinkedHashSet keeps the
        // factories in that order and drops any factory equal to an earlier one. For example, with
        // two loadable names A then B, the result iterates A's factory and then B's.
        Set<String> classNames = (Set<String>) AdapterFactoryRegistry.adapterFactoryClassNames;
        Set<AdapterFactoryBase> result = new LinkedHashSet<>();
        // Each adapter factory is created by reflection; a class that fails to load is reported and skipped.
        Iterator<String> it = classNames.iterator();
        while (it.hasNext()) {
            String className = it.next();
            Object factoryOrError;
            try {
                Object resultCompanion = vd.k_2.d;
                // Class.forName loads and initializes the named class, throwing
                // ClassNotFoundException when the class cannot be found.
                Class<?> clazz = Class.forName(className);
                // getConstructor matches only a public constructor whose parameters are exactly
                // AppServices then FilterFactory; a class without one throws NoSuchMethodException
                // here.
                Constructor<?> ctor = clazz.getConstructor(new Class<?>[]{AppServices.class, FilterFactory.class});
                // A constructor that throws surfaces as InvocationTargetException. An object that
                // is not an AdapterFactoryBase fails the cast with ClassCastException, which lands
                // in the catch but is not one of the reported types.
                factoryOrError = (AdapterFactoryBase) ctor.newInstance(new Object[]{appServices, filterFactory});
            } catch (Throwable unhandled) {
                Object resultCompanion = vd.k_2.d;
                // In this branch, factoryOrError holds what D.h.p returns for the caught
                // throwable, instead of a factory.
                factoryOrError = D.h.p(unhandled);
            }
            Throwable error = vd.k_2.a(factoryOrError);
            if (error != null) {
                // Only these five exception types are reported, each with the failing class name;
                // a throwable of any other type goes unreported.
                if (error instanceof ClassNotFoundException) {
                    AdLifecycleEvent.reportFailure(appServices, (Exception) error, className);
                } else if (error instanceof NoSuchMethodException) {
                    AdLifecycleEvent.reportFailure(appServices, (Exception) error, className);
                } else if (error instanceof IllegalAccessException) {
                    AdLifecycleEvent.reportFailure(appServices, (Exception) error, className);
                } else if (error instanceof InvocationTargetException) {
                    AdLifecycleEvent.reportFailure(appServices, (Exception) error, className);
                } else if (error instanceof InstantiationException) {
                    AdLifecycleEvent.reportFailure(appServices, (Exception) error, className);
                }
            }
            // Values that are kotlin.Result.Failure instances never enter the result set.
            Object factory = factoryOrError instanceof kotlin.Result.Failure ? null : factoryOrError;
            // A successfully constructed factory is non-null and is added here.
            if (factory != null) {
                result.add((AdapterFactoryBase) factory);
            }
        }
        return result;
    }
}
