/*
 * Saved View state carrying a position, a mode and a ratio on top of the superclass state.
 * writeToParcel writes the superclass data first, then the two ints and the float, so any reader
 * must take them back in that same order.
 */
package viewstate;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import app.playback.ParcelFactory;

public final class SavedViewState extends View.BaseSavedState {
    public static final Parcelable.Creator<SavedViewState> CREATOR = new ParcelFactory(27);
    public int position;
    public int mode;
    public float ratio;

    public SavedViewState(Parcel parcel) {
        super(parcel);
    }

    public SavedViewState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override // android.view.AbsSavedState, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.position);
        parcel.writeInt(this.mode);
        parcel.writeFloat(this.ratio);
    }
}
