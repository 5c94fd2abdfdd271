package app.navigation;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A result that a closed screen leaves for the screen that opened it: a code and optional data.
 */
public final class NavResult implements Parcelable {
    public static final Parcelable.Creator<NavResult> CREATOR = new NavArgsCreator();

    public final int resultCode;
    public final Bundle data;

    public NavResult(int resultCode, Bundle data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The order NavArgsCreator reads back: int, then bundle.
        out.writeInt(resultCode);
        out.writeBundle(data);
    }

    @Override
    public final String toString() {
        return "NavResult(resultCode=" + resultCode + ", data=" + data + ')';
    }
}
