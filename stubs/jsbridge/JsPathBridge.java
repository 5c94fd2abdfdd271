package jsbridge;

/**
 * Stand-in for a JW Player internal: the bridge that takes the web player's calls by path; the
 * player's web view set-up hands it on to its chrome client.
 */
public interface JsPathBridge {
}
