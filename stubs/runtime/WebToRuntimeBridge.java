package runtime;

/**
 * Stand-in for a JW Player internal: the bridge from the web player's page to the player runtime,
 * handed to the player's web view client.
 */
public interface WebToRuntimeBridge {
}
