/*
 * Feeds popup controllers into a PopupQueue from a worker thread and reads shownAt to tell which
 * ones were shown. Enqueuing alone shows nothing. Resume with an activity shows the head, and each
 * showNext moves to the next popup until the queue is empty.
 */
package app.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixtenix.talkingfriends.ChatMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The popup queue shows its popups one at a time, and only while it is active. */
@RunWith(RobolectricTestRunner.class)
public class PopupQueueTest {
    private static PopupController popup(boolean dismissed) {
        PopupController popup = new PopupController(null, false);
        popup.messages.add(new ChatMessage());
        popup.dismissed = dismissed;
        return popup;
    }

    /** Off the UI thread, a scheduled show only stamps shownAt and posts its view work. */
    private static void offUiThread(Runnable step) throws InterruptedException {
        // join makes the test wait until the step has run, so the assertions after it see its
        // effects.
        Thread thread = new Thread(step);
        thread.start();
        thread.join();
    }

    @Test
    public void showsTheHeadOnlyAndTheNextOneWhenTheHeadIsDone() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        PopupQueue queue = new PopupQueue();
        PopupController dropped = popup(false);
        PopupController first = popup(true);
        PopupController second = popup(false);

        offUiThread(() -> {
            queue.enqueue(dropped);
            queue.enqueue(first);
        });
        // Of the two enqueued popups only one stays queued, and before resume it is not shown.
        assertEquals(1, queue.queue.size());
        assertEquals(0L, first.shownAt);

        offUiThread(() -> {
            queue.resume(activity);
            queue.enqueue(second);
        });
        // After resume the head is stamped, while the popup enqueued behind it waits.
        assertNotEquals(0L, first.shownAt);
        assertEquals(0L, second.shownAt);

        offUiThread(queue::showNext);
        assertNotEquals(0L, second.shownAt);
        // showNext hands the activity given to resume on to the next popup.
        assertSame(activity, second.activity);

        offUiThread(queue::showNext);
        // With the last popup done, showNext leaves the queue empty.
        assertTrue(queue.queue.isEmpty());
    }
}
