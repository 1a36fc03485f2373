/*
 * Handles the lean-favorites response: a success is reduced to a list of customer-choice prefixes,
 * tracked for analytics and set on favoritesLiveData. A failure uses the view model's logged-in
 * flag as a one-shot retry guard, sending authentication errors to the session handler with a
 * LeanFavoritesRetry and re-requesting directly for other errors.
 */
package app.favorites

import com.valvirex.velmedex.framework.utils.Brand
import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.convertToLeanFavorites
import com.google.gson.JsonArray
import kotlinx.coroutines.flow.FlowCollector

internal class LeanFavoritesCollector<T>(
    private val viewModel: FavoritesViewModel,
    private val source: String,
    private val brand: Brand,
    private val showLoading: Boolean
) : FlowCollector<Result2<JsonArray, AuthError>> {
    override suspend fun emit(value: Result2<JsonArray, AuthError>) {
        when (value) {
            is Success -> {
                val jsonArray = value.value.asJsonArray
                val lean = convertToLeanFavorites(jsonArray).leanFavorites.map { item ->
                    val v1 = item.customerChoice ?: ""
                    val v2 = item.customerChoice ?: ""
                    // Because missingDelimiterValue is the same string, a choice without "-" is
                    // kept whole: "AB12-3" gives "AB12", "AB12" stays "AB12", and null gives an
                    // empty string.
                    v1.substringBefore("-", v2)
                }
                // Clearing the flag after a success lets the next failure retry again.
                viewModel.setLoggedIn(false)
                viewModel.favoritesAnalytics.trackLeanFavorites(lean, source)
                viewModel.favoritesLiveData.value = lean
            }

            is Failure -> {
                // Retry once; a second consecutive failure only resets the flag
                if (!viewModel.isLoggedInFlag) {
                    viewModel.setLoggedIn(true)
                    val reason = value.reason
                    if (reason is AuthError.AuthenticationNeeded) {
                        viewModel.handleSessionErrorWrapper(
                            reason,
                            LeanFavoritesRetry(viewModel, brand, source, showLoading)
                        )
                    } else {
                        viewModel.getLeanFavorites(brand, source, showLoading)
                        viewModel.loadFailedData.postValue(Unit)
                    }
                } else {
                    viewModel.setLoggedIn(false)
                }
            }
        }
    }
}
