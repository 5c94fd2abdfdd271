package y5;

/**
 * Stand-in for a JW Player internal: the volume events a player event hub (x5) takes
 * listeners for.
 */
public enum VolumeEventType {
    MUTE, VOLUME
}
