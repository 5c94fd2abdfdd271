/*
 * A value of five fields, all set once in the constructor. Its parcel form is a single string, so
 * the writer and the reader need to agree only on the JSON keys, not on field order.
 */
package app.rendition;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import app.playback.ParcelFactory;

/**
 * An alternative rendition (audio or caption group) of a stream. It is parcelled as one JSON
 * string with the lowercase keys that ParcelFactory kind 12 reads back.
 */
public final class MediaRendition implements Parcelable {
    /**
     * Android finds the unparcelling factory through this public static field named CREATOR; kind
     * 12 picks the type ParcelFactory builds.
     */
    public static final Parcelable.Creator<MediaRendition> CREATOR = new ParcelFactory(12);
    public final String name;
    public final String language;
    public final String groupId;
    public final boolean defaultTrack;
    public final boolean autoSelect;

    public MediaRendition(String name, String language, String groupId, boolean defaultTrack, boolean autoSelect) {
        this.name = name;
        this.language = language;
        this.groupId = groupId;
        this.defaultTrack = defaultTrack;
        this.autoSelect = autoSelect;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        JSONObject json = new JSONObject();
        try {
            json.put("name", this.name);
            json.put("language", this.language);
            // These key spellings must match what kind 12 reads, so renaming one here stops that
            // field from reading back.
            json.put("groupid", this.groupId);
            json.put("defaulttrack", this.defaultTrack);
            json.put("autoselect", this.autoSelect);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Each object writes exactly one string, so a reader takes one string per rendition.
        parcel.writeString(json.toString());
    }
}
