package jsbridge;

/**
 * A player component that brings its own script; the scripts of all such components are joined
 * and handed to the player's WebView client.
 */
public interface ScriptSource {
    String getScript();
}
