package app.mraid;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The MRAID ad's exposure on pause and resume: all or nothing, from the origin over the ad's size. */
@RunWith(RobolectricTestRunner.class)
public class ExposureChangeEventTest {
    @Test
    public void scriptReportsFullOrNoExposureWithTheAdSize() {
        PlacementSizeCalculator size = new PlacementSizeCalculator(
                RuntimeEnvironment.getApplication(), PlacementType.INTERSTITIAL);
        String area = size.getAdWidth() + "," + size.getAdHeight();

        assertEquals("mraid.fireExposureChangeEvent(100,0,0," + area + ", null)",
                new ExposureChangeEvent(true, size).toScript());
        assertEquals("mraid.fireExposureChangeEvent(0,0,0," + area + ", null)",
                new ExposureChangeEvent(false, size).toScript());
    }
}
