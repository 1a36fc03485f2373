/*
 * Contract for loading products from parameter strings. One call returns a Flow of results, and
 * the other returns a single page for a given load size and page number; both report failures as
 * AuthError.
 */
package app.browse.mapping

import com.valvirex.velmedex.domain.home.browse.search.model.ProductListModel
import kotlinx.coroutines.flow.Flow
import app.result.AuthError
import app.result.Result2

interface ProductListRepository {
    fun getProductsByParams(
        params: List<String>,
        shouldAddByRate: Boolean,
        xapiDate: String
    ): Flow<Result2<ProductListModel, AuthError>>

    suspend fun getPagedProductsByParams(
        urlParams: List<String>,
        loadSize: Int,
        pageNumber: Int,
        shouldAddByRate: Boolean,
        xapiDate: String
    ): Result2<ProductListModel, AuthError>
}
