/*
 * Builds by hand the three views that ViewHolder looks up by id. It then feeds onItemProgress a
 * countdown, repeated updates and the reset value -1, checking the text, the box's visibility, the
 * icon drawable and the update count after each.
 */
package app.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtenix.talkingfriends.GameLayoutChangeListenerTest.GameActivity;
import com.ixtenix.talkingginger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewHolderTest {

    @Test
    public void progressShowsTheCountdownTogglesTheIconEveryFifthUpdateAndMinusOneResets() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).get();
        FrameLayout root = new FrameLayout(activity);
        ImageView icon = new ImageView(activity);
        icon.setId(R.id.nativeIcon);
        LinearLayout box = new LinearLayout(activity);
        box.setId(R.id.nativeIconTextLayout);
        // The box starts hidden, so seeing it shown proves the update made it visible.
        box.setVisibility(View.GONE);
        TextView text = new TextView(activity);
        text.setId(R.id.nativeAdText);
        box.addView(text);
        root.addView(icon);
        root.addView(box);
        // The views are placed before the holder is built, because the holder is given only the
        // activity.
        activity.setContentView(root);
        ViewHolder holder = new ViewHolder(activity);

        holder.onItemProgress(3);
        // Progress 3 shows 4 remaining seconds, so the text shows the value plus one.
        assertEquals(activity.getString(R.string.remaining_sec_progress, 4), text.getText().toString());
        assertEquals(View.VISIBLE, box.getVisibility());

        // Together with the call above, these make five updates.
        for (int i = 0; i < 4; i++) {
            holder.onItemProgress(20);
        }
        // The fifth update swaps the icon for the placeholder.
        assertSame(holder.placeholderDrawable, icon.getDrawable());

        holder.onItemProgress(-1);
        assertSame(holder.iconDrawable, icon.getDrawable());
        assertEquals(View.GONE, box.getVisibility());
        assertEquals("", text.getText().toString());
        assertEquals(0, holder.progressCount);
    }
}
