/*
 * Pairs a plugin name with script arguments; the varargs array is stored as passed, not copied.
 */
package app.player2;

import L5.ScriptArg;

public final class PluginEntry {

    public final String name;

    public final ScriptArg[] listeners;

    public PluginEntry(String name, ScriptArg... listeners) {
        this.name = name;
        this.listeners = listeners;
    }
}
