/*
 * Checks the diff callback that decides whether option rows are reused or rebound, and that the
 * touch and long-press listeners report their events as consumed.
 */
package app.gameoptions;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class OptionRowsTest {
    private static final Action NOTHING = () -> { };

    @Test
    public void rowsMatchByIdAndRebindWhenTheirContentChanges() {
        // These two share id 3100 and a label and differ only in the checked flag, so they count
        // as the same item with changed contents and the row is rebound.
        GameOption unchecked = new GameOption.CheckboxOption(3100, "Listen longer", NOTHING, 3100, false, false);
        GameOption checked = new GameOption.CheckboxOption(3100, "Listen longer", NOTHING, 3100, true, false);
        // This one has the same label but id 5100, so it counts as a different item.
        GameOption link = new GameOption.LinkButtonOption(5100, "Listen longer", NOTHING, 3100, false);

        assertTrue(ItemDiffCallback.INSTANCE.areItemsTheSame(unchecked, checked));
        assertFalse(ItemDiffCallback.INSTANCE.areContentsTheSame(unchecked, checked));
        assertFalse(ItemDiffCallback.INSTANCE.areItemsTheSame(unchecked, link));
    }

    @Test
    public void touchAndLongPressListenersConsumeTheirEvents() {
        // Both return true even with a null view and a null event.
        assertTrue(new ClickTouchListener(1).onTouch(null, null));
        assertTrue(new ClickTouchListener(2).onTouch(null, null));
        assertTrue(new OptionLongClickListener().onLongClick(null));
    }
}
