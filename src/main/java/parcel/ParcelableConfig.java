/*
 * Value object copied from an AdLoadError's id, type, value and enabled fields, with equality and
 * hashing over all four. Null fields compare equal only to null, and type 0 matches only type 0.
 * writeToParcel emits one string built by h.d, and CREATOR is a ParcelFactory.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.playback.ParcelFactory;

import com.jwplayer.api.b.a.h;

import errors.Errors;

import app.ads.AdLoadError;

public final class ParcelableConfig implements Parcelable {
    public final String id;
    public final int type;
    public final String value;
    public final Boolean enabled;

    public static final Creator<ParcelableConfig> CREATOR = new ParcelFactory(13);

    public ParcelableConfig(final AdLoadError adLoadError) {
        // The casts throw ClassCastException if the AdLoadError fields hold other types.
        this.id = (String) adLoadError.id;
        this.type = adLoadError.type;
        this.value = (String) adLoadError.value;
        this.enabled = (Boolean) adLoadError.enabled;
    }

    public final int getType() {
        final int type = this.type;
        // A stored type of 0 is reported as 1.
        if (type != 0) {
            return type;
        }
        return 1;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o instanceof ParcelableConfig) {
            final ParcelableConfig other = (ParcelableConfig) o;
            final boolean b = this.enabled == null ? other.enabled == null : this.enabled.equals(other.enabled);
            final boolean b2 = this.value == null ? other.value == null : this.value.equals(other.value);
            final boolean b3 = this.id == null ? other.id == null : this.id.equals(other.id);
            final int type = this.type;
            final int type2 = other.type;
            // When both types are nonzero, Errors.areEqual decides.
            final boolean b4 = type == 0 ? type2 == 0 : Errors.areEqual(type, type2);
            if (b && b2 && b3 && b4) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = 0;
        int hashCode2;
        if (this.id == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = this.id.hashCode();
        }
        // With all fields null and type 0, the steps give 77, 847, 9317 and 102487, which is the
        // final hash.
        final int n = hashCode2 + 77;
        final int n2 = n * 11;
        int hashCode3;
        if (this.value == null) {
            hashCode3 = 0;
        } else {
            hashCode3 = this.value.hashCode();
        }
        final int n3 = (n2 + hashCode3) * 11;
        int hashCode4;
        if (this.enabled == null) {
            hashCode4 = 0;
        } else {
            hashCode4 = this.enabled.hashCode();
        }
        final int n4 = (n3 + hashCode4) * 11;
        if (this.type != 0) {
            hashCode = Errors.hashOf(this.type);
        }
        // Math.abs keeps the result non-negative, except for Integer.MIN_VALUE, which it returns
        // unchanged.
        return Math.abs(n4 + hashCode);
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // Only one string goes into the parcel, and the flags argument is ignored.
        parcel.writeString(h.d(this).toString());
    }
}
