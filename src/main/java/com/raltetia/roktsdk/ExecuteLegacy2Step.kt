/*
 * Suspending bridge that runs a two-step execution through RoktLegacy, turning the public
 * callbacks into their legacy forms before delegating.
 */
package com.raltetia.roktsdk

import app.layout.model.WrappedPlacementExperienceModel
import java.lang.ref.WeakReference
import result.Result

internal suspend fun executeLegacy2Step(
    viewName: String,
    attributes: Map<String, String>?,
    callback: Rokt.RoktCallback?,
    placeholders: Map<String, WeakReference<WidgetLegacy>>,
    experienceModel: Result<WrappedPlacementExperienceModel?>,
    implementation: RoktInternalImplementation,
    roktEventCallback: Rokt.RoktEventCallback?
) {
    // A null callback passes through as null; otherwise the converted legacy callback is added to
    // implementation.legacyCallbacks before execute2Step runs, while the event callback is always
    // wrapped, even when null.
    RoktLegacy.execute2Step(
        viewName = viewName,
        attributes = attributes,
        roktCallback = callback?.let { cb ->
            implementation.convertToLegacyCallback(cb, viewName).also { legacy ->
                implementation.legacyCallbacks.add(legacy)
            }
        },
        placeholders = placeholders,
        roktEventHandler = EventHandlerAdapter(roktEventCallback),
        experienceViewModel2Step = experienceModel
    )
}
