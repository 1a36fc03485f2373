/*
 * Holds one boolean switch per category of event and maps each event type to the switch that
 * decides whether it is forwarded to events. The start and end variants of an action share one
 * switch, so they are always sent or suppressed together.
 */
package com.garnora.granifysdk.config

import com.garnora.granifysdk.requests.matching.events.EventTypes

class SendToEventsSwitches(
    val sendGroupAssignmentsToEvents: Boolean,
    val sendMessageShownToEvents: Boolean,
    val sendOrderTrackingToEvents: Boolean,
    val sendActivationToEvents: Boolean,
    val sendShopperIdClearedToEvents: Boolean,
    val sendProductSetToEvents: Boolean,
    val sendRestrictionStateSetToEvents: Boolean,
    val sendShopperIdSetToEvents: Boolean,
    val sendCampaignShownToEvents: Boolean,
    val sendCartTrackingToEvents: Boolean,
    val sendPageViewTrackingToEvents: Boolean,
    val sendProductTrackingToEvents: Boolean,
    val sendWishlistTrackingToEvents: Boolean
) {

    /**
     * The when over the enum has no else branch, so adding a value to EventTypes stops this from
     * compiling until the new value is mapped here.
     */
    fun shouldSendEvent(eventType: EventTypes): Boolean {
        return when (eventType) {
            // Single events such as GROUP_ASSIGNED, MESSAGE_SHOWN and ACTIVATED each have a switch
            // of their own.
            EventTypes.GROUP_ASSIGNED -> sendGroupAssignmentsToEvents
            EventTypes.MESSAGE_SHOWN -> sendMessageShownToEvents
            // Receipt-page views and both order-tracking bounds follow the one order-tracking
            // switch; for example, with sendOrderTrackingToEvents false, RECEIPT_PAGE returns
            // false.
            EventTypes.RECEIPT_PAGE,
            EventTypes.TRACK_ORDER_START,
            EventTypes.TRACK_ORDER_END -> sendOrderTrackingToEvents
            EventTypes.ACTIVATED -> sendActivationToEvents
            EventTypes.CLEAR_SHOPPER_ID_START,
            EventTypes.CLEAR_SHOPPER_ID_END -> sendShopperIdClearedToEvents
            EventTypes.SET_PRODUCT_START,
            EventTypes.SET_PRODUCT_END -> sendProductSetToEvents
            EventTypes.SET_RESTRICTION_STATE_START,
            EventTypes.SET_RESTRICTION_STATE_END -> sendRestrictionStateSetToEvents
            EventTypes.SET_SHOPPER_ID_START,
            EventTypes.SET_SHOPPER_ID_END -> sendShopperIdSetToEvents
            EventTypes.SHOW_CAMPAIGN_START,
            EventTypes.SHOW_CAMPAIGN_END -> sendCampaignShownToEvents
            EventTypes.TRACK_CART_START,
            EventTypes.TRACK_CART_END -> sendCartTrackingToEvents
            EventTypes.TRACK_PAGE_VIEW_START,
            EventTypes.TRACK_PAGE_VIEW_END -> sendPageViewTrackingToEvents
            EventTypes.TRACK_PRODUCT_START,
            EventTypes.TRACK_PRODUCT_END -> sendProductTrackingToEvents
            EventTypes.TRACK_WISHLIST_START,
            EventTypes.TRACK_WISHLIST_END -> sendWishlistTrackingToEvents
        }
    }
}
