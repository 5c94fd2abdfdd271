package app.compliance.webapp

import com.a11.compliance.api.service.networking.HttpMethod

internal class GvlUrlFetch(private val owner: GlobalVendorListUpdater) {
    suspend operator fun invoke(): Any? = run {
        val vendorListUrl = owner.getRemoteGvlUrl()!!

        owner.networkingService.fetch(
            method = HttpMethod.GET,
            resourceUrl = vendorListUrl,
        )
    }
}
