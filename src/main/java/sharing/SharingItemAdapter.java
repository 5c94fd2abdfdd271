/*
 * List adapter that renders SharingItem entries as SharingIconsItemView rows.
 */
package sharing;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.ixtenix.talkingfriends.gui.view.sharinglist.SharingIconsItemView;

public final class SharingItemAdapter extends ArrayAdapter {

    public SharingItemAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        SharingIconsItemView itemView;

        // Recycled rows are reused; new rows are inflated from the item layout.
        if (convertView == null) {
            itemView = (SharingIconsItemView) View.inflate(getContext(), 2131624228, null);
        } else {
            itemView = (SharingIconsItemView) convertView;
        }

        SharingItem item = (SharingItem) getItem(position);

        // A recycled row that already shows this same item, compared by reference, keeps its icon
        // and text and is not rebound.
        if (itemView.boundItem != item) {
            itemView.boundItem = item;
            Drawable icon = item.icon;
            // Items without an icon get setItemIcon(0).
            if (icon != null) {
                itemView.setItemIcon(icon);
            } else {
                itemView.setItemIcon(0);
            }
            itemView.setItemText(item.label);
        }

        return itemView;
    }
}
