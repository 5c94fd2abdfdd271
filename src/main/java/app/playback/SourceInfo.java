/*
 * Media source description read from the five slots of a ScopeHolder. It is parceled as one JSON
 * string produced by SourceCodec and read back through ParcelFactory kind 2.
 */
package app.playback;

import android.os.Parcel;
import android.os.Parcelable;

import app.holder.ScopeHolder;
import app.json.SourceCodec;

public final class SourceInfo implements Parcelable {
    public static final Parcelable.Creator<SourceInfo> CREATOR = new ParcelFactory(2);
    public final String url;
    public final String mimeType;
    public final String language;
    public final Integer limit;
    public final String label;

    public SourceInfo(ScopeHolder scopeHolder) {
        // Each slot is cast to its field type, so a slot holding another type throws
        // ClassCastException.
        this.url = (String) scopeHolder.first;
        this.mimeType = (String) scopeHolder.second;
        this.language = (String) scopeHolder.third;
        this.limit = (Integer) scopeHolder.fourth;
        this.label = (String) scopeHolder.fifth;
    }

    public final Integer getLimit() {
        // A null limit reads as 10.
        return this.limit != null ? this.limit : 10;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(SourceCodec.toJson(this).toString());
    }
}
