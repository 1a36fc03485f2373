/*
 * Builds the featured-division data for the favorites screen from a featured-content result and
 * posts it. The value is also stored in the shared Ref, so the code holding that ref can read it
 * after collection ends.
 */
package com.valvirex.velmedex.presentation.home.profile.account.favorites

import com.valvirex.velmedex.domain.ams.model.AmsSupportedKeys
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.FeaturedModel
import com.valvirex.velmedex.presentation.home.buy.bag.viewmodel.EmptyBagViewModel
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class TopCategoriesCollector(
    private val amsDivisions: Ref.ObjectRef<EmptyBagViewModel.AmsDivisions?>,
    private val viewModel: FavoritesViewModel
) : FlowCollector<Result<FeaturedModel, Error>> {
    override suspend fun emit(result: Result<FeaturedModel, Error>) {
        when (result) {
            is Success -> {
                // Keeps at most the first six divisions. A null division list becomes an empty
                // list.
                val featuredItems = result.value.division?.take(6)
                // The subtext comes from the key-value pairs, or "" when the map or key is
                // missing.
                amsDivisions.element =
                    EmptyBagViewModel.AmsDivisions(
                        result.value.keyValuePairs?.get(AmsSupportedKeys.CERTONA_SPECIAL_PRODUCTS_SUBTEXT.key)
                            ?: "",
                        featuredItems ?: listOf()
                    )
                // On failure only onError is posted, and amsDivisions.element keeps its earlier
                // value.
                viewModel._topCategories.postValue(amsDivisions.element)
            }

            is Failure -> viewModel._onError.postValue(Unit)
        }
    }
}
