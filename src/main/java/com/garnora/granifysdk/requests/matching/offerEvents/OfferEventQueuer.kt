/*
 * Sends a single offer event to the matching server as a queued JSON POST and checks the reply for
 * acknowledgements. queueRequest calls requestDetails, which builds the URL and serializes the
 * request model from createRequestModel. It then passes the result to volleyRequester along with a
 * response deserializer and a success handler. Building and queuing run inside
 * executeWithExceptionHandling, so a failure there is logged instead of reaching the caller. Only
 * ACK events have their reply inspected.
 */
package com.garnora.granifysdk.requests.matching.offerEvents

import com.garnora.granifysdk.config.SDKConfiguration
import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.logging.Logger
import com.garnora.granifysdk.models.OfferEventInfo
import com.garnora.granifysdk.models.SiteIdentifier
import com.garnora.granifysdk.models.campaign.Campaign
import com.garnora.granifysdk.requests.JsonPostRequestDetails
import com.garnora.granifysdk.requests.JsonRequestDetails
import com.garnora.granifysdk.requests.VolleyRequester
import com.garnora.granifysdk.state.ShopperInfo

class OfferEventQueuer(
    private val sdkConfig: SDKConfiguration,
    private val volleyRequester: VolleyRequester
) {
    companion object {
        /**
         * Gives the same result as calling the constructor directly with both arguments.
         */
        fun create(sdkConfig: SDKConfiguration, volleyRequester: VolleyRequester): OfferEventQueuer = OfferEventQueuer(
            sdkConfig = sdkConfig,
            volleyRequester = volleyRequester
        )
    }

    private fun createRequestModel(
        offerEventInfo: OfferEventInfo,
        sdkConfig: SDKConfiguration,
        campaign: Campaign,
        shopperInfo: ShopperInfo,
        siteIdentifier: SiteIdentifier,
        childSiteIdentifier: SiteIdentifier?
    ): OfferEventRequestModel {

        // Each request reports exactly one event and never asks for multi-match. The event enum is
        // sent as its toString form inside a one-element list. A null childSiteIdentifier leaves
        // childSiteId null.
        return OfferEventRequestModel(
            multiMatch = false,
            campaignId = campaign.id,
            offerID = campaign.offerId,
            events = arrayListOf(offerEventInfo.event.toString()),
            productID = offerEventInfo.productId,
            childSiteId = childSiteIdentifier?.identifier,
            siteId = siteIdentifier.identifier,
            protocolVersion = sdkConfig.protocolVersion,
            codeVersion = sdkConfig.codeVersion,
            uuid = shopperInfo.uuid,
            sku = offerEventInfo.sku
        )

    }

    /**
     * An exception raised while process runs is logged at ERROR and swallowed, so queueRequest
     * returns normally even when the request could not be built or queued.
     */
    private fun executeWithExceptionHandling(process: () -> Unit) {
        try {
            process()
        } catch (e: Exception) {
            Logger.write("OfferEventQueuer uncaught error: $e", Level.ERROR)
        }
    }

    private fun requestDetails(
        offerEventInfo: OfferEventInfo,
        campaign: Campaign,
        shopperInfo: ShopperInfo,
        siteIdentifier: SiteIdentifier,
        childSiteIdentifier: SiteIdentifier?
    ): JsonRequestDetails {
        // The path is appended to the configured address with no separator handling, so an address
        // that ends in "/" yields "//offer_events".
        return JsonPostRequestDetails(
            url = sdkConfig.siteConfiguration.matchingServerAddress + "/offer_events",
            createRequestModel(
                offerEventInfo, sdkConfig, campaign, shopperInfo, siteIdentifier, childSiteIdentifier
            ).toJSONObject()
        )
    }

    fun queueRequest(
        offerEventInfo: OfferEventInfo,
        campaign: Campaign,
        shopperInfo: ShopperInfo,
        siteIdentifier: SiteIdentifier,
        childSiteIdentifier: SiteIdentifier?
    ) {
        executeWithExceptionHandling {
            volleyRequester.queueRequest(
                requestDetails = requestDetails(
                    offerEventInfo = offerEventInfo,
                    campaign = campaign,
                    shopperInfo = shopperInfo,
                    siteIdentifier = siteIdentifier,
                    childSiteIdentifier = childSiteIdentifier
                ),
                responseDeserializer = OfferEventResponseModel.OfferEventResponseDeserializer(),
                errorLogger = Logger::write,
                successHandler = { model ->
                    if (offerEventInfo.event == OfferEventType.ACK) {
                        // A null model, a missing "ack" key (null) or an "ack" other than 1
                        // (false) all count as failure here.
                        if (model?.acknowledgement != true) {
                            Logger.write("Matching failed to process offer event", Level.ERROR)
                        }
                    }
                }
            )
        }
    }
}
