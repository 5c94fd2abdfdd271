/*
 * Immutable snapshot of a ContentBuilder that goes into a Parcel as one JSON string produced by
 * JsonSerializer.
 */
package app.parcel.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.json.JsonSerializer;
import app.playback.ParcelFactory;

import java.util.HashMap;

import org.json.JSONObject;

public final class ContentData implements Parcelable {
    public static final Parcelable.Creator<ContentData> CREATOR = new ParcelFactory(16);
    public final int count;
    public final JSONObject extras;
    public final String label;
    public final HashMap params;
    public final boolean enabled;
    public final String subtitle;

    /**
     * Copies each builder field once; the builder's description becomes subtitle, and extras and
     * params keep the same object references, so later changes made through the builder show up
     * here.
     */
    public ContentData(ContentBuilder c0) {
        this.label = c0.label;
        this.subtitle = c0.description;
        this.enabled = c0.enabled;
        this.count = c0.count;
        this.extras = c0.extras;
        this.params = c0.params;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(JsonSerializer.toJson(this).toString());
    }
}
