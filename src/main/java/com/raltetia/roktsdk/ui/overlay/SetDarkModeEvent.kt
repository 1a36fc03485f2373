/*
 * Asks the view model to load the saved layout for the given dark mode setting.
 */
package com.raltetia.roktsdk.ui.overlay

import com.raltetia.core.ui.UiEvent as BaseEvent
import com.raltetia.roktsdk.ui.RoktViewModel

internal suspend fun setDarkModeEvent(
    viewModel: RoktViewModel,
    isDarkModeEnabled: Boolean,
) {
    viewModel.setEvent(BaseEvent.LoadSavedLayout(isDarkModeEnabled))
}
