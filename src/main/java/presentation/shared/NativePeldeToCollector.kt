/*
 * Collects featured-content results for NativePeldeToSharedViewModel, converting each successful
 * peldeTo list into parcelables with the view model's mapper and writing the array into its
 * LiveData.
 */
package presentation.shared

import app.result.AuthError
import app.result.Result2
import app.result.Success
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.FeaturedModel
import kotlinx.coroutines.flow.FlowCollector

internal class NativePeldeToCollector(
    private val viewModel: NativePeldeToSharedViewModel
) : FlowCollector<Result2<FeaturedModel, AuthError>> {

    /**
     * Only Success updates the drawer; any other result, or a null peldeTo, keeps the last
     * published array.
     */
    override suspend fun emit(value: Result2<FeaturedModel, AuthError>) {
        when (value) {
            is Success -> {
                // Null entries are dropped before mapping, so the array only holds mapped items;
                // an empty list still publishes an empty array.
                value.value.peldeTo?.let { discovers ->
                    viewModel.peldeToLiveData.value =
                        discovers.mapNotNull { it?.let { viewModel.discoverParcelableMapper.toDiscoverParcelable(it) } }.toTypedArray()
                }
            }
            else -> {}
        }
    }
}
