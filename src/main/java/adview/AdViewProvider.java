package adview;

import android.app.Activity;
import android.view.View;

/**
 * What an RTB renderer shows its ad through: it gives the ad's view for the activity, or null.
 */
public interface AdViewProvider {
    View show(Activity activity);
}
