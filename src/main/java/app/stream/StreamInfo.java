/*
 * Copies a builder's fields into final values once, at construction, and flattens them into one
 * JSON string when parcelled, so whatever reads the parcel back must use these same key names.
 */
package app.stream;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import app.playback.ParcelFactory;

/**
 * One stream rendition (quality level) of a media item. It is parcelled as one JSON string with
 * the keys that ParcelFactory kind 9 reads back.
 */
public final class StreamInfo implements Parcelable {
    public static final Parcelable.Creator<StreamInfo> CREATOR = new ParcelFactory(9);
    public final int bitrate;
    public final int width;
    public final int height;
    public final int index;
    public final int playlistPosition;
    public final String label;

    /**
     * The builder's values are copied here, so changing the builder afterwards does not change
     * this object.
     */
    public StreamInfo(StreamInfoBuilder builder) {
        this.bitrate = builder.bitrate;
        this.width = builder.width;
        this.height = builder.height;
        this.index = builder.index;
        this.playlistPosition = builder.playlistPosition;
        this.label = builder.label;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        JSONObject json = new JSONObject();
        try {
            // A null label leaves out the label key entirely, because org.json's put removes the
            // key when given a null value.
            json.put("label", this.label);
            json.put("bitrate", this.bitrate);
            json.put("width", this.width);
            json.put("height", this.height);
            json.put("index", this.index);
            json.put("playlistPosition", this.playlistPosition);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The string is written even when building the JSON threw, so each parcel still holds
        // exactly one string.
        parcel.writeString(json.toString());
    }
}
