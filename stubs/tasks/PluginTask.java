package tasks;

/**
 * Stand-in for a JW Player internal: a step that installs a plugin (by kind) in the player's web
 * view. The stand-in installs nothing.
 */
public final class PluginTask implements Runnable {
    public final int kind;
    public final Object plugin;
    public final Object webView;

    public PluginTask(int kind, Object plugin, Object webView) {
        this.kind = kind;
        this.plugin = plugin;
        this.webView = webView;
    }

    @Override
    public void run() {
    }
}
