/*
 * Models a campaign received as JSON and builds the URL of its widget asset. CampaignDeserializer
 * reads a JSONObject field by field. It hands the nested offer, outcome and shared data objects to
 * their own deserializers and matches the mobile display type name against CampaignDisplayType.
 * The multi-match flag is not read from the JSON: it comes from isMultiMatch, which
 * MultiMatchCampaignDeserializer overrides to return true, so the caller sets the flag by choosing
 * which deserializer to use.
 */
package com.garnora.granifysdk.models.campaign

import com.garnora.granifysdk.campaigns.campaignLoader.CampaignDisplayType
import com.garnora.granifysdk.config.SDKConfiguration
import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.logging.Logger
import com.garnora.granifysdk.serializers.Deserializer

import org.json.JSONObject

data class Campaign(
    val id: Int,
    val campaignType: String?,
    val offer: Offer?,
    val outcome: Outcome?,
    val experiment: String,
    val offerId: String?,
    val sharedData: SharedData?,
    val displayType: CampaignDisplayType?,
    val isMultiMatch: Boolean
) {

    /**
     * Joins the asset server address, experiment and id; for example, address "A", experiment "x"
     * and id 7 give "A/custom_assets/widget/x.html/7".
     */
    fun buildAssetURL(config: SDKConfiguration): String {
        return "${config.siteConfiguration.assetServerAddress}/custom_assets/widget/$experiment.html/$id"
    }

    internal open class CampaignDeserializer : Deserializer<Campaign> {
        override fun toModel(json: JSONObject): Campaign {
            // Optional strings become null when their key is missing, is JSON null or holds a
            // non-string. A missing id or experiment makes JSONObject throw JSONException, and a
            // non-Int id throws ClassCastException.
            return Campaign(
                json["id"] as Int,
                if (json.isNull("campaign_type")) null else json["campaign_type"] as? String,
                getOffer(json),
                getOutcome(json),
                json.getString("experiment"),
                if (json.isNull("offer_id")) null else json["offer_id"] as? String,
                getSharedData(json),
                getDisplayType(
                    if (json.isNull("mobile_display_type")) null else json["mobile_display_type"] as? String
                ),
                isMultiMatch()
            )
        }

        // Matches the identifier against the display type names, ignoring case.
        private fun getDisplayType(identifier: String?): CampaignDisplayType? {
            if (null == identifier) {
                return null
            }
            val displayType = CampaignDisplayType.values().find { it.name.lowercase() == identifier.lowercase() }
            // An unknown name only logs a warning and yields null, so parsing continues with no
            // display type.
            if (null == displayType) {
                Logger.write("Unrecognized campaign display type \"$identifier\".", Level.WARN)
            }

            return displayType
        }

        /**
         * The nested object is parsed only when its key is present; getOutcome and getSharedData
         * below follow the same pattern.
         */
        private fun getOffer(json: JSONObject): Offer? {
            return if (json.has("offer")) {
                return Offer.OfferDeserializer().toModel(json["offer"] as JSONObject)
            } else {
                null
            }
        }

        private fun getOutcome(json: JSONObject): Outcome? {
            return if (json.has("outcome")) {
                return Outcome.OutcomeDeserializer().toModel(json["outcome"] as JSONObject)
            } else {
                null
            }
        }

        private fun getSharedData(json: JSONObject): SharedData? {
            return if (json.has("shared_data")) {
                return SharedData.SharedDataDeserializer().toModel(json["shared_data"] as JSONObject)
            } else {
                null
            }
        }

        /**
         * toModel stores this result as isMultiMatch.
         */
        open fun isMultiMatch(): Boolean {
            return false
        }
    }

    /**
     * Parses exactly like its parent and only reports multi-match as true.
     */
    internal class MultiMatchCampaignDeserializer : CampaignDeserializer() {
        override fun isMultiMatch(): Boolean {
            return true
        }
    }
}
