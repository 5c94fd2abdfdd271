/*
 * Parcelable pair of a string and a byte array, read back through the shared ParcelFactory with
 * kind 0.
 */
package app.playback;

import android.os.Parcel;
import android.os.Parcelable;

public final class ByteBlob implements Parcelable {
    public static final Parcelable.Creator<ByteBlob> CREATOR = new ParcelFactory(0);
    public String text;
    public byte[] bytes;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.text);
        byte[] byteArray = this.bytes;
        // The bytes field must be set before writing, because its length is read here.
        parcel.writeInt(byteArray.length);
        parcel.writeByteArray(byteArray);
    }
}
