package app.ixbenia;

import com.ixtenix.talkingginger.R;

/**
 * Attributes.
 */
public abstract class IxbeNiaAttrs {
    /**
     * Entry order fixes each attribute's index in this array. The attributes are named here
     * because aapt gives attr resources the first type id, so their literal values cannot be
     * kept.
     */
    public static final int[] attributeIds = new int[]{
            R.attr.gwOutlineColor,
            R.attr.gwOutlineStrokeWidth
    };
}
