/*
 * Immutable config that holds a media object and PlayerSettings taken from a MediaConfigBuilder.
 * It extends AbstractConfig directly rather than BaseConfig, so it copies the settings itself.
 */
package app.config5;

import android.os.Parcel;
import android.os.Parcelable;

import app.playback.ParcelFactory;

public final class MediaConfig extends M4.AbstractConfig implements Parcelable {

    public static final Creator<MediaConfig> CREATOR = new ParcelFactory(23);
    public final V4.Media media;

    public final PlayerSettings settings;

    public MediaConfig(MediaConfigBuilder builder) {
        super(builder);
        media = builder.media;
        settings = builder.settings;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The whole config goes into the parcel as one string, so the shared CREATOR has to read
        // back exactly one string.
        parcel.writeString(app.factory.BitmapOptionsFactory.getInstance().serialize(this).toString());
    }
}
