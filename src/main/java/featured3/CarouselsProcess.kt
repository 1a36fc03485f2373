/*
 * Reads the product carousel configs, then fetches the products for those configs, returning the
 * results keyed by integer.
 */
package featured3

import com.valvirex.velmedex.domain.home.browse.search.model.ProductListModel

internal suspend fun FeaturedViewModel.carouselsProcess(): Map<Int, ProductListModel> {
    val carouselConfigs = getProductCarouselConfigs()
    return fetchProductCarouselsFor(carouselConfigs)
}
