/*
 * View binding for the game options card, whose views are added straight into a GameOptionsView
 * rather than under a root of their own. inflate() inflates into the given parent, then finds each
 * child by id on that parent and passes them positionally to the constructor; getRoot() returns
 * the parent itself, stored as toolbar.
 */
package app.ui.binding2;

import app.gameoptions.GameOptionsView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixtenix.talkingginger.R;

public final class CardBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return toolbar;
    }

    public final GameOptionsView toolbar;

    public final ImageView backButton;

    public final ImageView closeButton;

    public final FrameLayout adContainer;

    public final LinearLayout buttonRow;

    public final TextView nameText;

    public final ConstraintLayout cardLayout;

    public final View dividerView;

    public final TextView subtitleText;

    public final TextView versionTitle;

    public final FrameLayout overlayContainer;

    /**
     * Arguments are positional: the two ImageViews become backButton then closeButton, the two
     * FrameLayouts adContainer then overlayContainer, and the three TextViews nameText,
     * subtitleText and versionTitle, so same-typed swaps compile but bind the wrong views.
     */
    public CardBinding(GameOptionsView gameOptionsView,
    ImageView imageView,
    ImageView imageView2,
    FrameLayout frameLayout,
    LinearLayout linearLayout,
    TextView textView,
    ConstraintLayout constraintLayout,
    View divider,
    TextView textView2,
    TextView textView3,
    FrameLayout frameLayout2) {
        this.toolbar = gameOptionsView;
        this.backButton = imageView;
        this.closeButton = imageView2;
        this.adContainer = frameLayout;
        this.buttonRow = linearLayout;
        this.nameText = textView;
        this.cardLayout = constraintLayout;
        this.dividerView = divider;
        this.subtitleText = textView2;
        this.versionTitle = textView3;
        this.overlayContainer = frameLayout2;

    }

    /**
     * Inflates the card into the GameOptionsView that holds it (the layout is a merge).
     */
    public static CardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With a non-null parent this two-argument inflate attaches the inflated views to parent,
        // which is why the lookups below search parent.
        inflater.inflate(R.layout.gameoptions_card, parent);
        // parent must be a GameOptionsView or the cast throws; ids map as gameoptions_copyright to
        // nameText, gameoptions_title to subtitleText and gameoptions_uid to versionTitle.
        return new CardBinding((GameOptionsView) parent,
                parent.findViewById(R.id.gameoptions_back_button),
                parent.findViewById(R.id.gameoptions_close_button),
                parent.findViewById(R.id.gameoptions_content),
                parent.findViewById(R.id.gameoptions_footer),
                parent.findViewById(R.id.gameoptions_copyright),
                parent.findViewById(R.id.gameoptions_card),
                parent.findViewById(R.id.gameoptions_divider),
                parent.findViewById(R.id.gameoptions_title),
                parent.findViewById(R.id.gameoptions_uid),
                parent.findViewById(R.id.gameoptions_overlay));
    }
}
