package jsbridge;

/**
 * An object the player's WebView exposes to its scripts; interfaceName is the global name the
 * scripts reach it under.
 */
public abstract class JsInterface {
    public final String interfaceName;

    protected JsInterface(String interfaceName) {
        this.interfaceName = interfaceName;
    }
}
