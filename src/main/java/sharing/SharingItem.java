/*
 * Data for one share option: its label and icon for display, the action fired when it is picked,
 * and the resolved target app used by BUTTON_DEFAULT.
 */
package sharing;

import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import com.ixtenix.talkingfriends.gui.view.sharinglist.ImageSharingAction;

public final class SharingItem {
    public String label;
    public Drawable icon;
    public ImageSharingAction action;
    public ResolveInfo resolveInfo;
}
