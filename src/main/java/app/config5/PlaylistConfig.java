/*
 * Immutable config that adds a playlist to the PlayerSettings held by BaseConfig. It is filled
 * from a PlaylistConfigBuilder and parcelled as one serialized string.
 */
package app.config5;

import android.os.Parcel;
import android.os.Parcelable;

import app.playback.ParcelFactory;

import java.util.ArrayList;

public final class PlaylistConfig extends BaseConfig implements Parcelable {

    public static final Creator<PlaylistConfig> CREATOR = new ParcelFactory(22);
    public final ArrayList playlist;

    public PlaylistConfig(PlaylistConfigBuilder builder, byte b) {
        super(builder);
        // Keeps the builder's list object itself, so later edits to that list show through this
        // config.
        playlist = builder.playlist;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(app.factory.BitmapOptionsFactory.getInstance().serialize(this).toString());
    }
}
