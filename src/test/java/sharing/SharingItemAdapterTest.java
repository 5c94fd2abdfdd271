/*
 * Exercises SharingItemAdapter.getView for a new cell and for a recycled one. The first call, with
 * no convertView, builds a SharingIconsItemView bound to item 0. The second call is handed that
 * same cell and must return it rebound to item 1, with its text replaced.
 */
package sharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixtenix.talkingfriends.gui.view.sharinglist.SharingIconsItemView;
import com.ixtenix.talkingginger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sharing grid's adapter shows each item's label in a recycled cell. */
@RunWith(RobolectricTestRunner.class)
public class SharingItemAdapterTest {
    @Test
    public void bindsTheItemAndRebindsARecycledCell() {
        Application app = RuntimeEnvironment.getApplication();
        SharingItemAdapter adapter = new SharingItemAdapter(app, 0);
        SharingItem mail = new SharingItem();
        mail.label = "Mail";
        SharingItem chat = new SharingItem();
        chat.label = "Chat";
        adapter.add(mail);
        adapter.add(chat);
        FrameLayout parent = new FrameLayout(app);

        SharingIconsItemView cell = (SharingIconsItemView) adapter.getView(0, null, parent);
        assertSame(mail, cell.boundItem);
        assertEquals("Mail", ((TextView) cell.findViewById(R.id.sharing_item_text)).getText().toString());

        // Passing the earlier cell as convertView tests reuse: a new view would fail assertSame,
        // and a cell that was not rebound would still show Mail.
        assertSame(cell, adapter.getView(1, cell, parent));
        assertSame(chat, cell.boundItem);
        assertEquals("Chat", ((TextView) cell.findViewById(R.id.sharing_item_text)).getText().toString());
    }
}
