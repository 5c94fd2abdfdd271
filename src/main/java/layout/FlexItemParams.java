/*
 * Marker type for layout params that can be written to a Parcel.
 */
package layout;

import android.os.Parcelable;

public interface FlexItemParams extends Parcelable {
}
