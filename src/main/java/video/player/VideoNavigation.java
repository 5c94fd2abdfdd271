package video.player;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * The controls over a video ad: the skip button, the skip timer and the label whose text the
 * player sets.
 */
public final class VideoNavigation {
    public final View skipButton;
    public final TextView skipTimer;
    public final TextView label;

    public VideoNavigation(Context context) {
        this.skipButton = new View(context);
        this.skipTimer = new TextView(context);
        this.label = new TextView(context);
    }
}
