package app.gameoptions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtenix.talkingginger.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base of the option row holders: binds the touch handling, the divider line and the alternating
 * row background; the subclasses bind their own views.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public final SelectionOwner owner;

    public BaseViewHolder(View view, SelectionOwner owner, DefaultConstructorMarker marker) {
        super(view);
        this.owner = owner;
    }

    public void bind(GameOption item, boolean isOdd) {
        itemView.setOnTouchListener(new ItemTouchListener(this, item));
        itemView.setBackgroundResource(isOdd ? R.drawable.gameoptions_row_odd_background : R.drawable.gameoptions_row_even_background);
        View divider = itemView.findViewById(R.id.gameoptions_item_divider);
        if (divider != null) {
            divider.setVisibility(item.getRemoveHR() ? View.GONE : View.VISIBLE);
        }
    }

    public static void bindText(TextView textView, GameOption item) {
        textView.setText(item.getName());
    }

    /**
     * A null icon leaves the view as it is.
     */
    public static void bindIcon(ImageView imageView, Integer icon) {
        if (icon != null) {
            imageView.setImageResource(icon);
        }
    }
}
