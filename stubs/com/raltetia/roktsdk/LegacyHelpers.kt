// Stand-in for the legacy SDK's bridge helpers (Rokt's own SDK internals, which can't be had): no server is asked.
package com.raltetia.roktsdk

import android.graphics.Typeface
import com.raltetia.roktsdk.di.application.AppProvider
import app.layout.model.PlacementModel
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import rokt.sdk.RoktEventRepository
import rokt.sdk.RoktLayoutRepository

/**
 * Events the legacy SDK reports through execute2Step's event handler.
 */
sealed class LegacyEvent {
    abstract val roktEventHandler: Rokt.RoktEventHandler

    data class FirstPositiveEngagement(
        val id: String,
        val legacyEventHandler: RoktLegacy.RoktLegacyEventHandler
    ) : LegacyEvent() {
        override val roktEventHandler: Rokt.RoktEventHandler
            get() = Rokt.RoktEventHandler { legacyEventHandler.setFulfillmentAttributes(it) }
    }

    fun mapToExternal(): Rokt.RoktEventType = when (this) {
        is FirstPositiveEngagement -> Rokt.RoktEventType.FirstPositiveEngagement
    }
}

/**
 * Hands the partner app's fulfillment attributes to the legacy event handler.
 */
internal class LegacyEngagementHandler(
    private val roktEventHandler: RoktLegacy.RoktLegacyEventHandler
) : RoktEvent.FulfillmentAttributes {
    override fun sendAttributes(attributes: Map<String, String>) {
        roktEventHandler.setFulfillmentAttributes(attributes)
    }
}

/**
 * Forwards the placement events of one execute to the legacy callbacks.
 */
internal class LegacyEventListener(
    private val legacyCallbacks: List<RoktLegacy.RoktLegacyCallback>,
    private val cacheFlow: List<*>,
    private val viewName: String
) : RoktEventListener {
    override fun onEvent(event: RoktEvent) {
        for (callback in legacyCallbacks.toList()) {
            when (event) {
                RoktEvent.ShowLoadingIndicator -> callback.onShouldShowLoadingIndicator()
                RoktEvent.HideLoadingIndicator -> callback.onShouldHideLoadingIndicator()
                is RoktEvent.OfferEngagement -> callback.onOfferEngagement(event.id)
                is RoktEvent.PositiveEngagement -> callback.onPositiveEngagement(event.id)
                is RoktEvent.FirstPositiveEngagement -> callback.onFirstPositiveEngagement(event.pluginId) {
                    event.fulfillmentAttributes.sendAttributes(it)
                }
                is RoktEvent.PlacementInteractive -> callback.onPlacementInteractive(event.id)
                is RoktEvent.PlacementReady -> callback.onPlacementReady(event.id)
                is RoktEvent.PlacementFailure -> callback.onPlacementFailure(event.id)
                is RoktEvent.PlacementCompleted -> callback.onPlacementCompleted(event.id)
                is RoktEvent.PlacementClosed -> callback.onPlacementClosed(event.id)
            }
        }
    }
}

/**
 * Runs one emitted layout through the legacy SDK. The stand-in has no legacy renderer: it answers
 * "no offer".
 */
internal class LegacyLayoutCollector(
    private val appProvider: AppProvider,
    private val roktLayoutRepository: RoktLayoutRepository,
    private val roktEventRepository: RoktEventRepository,
    private val placementModel: PlacementModel,
    private val scope: CoroutineScope,
    private val timeStampedViewName: String?,
    private val eventCallback: Rokt.RoktEventCallback?,
    private val viewName: String,
    private val fontTypefaces: Map<String, WeakReference<Typeface>>?,
    private val placeholders: Map<String, WeakReference<Widget>>?,
    private val attributes: Map<String, String>?,
    private val callback: Rokt.RoktCallback?,
    private val legacyCallbacks: MutableList<RoktLegacy.RoktLegacyCallback>
) : () -> Unit {
    override fun invoke() {
        callback?.onUnload(Rokt.UnloadReasons.NO_LAYOUTS_AVAILABLE)
    }
}

/**
 * Hands the partner's attributes to the legacy event handler as fulfillment attributes.
 */
internal fun sendAttributes(roktEventHandler: RoktLegacy.RoktLegacyEventHandler, attributes: Map<String, String>) {
    roktEventHandler.setFulfillmentAttributes(attributes)
}
