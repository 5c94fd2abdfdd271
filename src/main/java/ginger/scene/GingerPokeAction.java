/*
 * Plays one poke reaction animation chosen by the action number given at construction and attaches
 * a sound to its first frame. Actions 1 and 3 use a fixed sound, while 0, 2 and the default case
 * pick one at random with equal odds. Any value outside 0 to 3 falls through to the right-leg
 * animation.
 */
package ginger.scene;

import talk.TalkAction;

import java.util.Random;

public final class GingerPokeAction extends TalkAction {
    public final int action;

    public GingerPokeAction(int type) {
        action = type;
    }

    @Override
    public final void onStart() {
        switch (action) {
            case 1:
                loadAnimation("gingerPokeHead");
                addAllFrames();
                frameAt(0).sound = "poke6_sync";
                break;
            case 2:
                loadAnimation("gingerPokeLfLeg");
                addAllFrames();
                Random random = new Random();
                // nextInt(2) returns 0 or 1, so one of the two laughs is always chosen.
                int ra = random.nextInt(2);
                if (ra == 0) {
                    frameAt(0).sound = "haha1_sync";
                } else if (ra == 1) {
                    frameAt(0).sound = "haha6_sync";
                }
                break;
            case 0:
                loadAnimation("gingerPokeD");
                addAllFrames();
                // Same two-way random choice as the fur poke, with the same two sounds.
                int r = new Random().nextInt(2);
                if (r == 0) {
                    frameAt(0).sound = "poke9_sync";
                } else if (r == 1) {
                    frameAt(0).sound = "poke16_sync";
                }
                break;
            case 3:
                loadAnimation("gingerPokeLaughs");
                addAllFrames();
                frameAt(0).sound = "lol";
                break;
            default:
                loadAnimation("gingerPokeRtLeg");
                addAllFrames();

                Random random2 = new Random();
                // nextInt(4) returns 0 to 3, and each value maps to one sound, so each sound has a
                // one-in-four chance.
                int ra2 = random2.nextInt(4);
                if (ra2 == 0) {
                    frameAt(0).sound = "hihi3_sync";
                } else if (ra2 == 1) {
                    frameAt(0).sound = "hihi7_sync";
                } else if (ra2 == 2) {
                    frameAt(0).sound = "hihi10_sync";
                } else if (ra2 == 3) {
                    frameAt(0).sound = "hihi13_sync";
                }
                break;
        }
    }
}
