/*
 * Wraps a command string whose name was not recognised and keeps its parsed parameters in a field.
 */
package app.mraid;

import java.util.Map;

public final class UnknownCommand extends MraidCommand {
    public final Map params;

    public UnknownCommand(String str) {
        super(str, null);
        this.params = getParams();
    }
}
