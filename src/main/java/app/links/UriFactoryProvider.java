package app.links;

public final class UriFactoryProvider implements sd.c {
    @Override
    public Object get() {
        // Returns a new instance per call.
        return new UriFactory();
    }
}
