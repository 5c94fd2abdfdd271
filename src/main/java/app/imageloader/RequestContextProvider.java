package app.imageloader;

/**
 * Exposes the request being handled together with its options.
 */
public interface RequestContextProvider {
    VivoVideoLoadContinuation getRequest();

    t.o getOptions();
}
