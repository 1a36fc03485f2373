/*
 * Shows one carousel section as a header text above a nested RecyclerView. Its adapter is created
 * once per holder and reused across binds. Each bind replaces the adapter's items, and the product
 * and favorite callbacks pass through to every inner tile.
 */
package app.orderconfirmation.adapter

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemOrderConfirmationCarouselBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item
import orderconfirmation.OrderConfirmationItem2.CarouselItem
import orderconfirmation3.CarouselAdapter

internal class CarouselListViewHolder(
    private val binding: ItemOrderConfirmationCarouselBinding,
    onProductClick: (productId: String, productSource: String,) -> Unit,
    onFavoriteClick: (productItem: Item, productSource: String,) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    private val itemAdapter = CarouselAdapter(onProductClick, onFavoriteClick)

    init {
        binding.recyclerRenneMexSection.adapter = itemAdapter
    }

    fun bind(item: CarouselItem) {
        itemAdapter.setItems(item.items)
        binding.tvCarouselText.text = item.header
    }
}
