/*
 * Hides the loader when the lean favorites flow throws. Only displayLoader decides whether
 * anything happens, and neither the collector nor the exception is read.
 */
package com.valvirex.velmedex.presentation.home.profile.account.favorites

import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.google.gson.JsonArray
import kotlinx.coroutines.flow.FlowCollector

internal class LeanFavoritesErrorAction(
        private val displayLoader: Boolean,
        private val viewModel: FavoritesViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Result<JsonArray, Error>>, e: Throwable?) {
        if (displayLoader) {
            viewModel._onDisplayLoader.value = false
        }
    }
}
