/*
 * Sets loadingState to true before the lean-favorites flow runs, only when showLoading is set; the
 * collector argument is not used.
 */
package app.favorites

import app.result.AuthError
import app.result.Result2
import com.google.gson.JsonArray
import kotlinx.coroutines.flow.FlowCollector

internal class LeanFavoritesLoadingStart(
    private val showLoading: Boolean,
    private val viewModel: FavoritesViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Result2<JsonArray, AuthError>>) {
        if (showLoading) {
            viewModel.loadingState.value = true
        }
    }
}
