/*
 * Defines the closed set of UI events, each variant carrying only the data its handler needs.
 * Payload-free signals are singleton objects, and the rest are data classes compared by value. A
 * `when` expression over UiEvent without an else branch stops compiling once a variant is added
 * here.
 */
package com.raltetia.core.ui

sealed interface UiEvent {
    object NoOffersAvailable : UiEvent

    data class NextOfferLoaded(
        val offerId: Int,
        val viewableItems: Int = 1,
    ) : UiEvent

    data class ResponseButtonSelected(
        val response: ButtonResponse,
        val linkTarget: OpenTarget,
        val moveToNextOffer: Boolean = false
    ) : UiEvent

    data class NavigateToNextOffers(
        val breakpointIndex: Int?,
        val offerId: Int? = null
    ) : UiEvent

    data class NavigateToPreviousOffers(
        val breakpointIndex: Int?
    ) : UiEvent

    data class NextOfferProgressed(
        val offerId: Int,
        val viewableItems: Int,
    ) : UiEvent

    /**
     * Throwable does not override equals, so two UiException events are equal only when they wrap
     * the same throwable instance.
     */
    data class UiException(
        val throwable: Throwable
    ) : UiEvent

    data class FirstOfferLoaded(val viewableItems: Int = 1) : UiEvent

    data class OfferVisibilityChanged(
        val offerId: Int,
        val visible: Boolean
    ) : UiEvent
    data class CustomTabClosed(val moveToNextOffer: Boolean = false) : UiEvent
    data class BoundingBoxWarning(val type: BoundingBoxWarningType) : UiEvent
    data class CaptureAttributes(
        val attributes: Map<String, String>
    ) : UiEvent
    /**
     * Unlike the other variants, key and value are var, so they can change after the event is
     * built, and equals and hashCode follow the current values.
     */
    data class SetCustomState(
        var key: String,
        var value: Int
    ) : UiEvent

    data class UrlOpenedSuccessfully(val moveToNextOffer: Boolean = false) : UiEvent
    data class UrlSelection(val url: String, val linkTarget: OpenTarget) : UiEvent
    data class UrlError(
        val throwable: Throwable,
        val moveToNextOffer: Boolean = false,
        val incrementOffer: Boolean = false
    ) : UiEvent

    /**
     * As objects, each of these has exactly one instance, so they match by type or by identity.
     */
    object LoadingStarted : UiEvent
    object LoadingFinished : UiEvent
    object LayoutReady : UiEvent
    object ReloadRequested : UiEvent
    object PlayVideo : UiEvent
    object CloseClicked : UiEvent

    data class LoadLayoutExperience(
        val currentLocation: String,
        val isDarkModeEnabled: Boolean
    ) : UiEvent
    data class LoadSavedLayout(val isDarkModeEnabled: Boolean) : UiEvent
}
