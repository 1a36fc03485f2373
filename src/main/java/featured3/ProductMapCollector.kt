/*
 * Tags each emitted product list with its carousel's name, category id, price flag and position,
 * then stores it in a shared map under that position. Each collector is bound to one index, so a
 * later emission replaces the earlier entry for it.
 */
package featured3

import com.valvirex.velmedex.domain.home.browse.search.model.ProductListModel
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Discover
import kotlinx.coroutines.flow.FlowCollector

private class ProductMapCollector(
    map: MutableMap<Int, ProductListModel>,
    index: Int,
    carouselName: String,
    carouselId: String,
    carouselConfig: Discover
) : FlowCollector<ProductListModel> {
    private var map: MutableMap<Int, ProductListModel>? = null
    private var index: Int = 0
    private var carouselName: String? = null
    private var carouselId: String? = null
    private var carouselConfig: Discover? = null

    init {

        this.map = map
        this.index = index
        this.carouselName = carouselName
        this.carouselId = carouselId
        this.carouselConfig = carouselConfig
    }

    override suspend fun emit(value: ProductListModel) {
        value.carouselName = carouselName!!
        value.carouselCategoryId = carouselId!!
        // A null showPrice in the carousel config is treated as false.
        value.showPrice = carouselConfig!!.showPrice ?: false
        value.carouselIndex = index
        // The caller owns the map and this collector changes it in place, so the caller sees the
        // entry under this carousel's index.
        map!!.put(index, value)
    }
}
