/*
 * View binding for a layout whose root is a RecyclerView; when built by inflate(), the same
 * instance sits in both fields, so listView and gridView refer to one view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixtenix.talkingginger.R;

public final class RecyclerBinding implements ViewBinding {
    @NonNull
    @Override
    public final RecyclerView getRoot() {
        return listView;
    }

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final RecyclerView gridView;

    public RecyclerBinding(@NonNull
    RecyclerView recyclerView, @NonNull
    RecyclerView recyclerView2) {
        this.listView = recyclerView;
        this.gridView = recyclerView2;

    }

    /**
     * The layout is a single RecyclerView, which is both the root and the grid.
     */
    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout params; attaching is
        // then done by addView, which needs a non-null parent whenever attachToParent is true.
        RecyclerView root = (RecyclerView) inflater.inflate(R.layout.gameoptions_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RecyclerBinding(root, root);
    }
}
