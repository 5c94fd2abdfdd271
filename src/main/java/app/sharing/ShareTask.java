package app.sharing;

/**
 * Merged worker-thread tasks of the share panel; kind picks the body.
 */
public final class ShareTask implements Runnable {

    public final Object target;
    public final int kind;

    public ShareTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                // The panel's video preparation before a share: no file shows what it does.
                return;
            default:
                return;
        }
    }
}
