/*
 * Suspends while fetching the store that matches the given brand's code through the view model's
 * store use case, returning it unchanged.
 */
package featured3

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.domain.home.shared.account.store.model.Store
import kotlinx.coroutines.CoroutineScope

internal class StoreLoadCoroutine(
    private val viewModel: FeaturedViewModel,
    private val brand: Brand
) {
    suspend fun invoke(scope: CoroutineScope): Store =
        viewModel.getStoreUseCase().fetchStoreByBrandCode(brand.brandCode)
}
