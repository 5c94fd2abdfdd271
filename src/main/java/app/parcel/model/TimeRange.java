/*
 * Time span with a start time and an end time for an item id, written to a Parcel as a small JSON
 * object.
 */
package app.parcel.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.playback.ParcelFactory;

import org.json.JSONException;
import org.json.JSONObject;

public final class TimeRange implements Parcelable {
    public static final Parcelable.Creator<TimeRange> CREATOR = new ParcelFactory(15);
    public final int itemId;
    public final double endTime;
    public final double startTime;

    public TimeRange(int i, double d, double d2) {
        this.itemId = i;
        this.startTime = d;
        this.endTime = d2;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // itemId is stored under the key id. putOpt throws JSONException for a NaN or infinite
        // time; the trace is then printed and only the keys added before it are written, so a NaN
        // start yields an empty object.
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.putOpt("startTime", Double.valueOf(this.startTime));
            jSONObject.putOpt("id", Integer.valueOf(this.itemId));
            jSONObject.putOpt("endTime", Double.valueOf(this.endTime));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        parcel.writeString(jSONObject.toString());
    }
}
