package app.loader;

/**
 * The shared entry point for loading images into views: load(path) starts a request.
 */
public final class Callbacks {
    private static volatile Callbacks instance;

    private Callbacks() {
    }

    public static Callbacks get() {
        if (instance == null) {
            synchronized (Callbacks.class) {
                if (instance == null) {
                    instance = new Callbacks();
                }
            }
        }
        return instance;
    }

    /**
     * A request for the image at the path (a file path or a URI such as file:///android_asset/x).
     */
    public ImageRequest load(String path) {
        return new ImageRequest(this, path, 0);
    }
}
