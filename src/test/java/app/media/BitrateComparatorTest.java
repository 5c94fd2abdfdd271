/*
 * Sorts three quads by the number in their first field, so 1.0 and 1 compare equal and sort before
 * 2.5; the tie is broken by putting the entry whose fourth field is ads after the other.
 */
package app.media;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import app.model2.TextQuad;

public class BitrateComparatorTest {

    @Test
    public void entriesSortByTheirNumberAndOnATieTheAdsEntryGoesLast() {
        TextQuad high = new TextQuad("2.5", "b", "c", "video");
        TextQuad ads = new TextQuad("1", "b", "c", "ads");
        TextQuad low = new TextQuad("1.0", "b", "c", "video");
        List<TextQuad> list = new ArrayList<>(Arrays.asList(high, ads, low));
        list.sort(new BitrateComparator());
        assertEquals(Arrays.asList(low, ads, high), list);
    }
}
