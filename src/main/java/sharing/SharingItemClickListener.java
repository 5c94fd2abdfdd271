/*
 * Click listener for the sharing icons list that fires each item's own action on the shared state
 * machine, passing the item as the data.
 */
package sharing;

import android.view.View;
import android.widget.AdapterView;

import app.statemachine.StateMachine;
import com.ixtenix.talkingfriends.gui.view.sharinglist.ImageSharingAction;
import com.ixtenix.talkingfriends.gui.view.sharinglist.SharingIconsView;

public final class SharingItemClickListener implements AdapterView.OnItemClickListener {

    public final SharingIconsView sharingIcons;

    public final StateMachine actionReporter;

    public SharingItemClickListener(SharingIconsView sharingIcons, StateMachine actionReporter) {
        this.sharingIcons = sharingIcons;
        this.actionReporter = actionReporter;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        SharingItem item = (SharingItem) sharingIcons.adapter.getItem(position);
        // For BUTTON_DEFAULT the handler reads resolveInfo from this item, so such entries must
        // have it set.
        ImageSharingAction action = item.action;
        actionReporter.fireActionWithData(action, item);
    }
}
