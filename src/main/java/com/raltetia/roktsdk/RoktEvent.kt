package com.raltetia.roktsdk

/**
 * Events a placement reports to the partner app's RoktEventListener; id is the placement's id.
 */
sealed class RoktEvent {
    object ShowLoadingIndicator : RoktEvent()
    object HideLoadingIndicator : RoktEvent()
    data class OfferEngagement(val id: String) : RoktEvent()
    data class PositiveEngagement(val id: String) : RoktEvent()
    data class FirstPositiveEngagement(
        val pluginId: String,
        val fulfillmentAttributes: FulfillmentAttributes
    ) : RoktEvent()
    data class PlacementInteractive(val id: String) : RoktEvent()
    data class PlacementReady(val id: String) : RoktEvent()
    data class PlacementClosed(val id: String) : RoktEvent()
    data class PlacementCompleted(val id: String) : RoktEvent()
    data class PlacementFailure(val id: String? = null) : RoktEvent()

    /**
     * Lets the partner app send attributes back after the first positive engagement.
     */
    fun interface FulfillmentAttributes {
        fun sendAttributes(attributes: Map<String, String>)
    }
}
