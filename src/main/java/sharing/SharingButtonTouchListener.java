/*
 * Touch handler for the two fixed buttons of the sharing list: the close button and the built-in
 * gallery button.
 */
package sharing;

import android.view.MotionEvent;
import android.view.View;

import touch.TouchDelegateBase;
import com.ixtenix.talkingfriends.gui.view.sharinglist.ImageSharingAction;

public final class SharingButtonTouchListener extends TouchDelegateBase {

    // 0 for the close button, 1 for the hardcoded gallery button
    public final int type;
    public final ImageSharingView sharingView;

    public SharingButtonTouchListener(ImageSharingView sharingView) {
        this.type = 0;
        this.sharingView = sharingView;
    }

    public SharingButtonTouchListener(ImageSharingView sharingView, String optionName) {
        super(null);
        this.type = 1;
        this.sharingView = sharingView;
    }

    @Override
    public final void handleTouch(View v, MotionEvent event) {
        switch (type) {
            case 0:
                // The close button goes through onBackPressed rather than firing CLOSE directly.
                super.handleTouch(v, event);

                sharingView.onBackPressed();
                return;
            default:
                super.handleTouch(v, event);

                // Disabled buttons fire nothing; the gallery action reads no fields from the
                // SharingItem passed with it.
                if (v.isEnabled()) {
                    sharingView.actionReporter.fireActionWithData(ImageSharingAction.BUTTON_HARDCODED_GALLERY, new SharingItem());
                }
                return;
        }
    }
}
