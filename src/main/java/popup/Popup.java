package popup;

/** A popup shown over a panel, which the panel may take down. */
public interface Popup {
    void dismiss();

    boolean isShowing();
}
