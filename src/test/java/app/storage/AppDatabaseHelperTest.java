/*
 * AppDatabaseHelper.runInTransaction is checked in two cases. A body that returns is committed and
 * its result is handed back. A body that throws is rolled back and its exception passed on. The
 * activity is only built, not created, and serves as the Context.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.DatabaseUtils;

import com.ixtenix.talkingginger.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The toothpaste database: a transaction body's writes are kept only when it returns normally. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseHelperTest {
    @Test
    public void keepsTheWritesOfABodyThatReturnsAndRollsBackOneThatThrows() {
        Main main = Robolectric.buildActivity(Main.class).get();
        AppDatabaseHelper helper = new AppDatabaseHelper(main, "paste");

        Object result = helper.runInTransaction(db -> {
            db.execSQL("INSERT INTO paste (key, value) VALUES ('count', '3')");
            return "done";
        });
        // The body's return value comes back unchanged from runInTransaction.
        assertEquals("done", result);
        try {
            helper.runInTransaction(db -> {
                db.execSQL("INSERT INTO paste (key, value) VALUES ('bonus', '1')");
                throw new IllegalStateException("failed");
            });
            // This line is reached only if runInTransaction swallowed the body's exception.
            fail();
        } catch (IllegalStateException expected) {
            // the body's failure reaches the caller
        }

        // There is one row: 'count' is kept, and 'bonus' was rolled back with its failing body.
        assertEquals(1, DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), "paste"));
        // The database file is named toothpaste.db and lives in the app's database directory.
        assertTrue(main.getDatabasePath("toothpaste.db").exists());
    }
}
