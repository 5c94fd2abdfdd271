/*
 * Immutable bundle of display and playback options: title and description, duration, image URL,
 * MIME type, a label, and the autoplay, loop and mute flags. It is parcelled as a single string
 * produced by w4.SettingsSerializer and recreated through the shared ParcelFactory.
 */
package app.config5;

import android.os.Parcel;
import android.os.Parcelable;

import app.playback.ParcelFactory;

public final class PlayerSettings implements Parcelable {

    public static final Creator<PlayerSettings> CREATOR = new ParcelFactory(24);
    public final String description;
    public final String title;
    public final int durationSec;
    public final String imageUrl;
    public final boolean muted;
    public final boolean autoPlay;
    public final String mimeType;
    public final String label;
    public final boolean loop;

    /**
     * The argument order is title, description, duration, imageUrl, autoPlay, mimeType, label,
     * loop, muted, which differs from the field order. The last two are both booleans, so swapping
     * them still compiles.
     */
    public PlayerSettings(String title, String description, int durationSec, String imageUrl, boolean autoPlay, String mimeType, String label, boolean loop, boolean muted) {
        this.title = title;
        this.description = description;
        this.durationSec = durationSec;
        this.imageUrl = imageUrl;
        this.autoPlay = autoPlay;
        this.muted = muted;
        this.mimeType = mimeType;
        this.label = label;
        this.loop = loop;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(w4.SettingsSerializer.serialize(this).toString());
    }
}
