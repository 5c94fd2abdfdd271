package app.ixbenia;

/**
 * Attributes.
 */
public abstract class IxbeNiaAttrs {
    /**
     * Entry order fixes each attribute's index in this array.
     */
    public static final int[] attributeIds = new int[]{
            2130969485,
            2130969486
    };
}
