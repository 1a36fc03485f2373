/*
 * Asks the view model to load a layout, choosing between a fresh experience and a saved one.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.core.ui.UiEvent

internal fun sendLayoutEvent(
    viewModel: RoktViewModel,
    pluginId: String?,
    location: String?,
    isDarkModeEnabled: Boolean,
) {
    // Only a null pluginId uses location. Any non-null pluginId loads the saved layout and ignores
    // location.
    if (pluginId == null) {
        viewModel.setEvent(
            UiEvent.LoadLayoutExperience(
                currentLocation = location.orEmpty(),
                isDarkModeEnabled = isDarkModeEnabled,
            ),
        )
    } else {
        viewModel.setEvent(UiEvent.LoadSavedLayout(isDarkModeEnabled = isDarkModeEnabled))
    }
}
