/*
 * Groups the SDK's state, configuration, match-request mutator, HTTP requester and its match,
 * metric, site-configuration and offer-event components into one value.
 */
package com.garnora.granifysdk

import com.garnora.granifysdk.config.SDKConfiguration
import com.garnora.granifysdk.mutators.ModelMutator
import com.garnora.granifysdk.periodic.MatchQueuer
import com.garnora.granifysdk.periodic.MetricRequestQueuer
import com.garnora.granifysdk.requests.VolleyRequester
import com.garnora.granifysdk.requests.beltato.config.SiteConfigurationRequester
import com.garnora.granifysdk.requests.matching.match.MatchRequestModel
import com.garnora.granifysdk.requests.matching.offerEvents.OfferEventQueuer
import com.garnora.granifysdk.state.State

/**
 * As a data class it gets value equality over all eight read-only properties and a copy method
 * that swaps chosen ones while keeping the rest.
 */
data class ActivatedSDKContext(
    val state: State,
    val sdkConfiguration: SDKConfiguration,
    val matchRequestMutator: ModelMutator<MatchRequestModel>,
    val volleyRequester: VolleyRequester,
    val matchQueuer: MatchQueuer,
    val metricRequestQueuer: MetricRequestQueuer,
    val siteConfigRequester: SiteConfigurationRequester,
    val offerEventQueuer: OfferEventQueuer,
)
