/*
 * Plays one idle clip of the ginger character, with its name chosen by two inputs. animationType
 * picks blinking for 0, head falling for 1 or tip movement for any other value, and the fur picks
 * the suffix D, W or F. onStart loads the chosen name, then adds its frames.
 */
package app.ginger;

import talk.TalkAction;

import com.ixtenix.talkingginger.gamelogic.MainState$GingerFur;

public final class GingerIdleAnimation extends TalkAction {
    /**
     * Any value other than 0 or 1 takes the default branch, so 7 with FLUFFY plays
     * gingerMovesTipsF.
     */
    public final int animationType;
    public final MainState$GingerFur fur;

    public GingerIdleAnimation(MainState$GingerFur fur, int animationType) {
        super();
        this.animationType = animationType;
        this.fur = fur;
        // Every instance gets the same priority of 10 and has looping off.
        priority = 10;
        looping = false;
    }

    @Override
    public void onStart() {
        switch (animationType) {
            case 0:
                String animation1 = null;

                // A null fur throws NullPointerException here. A fur outside these three cases
                // passes null to loadAnimation.
                switch (fur) {
                    case NORMAL:
                        animation1 = "gingerBlinksD";
                        break;
                    case WET:
                        animation1 = "gingerBlinksW";
                        break;
                    case FLUFFY:
                        animation1 = "gingerBlinksF";
                        break;
                }

                loadAnimation(animation1);
                break;

            case 1:
                String animation2 = null;

                // Same fur lookup as case 0; for example, WET gives gingerHeadFallsW.
                switch (fur) {
                    case NORMAL:
                        animation2 = "gingerHeadFallsD";
                        break;
                    case WET:
                        animation2 = "gingerHeadFallsW";
                        break;
                    case FLUFFY:
                        animation2 = "gingerHeadFallsF";
                        break;
                }

                loadAnimation(animation2);
                break;

            default:
                String animation3 = null;

                // The default branch covers every animationType except 0 and 1, including negative
                // values.
                switch (fur) {
                    case NORMAL:
                        animation3 = "gingerMovesTipsD";
                        break;
                    case WET:
                        animation3 = "gingerMovesTipsW";
                        break;
                    case FLUFFY:
                        animation3 = "gingerMovesTipsF";
                        break;
                }

                loadAnimation(animation3);
                break;
        }

        // addAllFrames() runs once the name is set, whichever branch was taken.
        addAllFrames();
    }
}
