/*
 * Builds the JSON body of a match request from SDK configuration and shared state. The companion
 * `create` reads shopper, session and page data from `State` inside `runSynced`, and it fails when
 * no page start time exists. Callers then fill the optional fields. `buildRequest` applies the
 * mutator's mutations to this instance, then encodes it through the custom serializer into a
 * `JSONObject`.
 */
package com.garnora.granifysdk.requests.matching.match

import com.garnora.granifysdk.config.SDKConfiguration
import com.garnora.granifysdk.featureTracking.TouchStatistics
import com.garnora.granifysdk.models.Cart
import com.garnora.granifysdk.models.MatchingGroup
import com.garnora.granifysdk.models.ShopperId
import com.garnora.granifysdk.models.SiteIdentifier
import com.garnora.granifysdk.models.SiteStateData
import com.garnora.granifysdk.models.WishList
import com.garnora.granifysdk.mutators.ModelMutator
import com.garnora.granifysdk.requests.RequestEncoder
import com.garnora.granifysdk.requests.matching.match.serializers.MatchRequestModelSerializer
import com.garnora.granifysdk.state.State
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import java.util.Date

@Serializable(with = MatchRequestModelSerializer::class)
class MatchRequestModel private constructor(
    val sdkConfig: SDKConfiguration,
    var startTime: Date,
    var currentTime: Date,
    val uuid: String,
    forceMatchCampaign: String? = null,
    val siteId: SiteIdentifier,
    childSiteId: SiteIdentifier?
) {
    var cartContents: Cart? = null
    var entryPage: String? = null
    var entryPageType: String? = null
    var matchingGroup: MatchingGroup? = null
    val protocolVersion: Int = sdkConfig.protocolVersion
    val codeVersion: String = sdkConfig.codeVersion
    var newSessionAck: Boolean? = null
    var sessionId: Long? = null
    var siteStateData: SiteStateData? = null
    var resetSession: Boolean? = null
    var wishList: WishList? = null
    var forceMatchCampaign: String? = forceMatchCampaign
    var pageType: String? = null
    var path: String? = null
    var mouseStatistics: TouchStatistics? = null
    var scrollDistance: Int? = null
    var scrollTop: Int? = null
    var scrollDepth: Double? = null
    /**
     * Computed once during construction, so later changes to `startTime` or `currentTime` do not
     * update it.
     */
    var visitDuration: Double? = calculateVisitDuration(currentTime, startTime)
    var siteShopperId: ShopperId? = null
    var childSiteId: SiteIdentifier? = childSiteId

    // MARK: Methods
    private fun applyMutations(requestMutator: ModelMutator<MatchRequestModel>) {
        requestMutator.invokeAllMutations(this)
    }

    private fun calculateVisitDuration(currentTime: Date, startTime: Date): Double? {
        val visitDuration = (currentTime.time - startTime.time) / 1000.0 // time intervals in milliseconds
        // For example, timestamps 2500 ms apart give 2.5 seconds, while identical timestamps give
        // null rather than 0.
        return if (visitDuration == 0.0) null else visitDuration
    }

    /**
     * When the configuration has no `groupAssignmentProvider`, `matchingGroup` stays unchanged
     * even if a session group is passed. Otherwise the session group wins, and the provider is
     * only invoked when that group is null.
     */
    fun addMatchingGroup(sessionMatchingGroup: MatchingGroup?) {
        sdkConfig.groupAssignmentProvider?.let { groupProvider ->
            matchingGroup = sessionMatchingGroup ?: groupProvider.invoke()
        }
    }

    /**
     * Mutations run before encoding, so anything they change on this instance appears in the
     * returned JSON.
     */
    fun buildRequest(requestMutator: ModelMutator<MatchRequestModel>): JSONObject {
        applyMutations(requestMutator)
        return toJSONObject()
    }

    fun toJSONObject(): JSONObject =
        JSONObject(RequestEncoder().format.encodeToString(this))

    /**
     * The lambda edits the same instance that is stored in `siteStateData`, and an empty one is
     * created on first use.
     */
    fun withSiteStateData(lambda: (SiteStateData) -> Unit) {
        val data = siteStateData ?: SiteStateData()
        siteStateData = data // Retain changes to siteStateData within the lambda
        lambda(data)
    }

    companion object {
        /**
         * Throws `IllegalStateException` when the state has no page. The message then reports that
         * page info is missing.
         */
        fun create(sdkConfig: SDKConfiguration, state: State): MatchRequestModel {
            var maybeStartTime: Date? = null
            var currentTime = Date()

            var exceptionMessage = "missing required values"

            var request: MatchRequestModel? = null
            // All state reads happen inside this synchronized block, so uuid, campaign, page and
            // site ids come from one consistent snapshot.
            state.runSynced {

                val uuid = shopper.uuid
                val forceMatchCampaign = session?.forceMatchCampaign
                val pageStartDate = page

                if (pageStartDate != null) {
                    maybeStartTime = pageStartDate.startTime
                    // `currentTime` is re-read here, after the page start time has been taken
                    // under the lock.
                    currentTime = Date()
                } else {
                    exceptionMessage = "Page Info not present"
                }

                val startTime = maybeStartTime

                if (startTime != null) {
                    request = MatchRequestModel(
                        sdkConfig = sdkConfig,
                        startTime = startTime, // Wait until first Page Visit,
                        currentTime = currentTime,
                        forceMatchCampaign = forceMatchCampaign,
                        uuid = uuid,
                        siteId = this.siteId,
                        childSiteId = this.childSiteId
                    )
                }
            }

            // `request` is only assigned when a start time was found, so a null here means the
            // page was absent.
            return request ?: error("Unable to create Match Request, $exceptionMessage")
        }
    }
}
