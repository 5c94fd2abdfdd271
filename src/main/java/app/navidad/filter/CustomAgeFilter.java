/*
 * Blocks an ad network when the subject's age for that network is unknown, no limits are
 * configured, or the age lies outside the configured range. shouldFilter writes the reason field
 * that getReason returns. A passing call leaves the previous reason in place, so the reason only
 * describes the latest call that returned true.
 */
package app.navidad.filter;

import com.ixtenix.inventory.navidad.core.common.AdapterFilters;

import app.ads.loader.AppServices;
import ads.config.ComplianceRepository;

import app.ads.compliance.SubjectInfo;

import adfilter.AdapterFilterContext;

import java.util.Map;
import java.util.Objects;

public final class CustomAgeFilter implements AdapterFilter {
    public final AppServices ageConfig;
    public final Map customAgeLimits;
    public String reason;

    public CustomAgeFilter(AppServices appServices, Map map) {
        this.ageConfig = appServices;
        this.customAgeLimits = map;
    }

    @Override
    public AdapterFilters getFilterType() {
        return AdapterFilters.CUSTOM_AGE_FILTER;
    }

    @Override
    public boolean shouldFilter(AdapterFilterContext adapterFilterContext) {
        SubjectInfo subjectData = ((ComplianceRepository) this.ageConfig.consentSource).getSubjectData(adapterFilterContext.adNetwork);
        // The limits sit in a nested map under "CUSTOM_AGE_FILTER". A missing entry gives null,
        // which the empty-limits branch below treats as a block.
        Map map = (Map) this.customAgeLimits.get("CUSTOM_AGE_FILTER");
        Integer minAge = Integer.MIN_VALUE;
        Integer maxAge = Integer.MAX_VALUE;
        String ageValue = (String) subjectData.age;
        if (ageValue == null) {
            this.reason = "age-not-known";
            return true;
        }
        // A non-numeric age throws NumberFormatException before any limit is looked at.
        int age = Integer.parseInt(ageValue);
        if (map == null || map.isEmpty()) {
            this.reason = "no-age-limit-set";
            return true;
        }
        if (map.containsKey("MIN_AGE")) {
            String str = (String) map.get("MIN_AGE");
            // A key that is present but maps to null throws here instead of falling back to the
            // open bound.
            Objects.requireNonNull(str);
            minAge = Integer.parseInt(str);
        }
        if (map.containsKey("MAX_AGE")) {
            String str2 = (String) map.get("MAX_AGE");
            Objects.requireNonNull(str2);
            maxAge = Integer.parseInt(str2);
        }
        // The allowed range is half-open. With MIN_AGE 13 and MAX_AGE 18, age 12 is below, 18 is
        // over, and 13 through 17 pass. A missing bound stays at Integer.MIN_VALUE or
        // Integer.MAX_VALUE.
        if (age < minAge.intValue()) {
            this.reason = "below-min-age-limit";
            return true;
        }
        if (age >= maxAge.intValue()) {
            this.reason = "over-max-age-limit";
            return true;
        }
        return false;
    }

    @Override
    public String getReason() {
        return this.reason;
    }
}
