/*
 * Holds a shared SessionStore factory and helpers that read int arrays out of strings and turn an
 * hour and minute pair into UTC milliseconds.
 */
package app.sessions;

import felis.di.ServiceLocator;
import app.buildinfo.AppLifecycleTracker;

import Wd.z_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import xd.u_2;
import xd.y_2;

public abstract class TimeUtils {

    public static final ModelProvider factory = new ModelProvider();

    // Takes the first entry as hours and the last as minutes, converts them to UTC milliseconds and adds the offset.
    public static final long offsetMillis(int[] array, long offset) {
        if (array.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        // For [9, 30] with offset 0, 9 h is 32,400,000 ms and 30 min is 1,800,000 ms, giving
        // 34,200,000. In a zone one hour ahead of UTC, the result is 30,600,000. A single entry
        // [7] serves as both hours and minutes, giving 7 h 7 min.
        long millis1 = TimeUnit.SECONDS.toMillis(1L) * (TimeUnit.MINUTES.toSeconds(1L) * (TimeUnit.HOURS.toMinutes(1L) * array[0]));
        if (array.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        long millis12 = offset + (TimeUnit.SECONDS.toMillis(1L) * (TimeUnit.MINUTES.toSeconds(1L) * array[array.length - 1]) + millis1);

        // The getClass call only makes this method fail with NullPointerException when deviceInfo
        // is null; the value is not otherwise used.
        Object deviceInfo = ((AppLifecycleTracker) ServiceLocator.getComplianceState()).deviceInfo;
        deviceInfo.getClass();

        // The zone offset is taken for the current instant, so around a daylight-saving change the
        // result follows today's offset.
        return millis12 - TimeZone.getDefault().getOffset(new Date().getTime());
    }

    public static final int[] parseIntList(String str) {
        Iterable parts = (Iterable) z_2.J0(str, new String[]{":"}, false, 0, 6, null);

        ArrayList arrayList = new ArrayList(u_2.p1(parts));
        Iterator it = parts.iterator();
        while (it.hasNext()) {
            // Each piece must be a plain decimal integer; a piece with spaces or letters makes
            // Integer.parseInt throw NumberFormatException.
            arrayList.add(Integer.parseInt((String) it.next()));
        }
        return y_2.h2(arrayList);
    }
}
