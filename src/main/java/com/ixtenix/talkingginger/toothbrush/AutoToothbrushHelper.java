package com.ixtenix.talkingginger.toothbrush;

/**
 * Where the automatic toothbrush stands. The position tracker (TaggedHolder kind 11) moves it
 * one step per action toward a side, and the toothbrush state machine maps each position to a
 * brushing phase.
 */
public final class AutoToothbrushHelper {
    private AutoToothbrushHelper() {
    }

    public enum ToothbrushPosition {
        LEFT,
        RIGHT,
        ABOVE,
        BELOW,
        MIDDLE
    }
}
