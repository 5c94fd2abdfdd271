/*
 * Stores ad adapter entries in a lock-guarded list and answers queries over them. Adapters enter
 * through addAdUnit, which wraps each one with the overridable createAdUnitResult and passes the
 * entry to addEntry. addEntry may first expire stored units, then appends and reports
 * AD_UNIT_RESULT_ADDED_TO_STORAGE to the lifecycle holder. Readers count entries by their state
 * lists (countReady, countDuplicates) or take a sorted snapshot without expired entries
 * (sortedEntries, findFirst). Every access to the list holds lock; sorting runs on a copy outside
 * the lock, under the shared comparator's monitor.
 */
package app.adcache;

import placement.PlacementSpec;

import adsort.UnitComparator;

import adevents.AdUnitEvent;

import lifecycle.AppLifecycleHolder;

import ads.mediation.ProcessorRequestInfo;

import app.adprovider.AdAdapter;

import app.adprovider.AdProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class AdUnitQueue implements AdStorageController {
    /**
     * Entries in insertion order, guarded by lock. Entries marked EXPIRED stay in the list, and
     * sortedEntries filters them out of its results.
     */
    public final ArrayList units;
    public final AppLifecycleHolder reporter;
    /**
     * When true, addEntry expires the units that share the best entry's timeout before it adds the
     * new one.
     */
    public boolean enabled = false;
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * Shared by every sortedEntries call. Its key is set on each call, so each sort synchronizes
     * on it.
     */
    public UnitComparator sorter = new UnitComparator();

    /**
     * CONSTRUCTORS
     *
     */
    public AdUnitQueue(AppLifecycleHolder appLifecycleHolder, boolean enabled) {
        this.units = new ArrayList();
        this.reporter = appLifecycleHolder;
        this.enabled = enabled;
    }

    public void onUnitRemoved(AdAdapter adAdapter) {
    }

    /**
     * PUBLIC metode
     */

    public AdUnitEntry createAdUnitResult(AdAdapter adAdapter) {
        // Overridable factory; addAdUnit builds every entry through it.
        return new AdUnitEntry(adAdapter);
    }

    /**
     * Expiry runs only when enabled and at least one entry is ready, and findFirst(null) picks the
     * reference entry. If that entry's response has a positive timeout, every non-expired entry
     * from the same provider id with exactly that timeout is reset and marked EXPIRED, the
     * reference entry included. Example: the best entry from provider "a" has timeout 30000. Other
     * "a" entries with 30000 expire, "a" entries with 60000 stay, and the new entry is then
     * appended.
     */
    public final void addEntry(AdUnitEntry adUnitEntry) {
        if (this.enabled && countReady() > 0) {
            // Expire stored units that share the timeout of the current best unit
            AdUnitEntry first = findFirst(null);
            ProcessorRequestInfo that = ((AdProvider) first.unit).adResponse;
            // Set to -1 when the best entry has no response, so the check below skips the expiry.
            long timeoutMillis = that != null ? that.getTimeoutMillis() : -1;
            if (timeoutMillis > 0) {
                expireUnits(timeoutMillis, ((AdProvider) first.unit).adProviderId);
            }
        }
        this.lock.lock();
        try {
            this.units.add(adUnitEntry);
        } finally {
            this.lock.unlock();
        }
        // Reported after the lock is released, so the reporter runs without holding it.
        AdUnitEvent adUnitEvent = AdUnitEvent.AD_UNIT_RESULT_ADDED_TO_STORAGE;
        this.reporter.report(adUnitEvent);
    }

    public final void addAdUnit(AdAdapter adAdapter) {
        String str = ((AdProvider) adAdapter).adProviderId;
        addEntry(createAdUnitResult(adAdapter));
    }

    /**
     * A null adProviderId matches every provider. Entries that are already EXPIRED or have no
     * response are skipped. Each match has its adapter reset before its state changes.
     */
    public final void expireUnits(long timeout, String adProviderId) {
        this.lock.lock();
        try {
            Iterator it = this.units.iterator();
            while (it.hasNext()) {
                AdUnitEntry adUnitEntry = (AdUnitEntry) it.next();
                AdProvider adAdapter = (AdProvider) adUnitEntry.unit;
                if (adUnitEntry.state != AdUnitState.EXPIRED && adAdapter.adResponse != null && timeout == adAdapter.adResponse.getTimeoutMillis()
                        && (adProviderId == null || adProviderId.equals(adAdapter.adProviderId))) {
                    adAdapter.reset();
                    adUnitEntry.state = AdUnitState.EXPIRED;
                }
            }
        } finally {
            this.lock.unlock();
        }
    }

    /**
     * Counts entries whose current state appears in that entry's own tags list. A new READY entry
     * counts only if its adapter lists READY among its supported states.
     */
    public final int countReady() {
        this.lock.lock();
        try {
            int i = 0;
            for (Object obj : this.units) {
                AdUnitEntry adUnitEntry = (AdUnitEntry) obj;
                if (adUnitEntry.tags.contains(adUnitEntry.state)) {
                    i++;
                }
            }
            return i;
        } finally {
            this.lock.unlock();
        }
    }

    /**
     * Counts entries in any state outside their extras list whose network name equals the given
     * adapter's, ignoring case. The given adapter is counted too if it is already stored.
     */
    public final int countDuplicates(AdAdapter adAdapter) {
        this.lock.lock();
        try {
            int i = 0;
            for (Object obj : this.units) {
                AdUnitEntry adUnitEntry = (AdUnitEntry) obj;
                if (!adUnitEntry.extras.contains(adUnitEntry.state) && ((AdProvider) adUnitEntry.unit).adNetworkName.equalsIgnoreCase(((AdProvider) adAdapter).adNetworkName)) {
                    i++;
                }
            }
            return i;
        } finally {
            this.lock.unlock();
        }
    }

    /**
     * Returns null when no non-expired entry exists, which includes an empty queue.
     */
    public final AdUnitEntry findFirst(PlacementSpec sortKey) {
        List<AdUnitEntry> sortedEntries = sortedEntries(sortKey);
        if (sortedEntries != null && !sortedEntries.isEmpty()) {
            return sortedEntries.get(0);
        }
        return null;
    }

    /**
     * Copies the list under lock, sorts the copy with sortKey set as the comparator's key, then
     * drops null and EXPIRED entries. Returns null for an empty queue but an empty list when every
     * entry is expired, so callers must handle both cases.
     */
    public final ArrayList sortedEntries(PlacementSpec sortKey) {
        ArrayList arrayList;
        this.lock.lock();
        try {
            arrayList = new ArrayList(this.units);
        } finally {
            this.lock.unlock();
        }
        int size = arrayList.size();
        if (size > 0) {
            // A single entry needs no sort and so skips the comparator's monitor.
            if (size > 1) {
                UnitComparator unitComparator = this.sorter;
                synchronized (unitComparator) {
                    unitComparator.key = sortKey;
                    Collections.sort(arrayList, unitComparator);
                }
            }
            ArrayList arrayList2 = new ArrayList();
            for (Object obj : arrayList) {
                if (obj != null) {
                    AdUnitEntry adUnitEntry = (AdUnitEntry) obj;
                    if (adUnitEntry.state != AdUnitState.EXPIRED) {
                        arrayList2.add(adUnitEntry);
                    }
                }
            }
            arrayList = arrayList2;
        } else {
            arrayList = null;
        }
        if (arrayList != null) {
            arrayList.toArray();
        }
        return arrayList;
    }
}
