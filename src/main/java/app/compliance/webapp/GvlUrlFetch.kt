/*
 * Sends a GET to the owner's remote vendor-list URL and returns the untyped result; a null URL
 * throws NullPointerException.
 */
package app.compliance.webapp

import app.service.HttpMethod

internal class GvlUrlFetch(private val owner: GlobalVendorListUpdater) {
    suspend operator fun invoke(): Any? = run {
        val vendorListUrl = owner.getRemoteGvlUrl()!!

        owner.networkingService.fetch(
            method = HttpMethod.GET,
            url = vendorListUrl,
        )
    }
}
