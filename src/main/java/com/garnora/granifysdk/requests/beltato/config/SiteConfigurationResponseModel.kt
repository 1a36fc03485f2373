/*
 * Holds a parsed site configuration response, along with the deserializer that builds it from a
 * JSONObject. The deserializer reads two host strings and an optional customValues object, which
 * it hands to SiteCustomValues' own deserializer. It also reads thirteen required boolean flags
 * and gathers them into SendToEventsSwitches.
 */
package com.garnora.granifysdk.requests.beltato.config

import com.garnora.granifysdk.config.SendToEventsSwitches
import com.garnora.granifysdk.serializers.Deserializer
import org.json.JSONObject

class SiteConfigurationResponseModel(
    val matchingHost: String,
    val assetHost: String,
    val customValues: SiteCustomValues?,
    val sendToEventsSwitches: SendToEventsSwitches
) {
    class ConfigurationResponseDeserializer : Deserializer<SiteConfigurationResponseModel> {
        override fun toModel(json: JSONObject): SiteConfigurationResponseModel {
            // getString throws when the key is absent, so both hosts are required.
            val matchingHost = json.getString("matchingHost")
            val assetHost = json.getString("assetHost")
            var customValuesObject: JSONObject? = null
            // This is null when the key is absent or holds JSON null, since isNull covers both
            // cases; a present value that is not an object, such as a string, also becomes null
            // through the safe cast instead of failing.
            customValuesObject = if (json.isNull("customValues")) null else json["customValues"] as? JSONObject
            var customValues: SiteCustomValues? = null
            if (customValuesObject != null) {
                customValues = SiteCustomValues.SiteCustomValuesDeserializer().toModel(customValuesObject)
            }
            // Each flag is read with getBoolean, which throws when its key is missing, so a
            // response lacking any one of these snake_case keys fails the whole parse.
            val sendToEventsSwitches = SendToEventsSwitches(
                sendGroupAssignmentsToEvents = json.getBoolean("send_group_assignments_to_events"),
                sendMessageShownToEvents = json.getBoolean("send_message_shown_to_events"),
                sendOrderTrackingToEvents = json.getBoolean("send_order_tracking_to_events"),
                sendActivationToEvents = json.getBoolean("send_activation_to_events"),
                sendShopperIdClearedToEvents = json.getBoolean("send_shopper_id_cleared_to_events"),
                sendProductSetToEvents = json.getBoolean("send_product_set_to_events"),
                sendRestrictionStateSetToEvents = json.getBoolean("send_restriction_state_set_to_events"),
                sendShopperIdSetToEvents = json.getBoolean("send_shopper_id_set_to_events"),
                sendCampaignShownToEvents = json.getBoolean("send_campaign_shown_to_events"),
                sendCartTrackingToEvents = json.getBoolean("send_cart_tracking_to_events"),
                sendPageViewTrackingToEvents = json.getBoolean("send_page_view_tracking_to_events"),
                sendProductTrackingToEvents = json.getBoolean("send_product_tracking_to_events"),
                sendWishlistTrackingToEvents = json.getBoolean("send_wishlist_tracking_to_events")
            )
            return SiteConfigurationResponseModel(matchingHost, assetHost, customValues, sendToEventsSwitches)
        }
    }
}
