/*
 * Builds a table from each MainState$GingerFur constant's ordinal to a small index, NORMAL to 1,
 * WET to 2 and FLUFFY to 3, so a switch can branch on the int.
 */
package app.ginger;

import com.ixtenix.talkingginger.gamelogic.MainState$GingerFur;

public abstract class GingerFurOrdinalMap {
    public static final int[] $SwitchMap$com$outfit7$talkingginger$gamelogic$MainState$GingerFur = new int[MainState$GingerFur.values().length];

    static {
        // Each entry has its own try, so a constant missing at runtime leaves only its slot at 0.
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
