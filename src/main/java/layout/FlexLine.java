/*
 * Holds the measured state of one line of a flex layout: its index range, main and cross sizes,
 * flex totals, baseline and the bounding box of its views. Layout code fills the public fields
 * directly, and addViewBounds grows the box one view at a time.
 */
package layout;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class FlexLine {
    /**
     * Bounds start at the opposite integer extremes, so the first real coordinate always wins the
     * first min or max.
     */
    public int bottom = Integer.MIN_VALUE;
    public int crossSize;
    public int firstChildIndex;
    public int firstIndex;
    public boolean hasBaseline;
    public boolean isLastLine;
    public final ArrayList items = new ArrayList();
    public int itemCount;
    public int lastChildIndex;
    public int left = Integer.MAX_VALUE;
    public int lastIndex;
    public int mainSize;
    public int right = Integer.MIN_VALUE;
    public int skippedCount;
    public int top = Integer.MAX_VALUE;
    public float totalFlexGrow;
    public float totalFlexShrink;
    public int maxBaseline;
    public boolean anyItemsHaveFlexGrow;
    public boolean anyItemsHaveFlexShrink;
    public int dividerLengthInMainSize;
    public int sumCrossSizeBefore;

    /** Items in the line that are not gone (skippedCount counts the gone ones). */
    public final int getItemCountNotGone() {
        return this.itemCount - this.skippedCount;
    }

    /**
     * Returns mainSize minus crossSize; for example, 300 and 120 give 180.
     */
    public final int getCrossExtent() {
        return this.mainSize - this.crossSize;
    }

    /**
     * Widens the box to the view's edges pushed out by its margins and the given insets. For
     * example, a view at left 50 with leftMargin 8 and leftInset 4 makes left at most 38. The
     * view's params must be FlexLayoutParams, or the cast throws.
     */
    public final void addViewBounds(View view, int leftInset, int topInset, int rightInset, int bottomInset) {
        FlexLayoutParams flexLayoutParams = (FlexLayoutParams) ((FlexItemParams) view.getLayoutParams());
        this.left = Math.min(this.left, (view.getLeft() - ((ViewGroup.MarginLayoutParams) flexLayoutParams).leftMargin) - leftInset);
        this.top = Math.min(this.top, (view.getTop() - ((ViewGroup.MarginLayoutParams) flexLayoutParams).topMargin) - topInset);
        this.right = Math.max(this.right, view.getRight() + ((ViewGroup.MarginLayoutParams) flexLayoutParams).rightMargin + rightInset);
        this.bottom = Math.max(this.bottom, view.getBottom() + ((ViewGroup.MarginLayoutParams) flexLayoutParams).bottomMargin + bottomInset);
    }
}
