/*
 * Sets loadingState to true at the start of a remove-favorite flow, only when showLoading is set;
 * the collector argument is unused.
 */
package app.favorites

import app.result.AuthError
import app.result.Result2
import kotlinx.coroutines.flow.FlowCollector

internal class RemoveFavoriteLoadingCoroutine(
    private val showLoading: Boolean,
    private val viewModel: FavoritesViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Result2<Unit, AuthError>>) {
        if (showLoading) {
            viewModel.loadingState.value = true
        }
    }
}
