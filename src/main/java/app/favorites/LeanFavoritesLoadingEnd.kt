/*
 * Sets loadingState to false after the lean-favorites flow ends, only when showLoading is set; the
 * collector and the cause e are ignored, so an error also ends loading.
 */
package app.favorites

import app.result.AuthError
import app.result.Result2
import com.google.gson.JsonArray
import kotlinx.coroutines.flow.FlowCollector

internal class LeanFavoritesLoadingEnd(
    private val showLoading: Boolean,
    private val viewModel: FavoritesViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Result2<JsonArray, AuthError>>, e: Throwable?) {
        if (showLoading) {
            viewModel.loadingState.value = false
        }
    }
}
