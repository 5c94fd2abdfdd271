/*
 * Table that turns a RouletteMiddleOrientation into a fixed case number: UP 1, DOWN 2, LEFT 3,
 * RIGHT 4. It is indexed by the constant's ordinal, so a switch still matches the right case if
 * the enum's order changes.
 */
package app.roulette.ui;

import com.ixtenix.talkingfriends.view.roulette.RouletteConfig;

public abstract class RouletteOrientationMap
{
    /**
     * Sized to the enum's constant count. Ordinals not set below stay 0, which matches no case
     * number.
     */
    public static final int[] $SwitchMap$com$outfit7$talkingfriends$view$roulette$RouletteConfig$RouletteMiddleOrientation=new int[RouletteConfig.RouletteMiddleOrientation.values().length];

    // Maps each middle orientation to its switch index
    static
    {
        // Each entry has its own try, so a constant that no longer exists throws NoSuchFieldError
        // for that entry alone and the rest still load.
        try
        {
            $SwitchMap$com$outfit7$talkingfriends$view$roulette$RouletteConfig$RouletteMiddleOrientation[RouletteConfig.RouletteMiddleOrientation.UP.ordinal()]=1;
        }
        catch(NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$outfit7$talkingfriends$view$roulette$RouletteConfig$RouletteMiddleOrientation[RouletteConfig.RouletteMiddleOrientation.DOWN.ordinal()]=2;
        }
        catch(NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$outfit7$talkingfriends$view$roulette$RouletteConfig$RouletteMiddleOrientation[RouletteConfig.RouletteMiddleOrientation.LEFT.ordinal()]=3;
        }
        catch(NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$outfit7$talkingfriends$view$roulette$RouletteConfig$RouletteMiddleOrientation[RouletteConfig.RouletteMiddleOrientation.RIGHT.ordinal()]=4;
        }
        catch(NoSuchFieldError e)
        {
        }
    }
}
