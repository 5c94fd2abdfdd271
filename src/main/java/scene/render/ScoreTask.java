/*
 * Runnable posted to the UI handler, with kind choosing whether source is a ToiletRenderer or a
 * PopupController. Kind 0 turns a measured time into a score and stores it in the SCORE_BOARD
 * table and in the sorted set held by RequestManager. It then works out the score's position,
 * packs the results into an AppState on the screen and navigates on. Other kinds show a popup
 * while holding the controller's lock.
 */
package scene.render;

import app.ginger.scene.GameScreen;
import app.model.AppState;
import app.model.ComparableTimestamp;
import app.model.DatabaseHelper;
import app.model.RequestManager;
import app.popup.PopupController;

import com.ixtenix.talkingginger.Main;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TreeSet;

public final class ScoreTask implements Runnable {
    public final int kind;
    public final Object source;
    public final long time;

    /**
     * For kind 0, time is the elapsed milliseconds measured by ToiletRenderer; for other kinds it
     * is passed straight to showPopup.
     */
    public ScoreTask(final Object source, final long time, int kind) {
        this.kind = kind;
        this.source = source;
        this.time = time;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final ToiletRenderer toiletRenderer = (ToiletRenderer) this.source;
                final GameScreen state = toiletRenderer.state;
                // All work is skipped if the user left the screen before this task ran.
                if (((Main) toiletRenderer.context).getStateManager().current == state) {
                    // counter adds whole 25000 ms periods: counter 1 and time 3149 give 28149,
                    // which rounds to 28100.
                    final long rawTime = toiletRenderer.counter * 25000L + this.time;
                    // Scores are stored rounded to a tenth of a second.
                    final long roundedTime = Math.round(rawTime / 100.0) * 100L;
                    final Main main = state.main;
                    final RequestManager manager = RequestManager.getInstance(main);
                    // A writable database is opened for each score and closed once the rank is
                    // known.
                    manager.primary = ((DatabaseHelper) manager.store).getWritableDatabase();
                    final TreeSet scores = (TreeSet) manager.pending;
                    ComparableTimestamp last;
                    if (scores.isEmpty()) {
                        last = null;
                    } else {
                        // This is the greatest element under the set's ordering, taken before any
                        // trimming, so it may be the entry removed below; it later becomes
                        // lastTime.
                        last = (ComparableTimestamp) scores.last();
                    }
                    final long currentTimeMillis = System.currentTimeMillis();
                    final Date date = new java.sql.Date(currentTimeMillis);
                    // The scoreboard keeps at most 100 entries.
                    if (scores.size() >= 100) {
                        // The last entry is dropped from both the table, by its createdAt key, and
                        // the set. This runs before the duplicate check, so it trims even when no
                        // row ends up being added.
                        final ComparableTimestamp removed = (ComparableTimestamp) scores.last();
                        ((SQLiteDatabase) manager.primary).delete("SCORE_BOARD", "PK = " + removed.createdAt, null);
                        scores.remove(removed);
                    }
                    final ComparableTimestamp candidate = new ComparableTimestamp();
                    candidate.sortKey = roundedTime;
                    int size;
                    // If an entry equal under the set's ordering is already present, no row is
                    // inserted; the rank is the number of entries from that one to the end of the
                    // set.
                    if (scores.contains(candidate)) {
                        size = scores.tailSet(candidate).size();
                    } else {
                        final ContentValues contentValues = new ContentValues();
                        contentValues.put("SCORE_TIME", Long.valueOf(roundedTime));
                        contentValues.put("DATE", Long.valueOf(date.getTime()));
                        // The row is read back by its new key with the columns listed in
                        // manager.queue, so the set holds the entry as it was stored.
                        final long insertedKey = ((SQLiteDatabase) manager.primary).insert("SCORE_BOARD", null, contentValues);
                        final SQLiteDatabase database = (SQLiteDatabase) manager.primary;
                        final Cursor cursor = database.query("SCORE_BOARD", (String[]) manager.queue, "PK = " + insertedKey, null, null, null, null);
                        cursor.moveToFirst();
                        final ComparableTimestamp inserted = RequestManager.readEntry(cursor);
                        cursor.close();
                        scores.add(inserted);
                        size = scores.tailSet(inserted).size();
                    }
                    state.rank = size;
                    ((DatabaseHelper) manager.store).close();

                    // A set that was empty before this score gives lastTime 0.
                    final long lastTime = last != null ? last.sortKey.longValue() : 0L;
                    final int total = scores.size();
                    final int rank = state.rank;
                    final AppState appState = new AppState();
                    appState.firstTime = roundedTime;
                    appState.count = rank;
                    appState.lastTime = lastTime;
                    appState.flags = total;
                    // Pattern 0.0 gives exactly one decimal digit, and the UK locale fixes '.' as
                    // the separator.
                    appState.format = (DecimalFormat) NumberFormat.getInstance(Locale.UK);
                    appState.format.applyPattern("0.0");
                    appState.context = main;
                    state.timerHelper = appState;
                    ((Main) toiletRenderer.context).getStateManager().navigate(203);
                }
                return;
            }
            default: {
                final PopupController popupController = (PopupController) this.source;
                // The closed check and showPopup both run under the controller's lock, so no other
                // holder of that lock can change closed between them.
                popupController.lock.lock();
                try {
                    if (!popupController.closed) {
                        PopupController.showPopup(popupController, this.time);
                        popupController.hidden = true;
                    }
                } finally {
                    popupController.lock.unlock();
                }
                return;
            }
        }
    }
}
