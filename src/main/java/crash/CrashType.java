package crash;

/**
 * Kinds of crash report whose payload the request manager assembles.
 */
public enum CrashType {
    JAVA,
    ANR,
    CUSTOM_JAVA
}
