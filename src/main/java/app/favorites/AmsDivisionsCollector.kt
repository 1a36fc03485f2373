/*
 * Collects featured-division results: a success is trimmed to at most six divisions plus a subtext
 * and published through featuredDivisionsData, while any other result posts Unit to
 * loadFailedData. The built value is also stored in divisionsRef so the caller can read it after
 * collection.
 */
package app.favorites

import app.result.AuthError
import app.result.Result2
import app.result.Success
import com.valvirex.velmedex.domain.ams.model.AmsSupportedKeys
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.FeaturedModel
import com.valvirex.velmedex.presentation.home.buy.bag.viewmodel.EmptyBagViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class AmsDivisionsCollector<T>(
    private val divisionsRef: Ref.ObjectRef<EmptyBagViewModel.AmsDivisions?>,
    private val viewModel: FavoritesViewModel
) : FlowCollector<Result2<FeaturedModel, AuthError>> {
    override suspend fun emit(value: Result2<FeaturedModel, AuthError>) {
        when (value) {
            is Success -> {
                val divisions = value.value
                // A null division list gives an empty list; e.g. nine divisions keep only the
                // first six.
                val topDivisions = divisions.division?.let { it.take(6) } ?: emptyList()
                val subTextKey = AmsSupportedKeys.CERTONA_SPECIAL_PRODUCTS_SUBTEXT.key
                val subText = divisions.keyValuePairs?.get(subTextKey) ?: ""
                divisionsRef.element = EmptyBagViewModel.AmsDivisions(subText, topDivisions)
                viewModel.featuredDivisionsData.postValue(divisionsRef.element)
            }

            else -> {
                viewModel.loadFailedData.postValue(Unit)
            }
        }
    }
}
