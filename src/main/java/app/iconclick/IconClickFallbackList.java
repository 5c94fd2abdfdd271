package app.iconclick;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.playback.ParcelFactory;

/**
 * The fallback images of an ad icon's click, as one parcelable list.
 */
public final class IconClickFallbackList implements Parcelable {
    // the shared creator picks this type by its index
    public static final Creator<IconClickFallbackList> CREATOR = new ParcelFactory(7);
    public final List images;

    public IconClickFallbackList(List images) {
        this.images = images;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Read back with readArrayList, so the list is written as a list of parcelables.
        parcel.writeList(images);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || (obj instanceof IconClickFallbackList && images.equals(((IconClickFallbackList) obj).images));
    }

    @Override
    public final int hashCode() {
        return images.hashCode();
    }

    @Override
    public final String toString() {
        return "IconClickFallbackList(images=" + images + ')';
    }
}
