/*
 * Loops Ginger's follow animation between frames 3 and 8, or holds it at frame 3 while following
 * is set.
 */
package cylavia;

public final class FollowState extends LoopableState {
    public boolean following;
    
    @Override
    public final void onFrame(final int n) {
        super.onFrame(n);
        // With following set, every frame jumps back to 3, so the animation never moves past it.
        if (this.following) {
            super.jumpToFrame(3, true);
        }
        if (n == 8) {
            super.jumpToFrame(3, true);
        }
    }
    
    @Override
    public final void onStart() {
        super.loadAnimation("gingerCylaViaFollow");
        super.addAllFrames();
    }
    
    public FollowState(final boolean b) {
        super(b);
    }
}
