package content;

/**
 * A task of a promo page, posted on the main looper; kind selects the job. Kind 4 is the page's
 * auto-close once its image is shown (target and argument the page's GestureHost).
 */
public final class PromoTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public PromoTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        // Kind 4 is the only kind made; no file shows how the page closes itself.
    }
}
