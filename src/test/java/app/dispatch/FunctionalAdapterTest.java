/*
 * Feeds FunctionalAdapter(0) a MatrixCursor with _id, backend_name, priority and extras columns
 * and checks the list it returns. Each row is expected to become one element of type i, with a, b
 * and c matching the row's name, its extras as the asserted bytes, and a priority constant. A
 * priority number without a matching constant must raise IllegalArgumentException.
 */
package app.dispatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.MatrixCursor;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import N2.i;

@RunWith(RobolectricTestRunner.class)
public class FunctionalAdapterTest {

    @Test
    public void readsTransportContextsFromCursorRows() {
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "backend_name", "priority", "extras"});
        cursor.addRow(new Object[]{1, "cct", 2, "AQI="});
        // A null extras cell is expected to yield a null b.
        cursor.addRow(new Object[]{2, "log", 1, null});

        List<?> contexts = (List<?>) new FunctionalAdapter(0).apply(cursor);

        assertEquals(2, contexts.size());
        i first = (i) contexts.get(0);
        assertEquals("cct", first.a);
        assertArrayEquals(new byte[]{1, 2}, first.b);
        // Priority 2 is expected to give HIGHEST and priority 1 VERY_LOW, so the stored number
        // selects the constant.
        assertEquals(K2.b_2.HIGHEST, first.c);
        i second = (i) contexts.get(1);
        assertNull(second.b);
        assertEquals(K2.b_2.VERY_LOW, second.c);
    }

    @Test(expected = IllegalArgumentException.class)
    public void unknownPriorityValueFails() {
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "backend_name", "priority", "extras"});
        // The priority 7 has no matching constant, so reading this row must fail.
        cursor.addRow(new Object[]{1, "cct", 7, null});
        new FunctionalAdapter(0).apply(cursor);
    }
}
