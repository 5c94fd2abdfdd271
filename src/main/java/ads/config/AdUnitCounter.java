/*
 * Keeps a counter per ad unit in a lazily built map and adds those counters up by ad type.
 * increment bumps the count of one unit, and countByType adds up the counts of every unit whose
 * type matches.
 */
package ads.config;

import com.ixtenix.inventory.api.core.AdUnits;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import Nd.s;
import app.adprovider.ServiceFactory;
import ads.type.AdType;

public abstract class AdUnitCounter {

    // Lazily created map of ad unit to its counter
    public static final kotlin.Lazy counts = kotlin.LazyKt.lazy(
            new ServiceFactory(22));

    public static int countByType(AdType type) {
        s.f(type, "adType");
        // The lazy map goes through D.h.N first, and then only entries whose AdUnits key reports
        // the requested type are kept and summed.
        Map map = D.h.N((Map) counts.getValue());
        LinkedHashMap filtered = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (((AdUnits) entry.getKey()).getType() == type) {
                filtered.put(entry.getKey(), entry.getValue());
            }
        }
        int total = 0;
        for (Number number : (Iterable<Number>) filtered.values()) {
            total += number.intValue();
        }
        return total;
    }

    /**
     * A unit with no entry yet starts at 1, so two calls on a new unit leave its count at 2.
     */
    public static void increment(AdUnits adUnit) {
        s.f(adUnit, "adUnit");
        Integer count = ((Map<AdUnits, Integer>) counts.getValue()).get(adUnit);
        ((Map<AdUnits, Integer>) counts.getValue()).put(adUnit,
                count != null ? 1 + count.intValue() : 1);
    }
}
