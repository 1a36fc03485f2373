/*
 * Module-internal wrapper that adds optional load start and complete timestamps and string-keyed,
 * weakly held typefaces to a placements model, so each typeface's get() may return null.
 */
package app.layout.model

import android.graphics.Typeface
import java.lang.ref.WeakReference

internal data class WrappedPlacementExperienceModel(
    val placementExperienceModel: PlacementModel.PlacementsModel,
    val signalLoadStartTimestamp: Long?,
    val signalLoadCompleteTimestamp: Long?,
    val fontTypefaces: Map<String, WeakReference<Typeface>>?
)
