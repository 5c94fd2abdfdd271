/*
 * Builds a real horizontal RecyclerView with three 100-pixel pages and hands it, with two separate
 * buttons, to the wall view. It then calls the scroll listener's onScrolled directly after each
 * layout. The listener turns the pager's position into button state: a disabled button shows at
 * half alpha and an enabled one at full alpha.
 */
package app.ixbenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The game wall's page buttons follow the page its pager scrolled to. */
@RunWith(RobolectricTestRunner.class)
public class IxbeNiaScrollListenerTest {

    /**
     * Measures and lays out the pager at exactly 100 by 100 pixels, one page's size, so exactly
     * one page fills the viewport at a time.
     */
    private static void layOut(RecyclerView pager) {
        int spec = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY);
        pager.measure(spec, spec);
        pager.layout(0, 0, 100, 100);
    }

    @Test
    public void firstPageDimsPreviousAndLastPageDimsNext() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView pager = new RecyclerView(context);
        pager.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View page = new View(parent.getContext());
                page.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
                return new RecyclerView.ViewHolder(page) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        // The wall's fields are assigned directly and no layout is inflated, so the pager and the
        // two buttons are all the listener has to work with.
        IxbeNiaView wall = new IxbeNiaView();
        wall.recyclerView = pager;
        wall.prevButton = new View(context);
        wall.nextButton = new View(context);
        IxbeNiaScrollListener listener = new IxbeNiaScrollListener(wall);
        layOut(pager);

        // At position 0 there is no earlier page, so previous is disabled and dimmed to 0.5 while
        // next stays enabled at 1.0.
        listener.onScrolled(pager, 0, 0);
        assertFalse(wall.prevButton.isEnabled());
        assertEquals(0.5f, wall.prevButton.getAlpha(), 0f);
        assertTrue(wall.nextButton.isEnabled());
        assertEquals(1.0f, wall.nextButton.getAlpha(), 0f);

        // scrollToPosition only requests the jump to the last of the three pages, and the second
        // layOut applies it before the listener is told; 200 is two page widths.
        pager.scrollToPosition(2);
        layOut(pager);
        listener.onScrolled(pager, 200, 0);
        assertTrue(wall.prevButton.isEnabled());
        assertFalse(wall.nextButton.isEnabled());
        assertEquals(0.5f, wall.nextButton.getAlpha(), 0f);
    }
}
