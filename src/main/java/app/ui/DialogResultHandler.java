/*
 * Handles the closing of promo dialogs: it clears the soft pause, shows the banner ad unless the
 * id is 3, checks the id against a fixed set and then dismisses the dialog.
 */
package app.ui;

import app.util.StringUtils;

import com.ixtenix.talkingfriends.PromoDialogManager;
import com.ixtenix.talkingginger.Main;

public final class DialogResultHandler extends PromoDialogManager {
    public DialogResultHandler(Main main) {
        super(main);
    }

    @Override
    public final void onDialogClosed(int i) {
        softPaused = false;
        // Id 3 skips both the banner and the id check.
        if (i != 3) {
            softPaused = false;
            activity.bannerAd.show();
            // Every listed id falls through to dismissal, and -10 and -8 also turn softPaused back
            // on; an unlisted id such as 5 throws after the banner is shown, so that dialog is
            // never dismissed.
            if (i != -230 && i != -50 && i != -22 && i != -31 && i != -30) {
                switch (i) {
                    case -57:
                    case -56:
                    case -55:
                        break;
                    default:
                        switch (i) {
                            case -16:
                            case -15:
                            case -14:
                                break;
                            default:
                                switch (i) {
                                    case -12:
                                    case -11:
                                    case -9:
                                        break;
                                    case -10:
                                    case -8:
                                        softPaused = true;
                                        break;
                                    default:
                                        throw new IllegalStateException(StringUtils.concat(i, "Unknown dialog ID = "));
                                }
                        }
                }
            }
            dismissDialog(i);
            return;
        }
        dismissDialog(i);
    }
}
