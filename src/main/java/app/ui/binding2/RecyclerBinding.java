package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {
    @NonNull
    @Override
    public final View getRoot() {
        return listView;
    }

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final RecyclerView gridView;

    /**
     * The first RecyclerView becomes listView and the root, and the second becomes gridView.
     */
    public RecyclerBinding(@NonNull
    RecyclerView recyclerView, @NonNull
    RecyclerView recyclerView2) {
        this.listView = recyclerView;
        this.gridView = recyclerView2;

    }

}
