package app.entry;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import app.playback.ParcelFactory;

/**
 * Saved view state: the view's own state first, then name, progress, the active flag (1 or 0),
 * folder, mode and count, in the order ParcelFactory kind 26 reads them back.
 */
public final class ParcelEntry extends View.BaseSavedState {
    public static final Parcelable.Creator<ParcelEntry> CREATOR = new ParcelFactory(26);
    public String name;
    public float progress;
    public boolean active;
    public String folder;
    public int mode;
    public int count;

    public ParcelEntry(Parcel parcel) {
        super(parcel);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.name);
        parcel.writeFloat(this.progress);
        parcel.writeInt(this.active ? 1 : 0);
        parcel.writeString(this.folder);
        parcel.writeInt(this.mode);
        parcel.writeInt(this.count);
    }
}
