/*
 * Gives implementers the shared AdapterFactoryRegistry as the implicitly static constant registry.
 */
package ad.factory;

public interface AdapterRegistryHolder {
   AdapterFactoryRegistry registry = AdapterFactoryRegistry.INSTANCE;
}
