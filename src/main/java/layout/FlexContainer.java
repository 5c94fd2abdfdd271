package layout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A view group that lays its children out in flex lines. The flex helper (TaggedHolder kind 10)
 * reads its settings and divider sizes and hands the computed lines back through setFlexLines.
 */
public abstract class FlexContainer extends ViewGroup {
    /** Divider display flags; 4 means a divider after the last item or line. */
    public int showDividerHorizontal;
    public int showDividerVertical;
    public int dividerHorizontalHeight;
    public int dividerVerticalWidth;

    public FlexContainer(Context context) {
        super(context);
    }

    public abstract int getFlexDirection();

    public abstract int getFlexWrap();

    public abstract int getAlignItems();

    public abstract int getAlignContent();

    public abstract int getMaxLine();

    public abstract int getFlexItemCount();

    /** The child at the given position in the order the items are laid out, or null. */
    public abstract View getReorderedChildAt(int index);

    public abstract boolean isMainAxisHorizontal();

    /** Whether a divider goes before the item at indexInLine of the line, childIndex overall. */
    public abstract boolean hasDividerBefore(int childIndex, int indexInLine);

    public abstract int getLargestMainSize();

    public abstract int getSumOfCrossSize();

    public abstract List<FlexLine> getFlexLinesInternal();

    public abstract void setFlexLines(List<FlexLine> flexLines);
}
