package puzzleview;

import android.view.View;

/**
 * Click listeners of the puzzle screen by kind. Kind 0 is the tutorial video's container; no file
 * shows what a click on it does, so it only keeps clicks from reaching the views below.
 */
public final class ClickListener implements View.OnClickListener {

    public final int kind;

    public ClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
    }
}
