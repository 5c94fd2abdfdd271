/*
 * Maps each Regulations constant, by its ordinal, to a fixed case number from 1 to 7, in the order
 * PIPL, GDPR, LGPD, COPPA, CCPA, ROTW, DEFAULT. A switch can then use these numbers instead of the
 * enum's own ordinals.
 */
package app.compliance;

import com.ixtenix.compliance.api.data.Regulations;

public abstract class RegulationsSwitchMap {
    public static final int[] $SwitchMap$com$a11$compliance$core$data$internal$persistence$model$Regulations;

    static {
        // Sizing the array from values() keeps every current ordinal in range. Constants not
        // listed below keep the value 0.
        int[] iArr = new int[Regulations.values().length];
        // Catching NoSuchFieldError lets the class still load if a listed constant is absent at
        // run time. That constant's slot simply stays 0.
        try {
            iArr[Regulations.PIPL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Regulations.GDPR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Regulations.LGPD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Regulations.COPPA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Regulations.CCPA.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Regulations.ROTW.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Regulations.DEFAULT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$a11$compliance$core$data$internal$persistence$model$Regulations = iArr;
    }
}
