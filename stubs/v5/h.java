package v5;

/**
 * Stand-in for a JW Player internal: runs a script in the player page.
 */
public interface h {
    void evaluate(String script, boolean wrap, L5.ScriptArg... args);
}
