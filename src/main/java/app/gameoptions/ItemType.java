package app.gameoptions;

import com.ixtenix.talkingginger.R;

/**
 * The kinds of option rows, each with its view type number and its layout.
 */
public enum ItemType {
    Selectable(0, R.layout.gameoptions_item_selectable),
    Checkbox(1, R.layout.gameoptions_item_checkbox),
    LinkButton(2, R.layout.gameoptions_item_link_button),
    StylizedButton(3, R.layout.gameoptions_item_stylized_button);

    public final int viewType;

    public final int layoutRes;

    ItemType(int viewType, int layoutRes) {
        this.viewType = viewType;
        this.layoutRes = layoutRes;
    }
}
