package frame;

import app.dialog2.NeutralInterface;

/**
 * The neutral-button listener of an alert; target is what the answer goes to (a
 * promo.PromoHolder), which DialogButtonListener reads.
 */
public final class FrameListener implements NeutralInterface {

    public final Object target;

    public FrameListener(Object target) {
        this.target = target;
    }
}
