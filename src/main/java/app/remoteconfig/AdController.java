package app.remoteconfig;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The queue of reasons for fetching the remote config again, kept across launches, and the
 * preferences it lives in.
 */
public interface AdController {
    SharedPreferences getPreferences();

    /** The queued app.timing.EventType values, oldest first. */
    List getPendingRefreshReasons();

    void savePendingRefreshReasons(ArrayList reasons);
}
