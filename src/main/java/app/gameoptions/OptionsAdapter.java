/*
 * RecyclerView list adapter for game options. getItemViewType maps each option subclass to an
 * ItemType, onCreateViewHolder inflates that type's layout and picks the matching holder, and
 * onBindViewHolder fills it. The selectedView and lastClickTime fields are shared state read and
 * written by each row's ItemTouchListener.
 */
package app.gameoptions;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import app.sorting.SortKeySelector;
import app.util.ViewExtensions;

import java.util.List;
import java.util.NoSuchElementException;

public final class OptionsAdapter extends ListAdapter<GameOption, BaseViewHolder> implements SelectionOwner {
    /**
     * Row currently showing the pressed state, or null when no row is pressed; only one row holds
     * it at a time.
     */
    public View selectedView;
    /**
     * Wall-clock time in ms of the last click that ran; releases within 300 ms after it are
     * ignored.
     */
    public long lastClickTime;

    public OptionsAdapter(ItemDiffCallback itemDiffCallback) {
        super(itemDiffCallback);
    }

    @Override
    public final int getItemViewType(int position) {
        GameOption item = getItem(position);
        ItemType type;
        if (item instanceof GameOption.SelectableOption) {
            type = ItemType.Selectable;
        } else if (item instanceof GameOption.CheckboxOption) {
            type = ItemType.Checkbox;
        } else if (item instanceof GameOption.LinkButtonOption) {
            type = ItemType.LinkButton;
        } else {
            // Any other option subclass is rejected with an exception rather than given a view
            // type.
            if (!(item instanceof GameOption.StylizedButtonOption)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            type = ItemType.StylizedButton;
        }
        return type.viewType;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        GameOption item = getItem(position);
        // isOdd is true at odd positions: position 3 gives 3 % 2 = 1, so true, while position 4
        // gives false.
        holder.bind(item, position % 2 != 0);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (ItemType type : ItemType.values()) {
            if (type.viewType == viewType) {
                // Inflated with attachToRoot false because RecyclerView attaches the holder's view
                // itself.
                View view = ViewExtensions.getLayoutInflater(parent).inflate(type.layoutRes, parent, false);
                BaseViewHolder holder;
                switch (type) {
                    case Selectable:
                        holder = new SelectableViewHolder(view, this);
                        break;
                    case Checkbox:
                        holder = new ImageButtonViewHolder(view, this);
                        break;
                    case LinkButton:
                        holder = new ImageTextViewHolder(view, this);
                        break;
                    case StylizedButton:
                        holder = new StylizedButtonViewHolder(view, this);
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                return holder;
            }
        }
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    @Override
    public final void submitList(List<GameOption> list) {
        // A null list is passed through as null.
        super.submitList(list != null ? xd.y_2.e2((Iterable) list, new SortKeySelector(4)) : null);
    }
}
