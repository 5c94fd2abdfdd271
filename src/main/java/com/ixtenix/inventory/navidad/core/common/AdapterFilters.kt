/*
 * Lists the adapter filters as enum constants, each tied to a filter class by that class's simple
 * name and marked by isBeConfigurable. The filterId string is read from Class.simpleName when the
 * enum is initialized, so renaming a filter class changes the id that any stored or compared
 * filterId has to match.
 */
package com.ixtenix.inventory.navidad.core.common

import androidx.annotation.Keep
import app.navidad.filter.ConnectionFilter
import app.navidad.filter.CustomAgeFilter
import app.navidad.filter.HbDataFilter
import app.navidad.filter.IbaFilter
import app.navidad.filter.LoadCapFilter
import app.navidad.filter.OptoutFilter
import app.navidad.filter.OverAgeFilter
import app.navidad.filter.SdkStateFilter
import app.navidad.filter.StorageFilter
import app.navidad.filter.TestSdkFilter
import app.navidad.filter.UnderAgeFilter
import app.navidad.filter.UnknownOrUnderAgeFilter
import app.navidad.filter.UserDataFilter

@Keep
enum class AdapterFilters(val filterId: String, val isBeConfigurable: Boolean) {
    IBA_FILTER(IbaFilter::class.java.simpleName, true),
    HAS_CAP(LoadCapFilter::class.java.simpleName, true),
    CONNECTION_FILTER(ConnectionFilter::class.java.simpleName, true),
    STORAGE_FILTER(StorageFilter::class.java.simpleName, true),
    OPTOUT_FILTER(OptoutFilter::class.java.simpleName, true),
    USERDATA_FILTER(UserDataFilter::class.java.simpleName, true),
    /**
     * Only this constant and HB_DATA_FILTER have isBeConfigurable set to false; the other eleven
     * are true.
     */
    SDK_STATE_FILTER(SdkStateFilter::class.java.simpleName, false),
    OVER_AGE_FILTER(OverAgeFilter::class.java.simpleName, true),
    UNDER_AGE_FILTER(UnderAgeFilter::class.java.simpleName, true),
    UNKNOWN_OR_UNDER_AGE_FILTER(UnknownOrUnderAgeFilter::class.java.simpleName, true),
    CUSTOM_AGE_FILTER(CustomAgeFilter::class.java.simpleName, true),
    HB_DATA_FILTER(HbDataFilter::class.java.simpleName, false),
    TEST_SDK_FILTER(TestSdkFilter::class.java.simpleName, true);

    companion object
}
