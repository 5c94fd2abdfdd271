package com.ixtenix.talkingfriends.gui.view.sharinglist;

import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.util.Pair;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One share target of the image and video share lists. The lists come from the grid data in the
 * preferences, or a fallback list; filterByIntentsList keys each target by a pair whose first is
 * the platform name (GALLERY, MAIL, GMAIL ...) and maps it to the installed activity that handles
 * the share intent, or to null for a hardcoded option such as GALLERY.
 * The grid data is the game config's androidVideoShare or androidImageShare (GameConfigLoader keeps
 * them in the preferences): a JSON array of targets, each its platform name and the package of the
 * app that takes the share ({"name":"GMAIL","package":"com.google.android.gm"}); GALLERY has none.
 */
public class SharingListObject {

    /** The list when the config brings none: the gallery and the mail apps. */
    private static final String[][] FALLBACK = {
            {"GALLERY", null}, {"MAIL", "com.android.email"}, {"GMAIL", "com.google.android.gm"}};

    /** The platform name (GALLERY, MAIL ...). */
    public final String name;
    /** The package of the app that takes the share; null for a hardcoded option. */
    public final String packageName;

    public SharingListObject(String name, String packageName) {
        this.name = name;
        this.packageName = packageName;
    }

    // The platform names offered in the China region; no file lists them, so it stays unset.
    public static String[] CN_SHARING_PACKAGES;

    public static LinkedList<SharingListObject> getVideoListFromGridDataOrUseFallback(SharedPreferences preferences) {
        return listFromGridDataOrFallback(preferences.getString("androidVideoShare", null));
    }

    public static LinkedList<SharingListObject> getImageListFromGridDataOrUseFallback(SharedPreferences preferences) {
        return listFromGridDataOrFallback(preferences.getString("androidImageShare", null));
    }

    /** The targets of the grid data's JSON array, in order; the fallback list when it has none. */
    private static LinkedList<SharingListObject> listFromGridDataOrFallback(String gridData) {
        LinkedList<SharingListObject> list = new LinkedList<>();
        if (gridData != null) {
            try {
                JSONArray targets = new JSONArray(gridData);
                for (int i = 0; i < targets.length(); i++) {
                    JSONObject target = targets.getJSONObject(i);
                    list.add(new SharingListObject(target.getString("name"), target.optString("package", null)));
                }
            } catch (Exception e) {
                // Malformed grid data: the fallback list.
                list.clear();
            }
        }
        if (list.isEmpty()) {
            for (String[] target : FALLBACK) {
                list.add(new SharingListObject(target[0], target[1]));
            }
        }
        return list;
    }

    public static LinkedHashMap<Pair<String, String>, ResolveInfo> filterByIntentsList(LinkedList<?> targets, List<ResolveInfo> resolved) {
        // Each target keyed by its name and package, in the list's order: a hardcoded one maps to
        // null, an app to the first resolved activity of its package; an app not installed is left out.
        LinkedHashMap<Pair<String, String>, ResolveInfo> filtered = new LinkedHashMap<>();
        for (Object item : targets) {
            SharingListObject target = (SharingListObject) item;
            if (target.packageName == null) {
                filtered.put(new Pair<>(target.name, null), null);
                continue;
            }
            for (ResolveInfo info : resolved) {
                if (target.packageName.equals(info.activityInfo.packageName)) {
                    filtered.put(new Pair<>(target.name, target.packageName), info);
                    break;
                }
            }
        }
        return filtered;
    }

    /** The platform name each share callback reports, by the list's platform name. */
    public static Map<String, String> getSharingPlatformsDictionary() {
        // The platform names of the fallback list, in lower case (GALLERY reports "gallery").
        Map<String, String> platforms = new LinkedHashMap<>();
        for (String[] target : FALLBACK) {
            platforms.put(target[0], target[0].toLowerCase(Locale.ROOT));
        }
        return platforms;
    }
}
