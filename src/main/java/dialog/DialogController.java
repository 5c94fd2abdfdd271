/*
 * Contract a dialog controller follows for showing, hiding, cancelling and back presses.
 */
package dialog;

public interface DialogController {

    boolean canShow();

    void show();

    void hide();

    void cancel();

    boolean onBackPressed();

    void onBannerHeightChange(int upChange);

    boolean isShown();

}
