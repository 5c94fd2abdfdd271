/*
 * Rebuilds NavResult objects from a Parcel for Android's Parcelable machinery.
 */
package app.navigation;

import Nd.s;

import android.os.Parcel;
import android.os.Parcelable;

public final class NavArgsCreator implements Parcelable.Creator<NavResult> {
    @Override
    public NavResult createFromParcel(Parcel parcel) {
        s.f(parcel, "parcel");
        // Reads the result code and then the bundle, and this order must match how NavResult
        // writes itself.
        return new NavResult(parcel.readInt(), parcel.readBundle(NavResult.class.getClassLoader()));
    }

    @Override
    public NavResult[] newArray(int size) {
        return new NavResult[size];
    }
}
