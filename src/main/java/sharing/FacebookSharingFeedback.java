package sharing;

/**
 * The sharing feedback that the puzzle screen keeps (ProgressPuzzleViewHelper); kind is the
 * variant its maker passes.
 */
public class FacebookSharingFeedback {
    public final int kind;

    public FacebookSharingFeedback(int kind) {
        this.kind = kind;
    }
}
