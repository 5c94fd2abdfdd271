package callbacks;

/**
 * One runnable serving several posted steps, chosen by kind. Only kind 5 is used: the tap gesture
 * (DragGesture kind 0) posts it with itself and the pointer id after the view's hold delay, each
 * time a pointer that is still a tap candidate moves.
 */
public final class GestureRunnable implements Runnable {
    public final Object target;
    public final int value;
    public final int kind;

    public GestureRunnable(Object target, int value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5:
                // No file shows what the held pointer's step does.
                break;
            default:
                break;
        }
    }
}
