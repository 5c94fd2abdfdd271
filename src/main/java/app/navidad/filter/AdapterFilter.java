/*
 * Contract for one adapter check: a type tag, a decision on a context, and a reason string for
 * that decision.
 */
package app.navidad.filter;

import com.ixtenix.inventory.navidad.core.common.AdapterFilters;

import adfilter.AdapterFilterContext;

public interface AdapterFilter {
    AdapterFilters getFilterType();

    String getReason();

    boolean shouldFilter(AdapterFilterContext context);
}
