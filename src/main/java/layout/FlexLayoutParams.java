/*
 * Holds the layout parameters for one child of a flex layout, adding flex sizing, alignment,
 * ordering and wrapping fields to Android's margin params. Layout code reads and writes the public
 * fields directly. writeToParcel serializes them together with the inherited margins and size, and
 * CREATOR is the factory that rebuilds instances from a Parcel.
 */
package layout;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.ViewGroup;

import app.playback.ParcelFactory;

public final class FlexLayoutParams extends ViewGroup.MarginLayoutParams implements FlexItemParams {
    public static final Parcelable.Creator<FlexLayoutParams> CREATOR = new ParcelFactory(8);
    public int alignSelf;
    public float flexBasisPercent;
    public float flexGrow;
    public float flexShrink;
    public int maxHeight;
    public int maxWidth;
    public int minHeight;
    public int minWidth;
    public int gravity;
    public boolean wrapBefore = false;
    /**
     * Children are laid out by ascending order; equal values keep their child order.
     */
    public int order = 1;

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Values are written in a fixed sequence with no tags, so the reader behind CREATOR must read
     * them back in exactly this order; adding or moving a field means changing both sides.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.gravity);
        parcel.writeFloat(this.flexGrow);
        parcel.writeFloat(this.flexShrink);
        parcel.writeInt(this.alignSelf);
        parcel.writeFloat(this.flexBasisPercent);
        parcel.writeInt(this.minWidth);
        parcel.writeInt(this.minHeight);
        parcel.writeInt(this.maxWidth);
        parcel.writeInt(this.maxHeight);
        parcel.writeByte(this.wrapBefore ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.bottomMargin);
        parcel.writeInt(this.leftMargin);
        parcel.writeInt(this.rightMargin);
        parcel.writeInt(this.topMargin);
        parcel.writeInt(this.height);
        parcel.writeInt(this.width);
    }

    /**
     * Only width and height come from the given params, and every flex field keeps its default:
     * order starts at 1 and the rest at zero or false.
     */
    public FlexLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    /**
     * Also copies the four margins from the source.
     */
    public FlexLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }

    public FlexLayoutParams(int width, int height) {
        super(width, height);
    }
}
