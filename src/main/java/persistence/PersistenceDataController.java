package persistence;

/**
 * Holds the compliance data the module keeps between runs (regulation checks, vendors).
 */
public interface PersistenceDataController {
}
