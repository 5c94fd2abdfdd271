package com.ixtenix.talkingfriends.gui.view.sharinglist;

import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.util.Pair;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * One share target of the image and video share lists. The lists come from the grid data in the
 * preferences, or a fallback list; filterByIntentsList keys each target by a pair whose first is
 * the platform name (GALLERY, MAIL, GMAIL ...) and maps it to the installed activity that handles
 * the share intent, or to null for a hardcoded option such as GALLERY.
 */
public class SharingListObject {

    // The platform names offered in the China region; no file lists them, so it stays unset.
    public static String[] CN_SHARING_PACKAGES;

    public static LinkedList<SharingListObject> getVideoListFromGridDataOrUseFallback(SharedPreferences preferences) {
        throw new UnsupportedOperationException("no file shows the video grid data or its fallback list");
    }

    public static LinkedList<SharingListObject> getImageListFromGridDataOrUseFallback(SharedPreferences preferences) {
        throw new UnsupportedOperationException("no file shows the image grid data or its fallback list");
    }

    public static LinkedHashMap<Pair<String, String>, ResolveInfo> filterByIntentsList(LinkedList<?> targets, List<ResolveInfo> resolved) {
        throw new UnsupportedOperationException("no file shows how a target matches a resolved activity");
    }

    /** The platform name each share callback reports, by the list's platform name. */
    public static Map<String, String> getSharingPlatformsDictionary() {
        throw new UnsupportedOperationException("no file shows the platform names");
    }
}
