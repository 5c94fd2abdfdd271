package ads.factory

/**
 * The caller's own parameters for one AdapterFactoryBase.createAdapter call (also named
 * factory.AdapterParameters). No factory reads any yet, so it carries none.
 */
class AdapterFactoryArgs
