package networkevent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Event types as the events endpoint names them: the constants' names are sent as they stand.
 */
@Serializable
@SerialName("com.raltetia.network.model.event.EventType")
enum class EventType {
    SignalImpression,
    SignalViewed,
    SignalInitialize,
    SignalLoadStart,
    SignalLoadComplete,
    SignalGatedResponse,
    SignalResponse,
    SignalDismissal,
    SignalActivation,
    CaptureAttributes,
    SignalTimeOnSite,
}
