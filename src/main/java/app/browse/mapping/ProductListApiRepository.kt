/*
 * Turns raw parameter strings into a query map, adds deviceId and ignoreInventory, and calls the
 * products search endpoint with a fixed category-search header. The paged method also sends limit
 * and page, and both methods hand the resulting call to makeCall from BaseApiService.
 */
package app.browse.mapping

import com.valvirex.velmedex.domain.home.browse.search.model.ProductListModel
import com.valvirex.velmedex.framework.shared.BaseApiService
import ek0.f1
import sn.PreviewInventoryAwarePreferences
import app.result.AuthError
import app.result.Result2
import uj.UuidProvider

internal class ProductListApiRepository(
    private val productsService: ProductsService,
    private val uniqueIdentifierProvider: UuidProvider,
    private val previewInventoryAwarePreferences: PreviewInventoryAwarePreferences,
) : BaseApiService() {
    private val categorySearchHeaders get() = mapOf("x-category-search" to "v2")

    /**
     * Each string is split on "&" and the pieces go through f1. Each remaining entry is then split
     * on "=", taking the first segment as key and the last as value, so "a=b=c" becomes a to c and
     * an entry with no "=" maps to itself. Later duplicate keys overwrite earlier ones.
     */
    private fun toQueryMap(params: List<String>) = params
        .flatMap { it.split("&").f1() }
        .associate { it.split("=").first() to it.split("=").last() }.toMutableMap()

    private val deviceId get() = uniqueIdentifierProvider.getUniqueIdentifier()

    suspend fun fetchPagedProducts(
        urlParams: List<String>,
        loadSize: Int,
        pageNumber: Int,
        xapiDate: String
    ): Result2<ProductListModel, AuthError> {
        // Added after parsing, so these two keys replace any deviceId or ignoreInventory already
        // passed in urlParams.
        val queryMap = toQueryMap(urlParams).apply {
            put("deviceId", deviceId)
            put("ignoreInventory", previewInventoryAwarePreferences.shouldIgnoreInventory().toString())
        }

        return productsService.getPagedProductsByParams(
            queryMap,
            loadSize,
            pageNumber,
            categorySearchHeaders,
        ).makeCall()
    }

    fun fetchProducts(
        params: List<String>,
        xapiDate: String
    ): Result2<ProductListModel, AuthError> {
        val queryMap = toQueryMap(params).apply {
            put("deviceId", deviceId)
            put("ignoreInventory", previewInventoryAwarePreferences.shouldIgnoreInventory().toString())
        }

        return productsService.getProductsByParams(
            queryMap,
            categorySearchHeaders,
        ).makeCall()
    }
}
