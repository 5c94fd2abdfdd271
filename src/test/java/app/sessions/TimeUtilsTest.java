/*
 * TimeUtils.parseIntList splits "9:30" at the colon into {9, 30}, and offsetMillis throws
 * NoSuchElementException when the time array is empty.
 */
package app.sessions;

import static org.junit.Assert.assertArrayEquals;

import java.util.NoSuchElementException;

import org.junit.Test;

public class TimeUtilsTest {
    @Test
    public void parseIntListSplitsAClockTimeAtTheColon() {
        assertArrayEquals(new int[]{9, 30}, TimeUtils.parseIntList("9:30"));
    }

    @Test(expected = NoSuchElementException.class)
    public void offsetMillisRefusesAnEmptyTime() {
        TimeUtils.offsetMillis(new int[0], 0L);
    }
}
