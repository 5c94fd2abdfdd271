/*
 * Same table as GingerFurOrdinalMap, kept in a separate class: the ordinal of NORMAL, WET and
 * FLUFFY maps to 1, 2 and 3, and every other slot stays 0.
 */
package app.ginger;

import com.ixtenix.talkingginger.gamelogic.MainState$GingerFur;

public abstract class GingerFurOrdinalMapB {
    public static final int[] $SwitchMap$com$outfit7$talkingginger$gamelogic$MainState$GingerFur = new int[MainState$GingerFur.values().length];

    static {
        // A NoSuchFieldError for one constant is swallowed so the remaining entries are still
        // filled.
        try {
            $SwitchMap$com$outfit7$talkingginger$gamelogic$MainState$GingerFur[MainState$GingerFur.NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$outfit7$talkingginger$gamelogic$MainState$GingerFur[MainState$GingerFur.WET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$outfit7$talkingginger$gamelogic$MainState$GingerFur[MainState$GingerFur.FLUFFY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
