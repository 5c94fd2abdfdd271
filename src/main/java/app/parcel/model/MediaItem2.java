/*
 * Immutable media item built from a MediaItemBuilder and written to a Parcel in its JSON form. The
 * constructor copies builder fields by reference and caps the segment list. getCues never returns
 * null. writeToParcel serializes through the HttpFetcher singleton.
 */
package app.parcel.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.config.ItemConfig;
import app.http.HttpFetcher;
import app.playback.ByteBlob;
import app.playback.ParcelFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public final class MediaItem2 implements Parcelable {
    public static final Parcelable.Creator<MediaItem2> CREATOR = new ParcelFactory(17);
    public final String itemId;
    public final Double duration;
    public final String imageUrl;
    public final JSONObject extras;
    public final HashMap metadata;
    public final Integer rank;
    public final String source;
    public final String subtitle;
    public final String thumbnailUrl;
    public final String title;
    public final String videoUrl;
    public final String description;
    public final ArrayList tags;
    public final ArrayList cues;
    public final ArrayList links;
    public final ItemConfig playerConfig;
    public final ByteBlob cueSettings;
    public final List segments;

    public MediaItem2(MediaItemBuilder builder) {
        this.itemId = builder.itemId;
        this.title = builder.title;
        this.subtitle = builder.subtitle;
        this.imageUrl = builder.imageUrl;
        this.videoUrl = builder.videoUrl;
        this.thumbnailUrl = builder.thumbnailUrl;
        this.tags = builder.tags;
        this.cues = builder.cues;
        this.links = builder.links;
        this.source = builder.source;
        this.metadata = builder.metadata;
        this.description = builder.description;
        this.playerConfig = builder.playerConfig;
        this.duration = builder.duration;
        this.rank = builder.rank;
        // At most five segments are kept.
        List rs = builder.segments;
        // With eight segments, subList(0, 5) keeps indices 0 to 4; it is a view over the builder's
        // list rather than a copy, so both share those elements.
        if (rs != null && rs.size() > 5) {
            rs = builder.segments.subList(0, 5);
        }
        this.segments = rs;
        this.cueSettings = builder.cueSettings;
        this.extras = builder.extras;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Returns the stored list when present, otherwise a fresh empty ArrayList on each call, so
     * anything added to that empty list is not kept.
     */
    public final List getCues() {
        Object obj = this.cues;
        if (obj != null) {
            return (List)obj;
        } else {
            return new ArrayList();
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The JSON string is followed by a null Parcelable entry, so the parcel holds two items in
        // that order.
        parcel.writeString(HttpFetcher.getInstance().toJson(this).toString());
        parcel.writeParcelable(null, flags);
    }
}
