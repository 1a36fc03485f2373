/*
 * Applies a restored placement to the view model, handling only plugin-based placements and
 * ignoring other kinds. It stores the layout, picks the matching plugin, rebuilds the background
 * model and breakpoint list, then renders or skips ahead.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.core.ui.UiEvent
import app.layout.model.PlacementModel
import app.ui.model2.mapBreakpoints
import app.ui.model2.toBackground
import app.ui.model2.toResponseOptionsSource

internal class SavedPlacementHandler(private val viewModel: RoktViewModel): (PlacementModel) -> Unit {
    override fun invoke(placementModel: PlacementModel) {
        if (placementModel is PlacementModel.PluginsModel) {
            viewModel.run {
                layoutModel = placementModel
                // first throws NoSuchElementException when no plugin has this id, so the placement
                // must contain it; layoutModel is assigned just above because this lookup reads
                // it.
                plugin = layoutModel.plugins.first {
                    it.id == pluginId
                }

                uiModel = plugin.outerLayoutSchema.layout.toBackground(
                    isDarkModeEnabled.get(),
                )
                val responseOptionsSource = uiModel.toResponseOptionsSource()
                // When the UI model yields no breakpoints, the previous viewableItems value is
                // kept.
                responseOptionsSource?.breakpoints?.let {
                    viewableItems = it
                }

                breakpoint = mapBreakpoints(plugin.outerLayoutSchema.layout.breakpoints)
                    .values
                    .toList()

                // The saved offer index is past the available slots, so move on instead of rendering
                if (currentOffer >= plugin.slots.size) {
                    setEvent(
                        event = UiEvent.NavigateToNextOffers(
                            breakpointIndex = null,
                            offerId = currentOffer
                        )
                    )
                } else {
                    emitCurrentViewState()
                }
            }
        }
    }
}
