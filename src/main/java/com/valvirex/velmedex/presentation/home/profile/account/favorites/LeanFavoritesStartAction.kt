/*
 * Shows the loader when the lean favorites flow starts, if displayLoader is set.
 */
package com.valvirex.velmedex.presentation.home.profile.account.favorites

import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.google.gson.JsonArray
import kotlinx.coroutines.flow.FlowCollector

internal class LeanFavoritesStartAction(
    private val displayLoader: Boolean,
    private val viewModel: FavoritesViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Result<JsonArray, Error>>) {
        // Nothing is emitted to the collector, so this only changes the loader state.
        if (displayLoader) {
            viewModel._onDisplayLoader.value = true
        }
    }
}
