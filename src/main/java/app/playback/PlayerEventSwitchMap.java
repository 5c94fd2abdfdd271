/*
 * Holds a lookup table, filled once in a static block, that turns an EventType ordinal into a case
 * number from 1 to 17. Ordinals 0 through 16 each get one label, not in ordinal order. The table
 * has one slot per EventType constant.
 */
package app.playback;

import app.events.EventType;

/**
 * Maps event type ordinals to the case labels used when switching over {@link EventType}.
 */
public abstract class PlayerEventSwitchMap {
    /**
     * Slots for ordinals 17 and above stay 0, which matches no label.
     */
    public static final int[] $SwitchMap$app$events$EventType = new int[EventType.values().length];

    static {
        try {
            $SwitchMap$app$events$EventType[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$events$EventType[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$events$EventType[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$events$EventType[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Labels follow a set case order rather than the ordinals: ordinal 13 is case 5 and
            // ordinal 16 is case 6, then ordinals 4 and 5 take 7 and 8.
            $SwitchMap$app$events$EventType[13] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$events$EventType[16] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$events$EventType[4] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$events$EventType[5] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$events$EventType[7] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$events$EventType[8] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$events$EventType[9] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$events$EventType[10] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$events$EventType[6] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$events$EventType[11] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$events$EventType[12] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$events$EventType[14] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$events$EventType[15] = 17;
        } catch (NoSuchFieldError e) {
        }
    }
}
