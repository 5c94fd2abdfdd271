/*
 * ArrayAdapter whose row views depend on viewType. A value of 0 builds wardrobe gold coin rows
 * inside a WardrobeBuyGCView. Any other value returns the views already held by a DragPuzzleView's
 * adapter. The parent is cast on every call, so viewType and parent must match.
 */
package seltero;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.ixtenix.talkingfriends.gui.view.wardrobe.view.WardrobeBuyGCItemView;
import com.ixtenix.talkingfriends.gui.view.wardrobe.view.WardrobeBuyGCView;
import com.ixtenix.talkingfriends.view.puzzle.drag.view.DragPuzzleView;

public final class ItemViewAdapter extends ArrayAdapter {

    // 0: wardrobe gold coin list, otherwise: drag puzzle pieces
    public final int viewType;
    public final ViewGroup parent;

    public ItemViewAdapter(ViewGroup viewGroup, int viewType, Context context) {
        super(context, 0);
        this.viewType = viewType;
        this.parent = viewGroup;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        switch (this.viewType) {
            case 0:
                // A recycled row is reused. Only a missing row is inflated from the layout
                // resource and has its child views set up.
                if (view == null) {
                    view = View.inflate(((WardrobeBuyGCView) this.parent).getContext(), 2131624282, null);
                    ((WardrobeBuyGCItemView) view).initViews(null);
                }
                WardrobeBuyGCItemView wardrobeBuyGCItemView = (WardrobeBuyGCItemView) view;
                if (getItem(i) == null) {
                    wardrobeBuyGCItemView.getClass();
                    throw null;
                }
                throw new ClassCastException();
            default:
                // Ignores convertView and the caller's ViewGroup. The puzzle adapter's item at the
                // same position is itself the row view.
                return (View) ((DragPuzzleView) this.parent).adapter.getItem(i);
        }
    }
}
