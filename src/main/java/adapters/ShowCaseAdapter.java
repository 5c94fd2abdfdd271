package adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.list.ItemViewFactory;
import app.list.ListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of ListItems. Each item names the factory that builds its view holder and binds the
 * holder itself; items whose factories are of one class share a view type.
 */
public final class ShowCaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<ListItem> items = new ArrayList<>();
    // The view type is the index of the factory in this list.
    private final List<ItemViewFactory> factories = new ArrayList<>();

    /**
     * Replaces the shown items; each one must be a ListItem.
     */
    public final void setItems(List<?> newItems) {
        items.clear();
        for (Object item : newItems) {
            items.add((ListItem) item);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        ItemViewFactory factory = items.get(position).viewFactory();
        for (int i = 0; i < factories.size(); i++) {
            if (factories.get(i).getClass() == factory.getClass()) {
                return i;
            }
        }
        factories.add(factory);
        return factories.size() - 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return factories.get(viewType).create(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        items.get(position).onBind(holder);
    }
}
