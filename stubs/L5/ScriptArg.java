package L5;

/**
 * Stand-in for a JW Player internal: a callback argument passed with a page script.
 */
public interface ScriptArg {
}
