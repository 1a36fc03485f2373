/*
 * Fetches a site's configuration over HTTP and turns it into a SiteConfiguration. loadSynchronous
 * builds a GET request for configHost/api/config/<identifier> and sends it through the
 * VolleyRequester with the response deserializer, forwarding its log messages to Logger, then
 * converts the resulting model; tryLoadSynchronous wraps that and reports any failure as null.
 */
package com.garnora.granifysdk.requests.beltato.config

import com.garnora.granifysdk.config.SiteConfiguration
import com.garnora.granifysdk.logging.Logger
import com.garnora.granifysdk.models.SiteIdentifier
import com.garnora.granifysdk.requests.JsonGetRequestDetails
import com.garnora.granifysdk.requests.JsonRequestDetails
import com.garnora.granifysdk.requests.VolleyRequester

class SiteConfigurationRequester (private val siteId: SiteIdentifier, private val configHost: String, private val volleyRequester: VolleyRequester) {

    /**
     * For example, configHost "h" and identifier "abc" give "h/api/config/abc".
     */
    private fun buildUrl(siteId: SiteIdentifier): String {
        return "$configHost/api/config/${siteId.identifier}"
    }

    private fun makeSynchronousRequest(): SiteConfigurationResponseModel? {
        return this.volleyRequester.sendRequest(this.requestDetails(), SiteConfigurationResponseModel.ConfigurationResponseDeserializer()
        ) { message, level -> Logger.write(message, level) }
    }

    private fun requestDetails(): JsonRequestDetails {
        return JsonGetRequestDetails(buildUrl(siteId))
    }

    /**
     * Throws when the request yields no model or when fromResponseModel returns null for it.
     */
    fun loadSynchronous(): SiteConfiguration {
        makeSynchronousRequest()?.let { responseModel ->
            SiteConfiguration.fromResponseModel(responseModel)?.let { return it }
        }
        throw Exception("Failed to load configuration for site ${siteId.identifier}")
    }

    fun tryLoadSynchronous(): SiteConfiguration? {
        return try {
            loadSynchronous()
        } catch (e: Exception) {
            return null
        }
    }
}
