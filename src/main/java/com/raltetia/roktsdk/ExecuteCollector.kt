/*
 * Receives each placement result from a flow and turns it into partner callbacks and events, first
 * recording event timestamps for the execute identified by executeId. A PlacementsModel is wrapped
 * with the start and end timestamps and fonts, then handed to legacyExecute2Step when an event
 * callback exists and to legacyExecute otherwise. A PluginsModel hides the loading indicator,
 * posts initialize, load start and load complete signals, caches fonts and passes the plugins to
 * handlePlugins. An Exception inside the try is reported through legacyExecute as a Result.Error.
 */
package com.raltetia.roktsdk

import android.graphics.Typeface
import app.layout.model.PlacementModel
import app.layout.model.WrappedPlacementExperienceModel
import com.raltetia.core.models.PartnerAppConfigMode
import events.EventModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import result.Result

/**
 * Captures the arguments of one execute call so emit can route its results; fontTypefaces and
 * placeholders hold weak references, which do not keep the fonts or widgets alive.
 */
internal class ExecuteCollector(
    private val implementation: RoktInternalImplementation,
    private val executeId: String,
    private val scope: CoroutineScope,
    private val fontTypefaces: Map<String, WeakReference<Typeface>>?,
    private val placeholders: Map<String, WeakReference<Widget>>,
    private val eventCallback: Rokt.RoktEventCallback?,
    private val viewName: String,
    private val attributes: Map<String, String>,
    private val callback: Rokt.RoktCallback?,
    private val timeStampedViewName: String?,
    private val partnerAppConfigMode: PartnerAppConfigMode,
) : FlowCollector<PlacementModel?> {

    /**
     * A null model, or any subtype other than the two handled, only records timestamps and the end
     * time, and nothing is sent to the partner.
     */
    override suspend fun emit(placementModel: PlacementModel?) {
        // Runs outside the try, so an exception thrown here propagates out of emit instead of
        // becoming a Result.Error.
        implementation.captureEventTimeStamps(placementModel)
        try {
            // Must come before the state bag reads below so eventEndTimestamp reflects this
            // emission; both reads yield null when no bag exists for executeId.
            implementation.updateEventEndTimestamp(executeId)
            val startTimestamp = implementation.applicationStateRepository.getExecuteStateBag(executeId)?.eventStartTimestamp
            val eventEndTimestamp = implementation.applicationStateRepository.getExecuteStateBag(executeId)?.eventEndTimeStamp
            when (placementModel) {
                is PlacementModel.PlacementsModel -> {
                    // Launched in scope and not awaited, so timings are sent concurrently with the
                    // work below.
                    scope.launch { implementation.sendTimings() }

                    val model = WrappedPlacementExperienceModel(
                        placementModel,
                        startTimestamp,
                        eventEndTimestamp,
                        fontTypefaces,
                    )
                    val transformedWidgets = implementation.transformWidgets(placeholders)
                    // Check if we are in a 1 step or 2 step integration and route accordingly
                    eventCallback?.apply {
                        // apply returns eventCallback itself, so the elvis branch runs only when
                        // eventCallback is null, never because of what legacyExecute2Step returns.
                        implementation.legacyExecute2Step(
                            viewName,
                            attributes,
                            callback,
                            transformedWidgets,
                            eventCallback,
                            Result.Success(model),
                        )
                    } ?: implementation.legacyExecute(
                        viewName,
                        attributes,
                        callback,
                        transformedWidgets,
                        Result.Success(model),
                    )
                }
                is PlacementModel.PluginsModel -> {
                    // The partner callback and every listener registered for viewName are told to
                    // hide the loading indicator before any signal is posted.
                    callback?.onShouldHideLoadingIndicator()
                    implementation.applicationStateRepository.getAllEventListener(viewName).forEach { listener ->
                        listener.onEvent(RoktEvent.HideLoadingIndicator)
                    }

                    // Post the initialize, load start and load complete signals
                    val sessionId = placementModel.sessionId
                    val instanceGuid = placementModel.placementContext.pageInstanceGuid
                    val token = placementModel.placementContext.token
                    implementation.roktEventRepository.postEvent(
                        EventModel.SignalInitialize,
                        sessionId,
                        instanceGuid,
                        token,
                        startTimestamp,
                    )
                    implementation.roktEventRepository.postEvent(
                        EventModel.SignalLoadStart,
                        sessionId,
                        instanceGuid,
                        token,
                        startTimestamp,
                    )
                    // Initialize and load start carry the start timestamp while load complete
                    // carries the end timestamp, so their difference is the time recorded for this
                    // execute.
                    implementation.roktEventRepository.postEvent(
                        EventModel.SignalLoadComplete,
                        sessionId,
                        instanceGuid,
                        token,
                        eventEndTimestamp,
                    )

                    val partnerDataInfo = PartnerDataInfo(
                        executeId = executeId,
                        viewName = viewName,
                        attributes = attributes,
                        timeStampedViewName = timeStampedViewName,
                        partnerAppConfigMode = partnerAppConfigMode,
                    )

                    // Store font typefaces in the FontFamilyStore before handling plugins
                    fontTypefaces?.let { typefaces ->
                        @Suppress("UNCHECKED_CAST")
                        implementation.appProvider.fontFamilyStore.cacheTypefaces(typefaces as Map<String, WeakReference<Typeface?>>)
                    }

                    // Fonts are cached in the store just above before this call; the unchecked
                    // cast there succeeds at runtime because generic types are erased.
                    implementation.handlePlugins(
                        viewName,
                        placementModel.plugins,
                        sessionId,
                        executeId,
                        partnerDataInfo,
                        placeholders,
                        callback,
                    )
                }
                else -> {}
            }
        } catch (e: Exception) {
            // Catches only Exception; timings are still sent and the partner callback receives the
            // error with no widgets.
            scope.launch { implementation.sendTimings() }
            implementation.legacyExecute(
                viewName,
                attributes,
                callback,
                null,
                Result.Error(e),
            )
        }
    }
}
