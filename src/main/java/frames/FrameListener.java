package frames;

/**
 * Merged loader callbacks; kind picks the body, target is the helper it belongs to. Kind 11 is the
 * loader ToothPasteManager hands to the toothpaste state's storage (target the MultiRoleHelper).
 */
public final class FrameListener {

    public final Object target;
    public final int kind;

    public FrameListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
