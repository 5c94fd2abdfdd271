package shared;

/**
 * The object that SwitchProvider's kind 0 hands back as it is; no file shows its members.
 */
public final class SharedInstance {
}
