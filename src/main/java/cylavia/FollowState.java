package cylavia;

public final class FollowState extends LoopableState {
    public boolean following;
    
    @Override
    public final void onEvent(final int n) {
        super.onEvent(n);
        if (this.following) {
            super.transition(3, true);
        }
        if (n == 8) {
            super.transition(3, true);
        }
    }
    
    @Override
    public final void start() {
        super.logEvent("gingerCylaViaFollow");
        super.play();
    }
    
    public FollowState(final boolean b) {
        super(b);
    }
}
