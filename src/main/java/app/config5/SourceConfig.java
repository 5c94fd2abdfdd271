/*
 * Immutable config that pairs a source URL with BaseConfig's PlayerSettings. It is filled from a
 * SourceConfigBuilder and parcelled as one string through the same serializer that MediaConfig and
 * PlaylistConfig use.
 */
package app.config5;

import android.os.Parcel;
import android.os.Parcelable;

import app.playback.ParcelFactory;

public final class SourceConfig extends BaseConfig implements Parcelable {

    public static final Creator<SourceConfig> CREATOR = new ParcelFactory(25);
    public final String url;

    public SourceConfig(SourceConfigBuilder builder, byte b) {
        super(builder);
        url = builder.url;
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
