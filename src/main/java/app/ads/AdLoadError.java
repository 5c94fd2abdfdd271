package app.ads;

/**
 * The four values of a parcel.ParcelableConfig while it is put together (id, type, value and
 * enabled flag); every value starts unset, and a type of 0 counts as 1 there.
 */
public final class AdLoadError {
    public Object id;
    public int type;
    public Object value;
    public Object enabled;
}
