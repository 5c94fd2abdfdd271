/*
 * Wraps another AdapterFilter, times its checks per filter type during an early window, and
 * afterwards just forwards them. The type and reason always come from the delegate. The start
 * time, flag and statistics are static, so all wrappers share one window and one entry per type
 * name. Every untimed call first calls Metrics' reporting step with this wrapper's
 * ComponentService, then asks the delegate.
 */
package app.navidad.filter;

import com.ixtenix.inventory.navidad.core.common.AdapterFilters;

import android.os.SystemClock;

import tracing.ComponentService;

import adfilter.AdapterFilterContext;
import Nd.s;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class TimedAdapterFilter implements AdapterFilter {
    public static final Metrics metrics = new Metrics(null);

    static {
        kotlin.time.Duration.Companion durationCompanion = Xd.d_2.d;
    }

    /**
     * While false, calls inside the window are timed. Once true, every call takes the untimed
     * path.
     */
    public static final AtomicBoolean reportedFlag = new AtomicBoolean(false);
    /**
     * Captured when the class initialises, so the window counts from the first use of this class,
     * not from process start.
     */
    public static final long startTime = Xd.f_2.f(SystemClock.elapsedRealtime(), kotlin.time.DurationUnit.MILLISECONDS);
    /**
     * Maps a filter type name to a Pair of a sample count (AtomicInteger) and a rounded running
     * average (AtomicLong).
     */
    public static final ConcurrentHashMap timingStats = new ConcurrentHashMap<>();
    public static final long windowMillis = Xd.f_2.e(30, kotlin.time.DurationUnit.SECONDS);
    public final ComponentService clock;
    public final AdapterFilter delegate;

    public TimedAdapterFilter(AdapterFilter adapterFilter, ComponentService componentService) {
        this.delegate = adapterFilter;
        this.clock = componentService;
    }

    @Override
    public AdapterFilters getFilterType() {
        AdapterFilters filterType = this.delegate.getFilterType();
        s.e(filterType, "getAdapterFilterType(...)");
        return filterType;
    }

    @Override
    public boolean shouldFilter(AdapterFilterContext adapterFilterContext) {
        s.f(adapterFilterContext, "adapterFilterContext");
        if (!reportedFlag.get()) {
            kotlin.time.Duration.Companion durationCompanion = Xd.d_2.d;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            kotlin.time.DurationUnit milliseconds = kotlin.time.DurationUnit.MILLISECONDS;
            // Only time the delegate during the first 30 seconds after start-up.
            if (Xd.d_2.c(Xd.d_2.h(Xd.f_2.f(elapsedRealtime, milliseconds), startTime), windowMillis) <= 0) {
                long startMark = Xd.h.a();
                boolean shouldFilter = this.delegate.shouldFilter(adapterFilterContext);
                long elapsed = Xd.j.b(startMark);
                // Keyed by type name, so wrappers around different filters of one type add to the
                // same entry.
                String strName = this.delegate.getFilterType().name();
                ConcurrentHashMap concurrentHashMap = timingStats;
                Object obj = concurrentHashMap.get(strName);
                if (obj == null) {
                    obj = new kotlin.Pair(new AtomicInteger(0), new AtomicLong(0L));
                    // putIfAbsent lets racing first calls agree on one Pair. The thread that loses
                    // adopts the stored one, so no samples are lost.
                    Object objPutIfAbsent = concurrentHashMap.putIfAbsent(strName, obj);
                    if (objPutIfAbsent != null) {
                        obj = objPutIfAbsent;
                    }
                }
                kotlin.Pair stats = (kotlin.Pair) obj;
                AtomicInteger atomicInteger = (AtomicInteger) stats.getFirst();
                AtomicLong atomicLong = (AtomicLong) stats.getSecond();
                // Locking keeps the count increment and the average update together. Otherwise two
                // threads could fold their samples into the same old average.
                synchronized (atomicLong) {
                    // Running average of the delegate's duration in milliseconds.
                    int count = atomicInteger.incrementAndGet();
                    double latestAverage = atomicLong.get();
                    // Incremental mean. A stored 4 after one sample plus a new sample of 10 gives
                    // count 2 and round((10-4)/2+4) = 7. Rounding on every step lets small errors
                    // build up.
                    atomicLong.set(Math.round((Xd.d_2.j(elapsed, milliseconds) - latestAverage) / count + latestAverage));
                }
                // Timed calls return without going through the reporting step.
                return shouldFilter;
            }
        }
        Metrics._access$reportEvent(metrics, this.clock);
        return this.delegate.shouldFilter(adapterFilterContext);
    }

    @Override
    public String getReason() {
        return this.delegate.getReason();
    }
}
