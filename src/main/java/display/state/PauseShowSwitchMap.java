/*
 * Builds a table indexed by ContainerDisplayStates ordinal that maps PAUSE to case 1 and SHOW to
 * case 2. Every other constant stays at 0.
 */
package display.state;

import com.ixtenix.inventory.navidad.core.common.running.ContainerDisplayStates;

/**
 * Ordinal lookup table for switches over {@link ContainerDisplayStates}.
 */
public abstract class PauseShowSwitchMap {
    public static final int[] $SwitchMap$com$outfit7$inventory$navidad$core$common$running$ContainerDisplayStates;

    static {
        // The array is sized from values(), so every ordinal is a valid index. Each store has its
        // own try, so a constant that is missing at runtime only leaves its slot at 0.
        int[] mapping = new int[ContainerDisplayStates.values().length];
        try {
            mapping[ContainerDisplayStates.PAUSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ContainerDisplayStates.SHOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$outfit7$inventory$navidad$core$common$running$ContainerDisplayStates = mapping;
    }
}
