/*
 * Shows an out-of-stock section as a nested list. The holder owns one inner product card adapter,
 * attaches it to its own RecyclerView once at construction, and gives it the section's items on
 * each bind. All four click callbacks go straight to the inner adapter, so clicks on nested cards
 * reach the outer caller unchanged.
 */
package app.mybag.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.mybag2.MyBagShippingProductCardAdapter
import com.valvirex.velmedex.databinding.ItemNorthStarOutOfStockSectionBinding
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.ProductCardMenuOptionsUIMapper
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel

internal class OutOfStockViewHolder(
    binding: ItemNorthStarOutOfStockSectionBinding,
    private val onProductCardPopUpMenuClick: ((View, MyBagUIModel.MyBagShippingNorthStarProductCardItem, List<ProductCardMenuOptionsUIMapper.ProductCardMenuOption>) -> Unit),
    private val onProductClick: ((MyBagUIModel.MyBagUIProductItem) -> Unit),
    private val onShopSimilarClick: ((MyBagUIModel.MyBagShippingNorthStarProductCardItem) -> Unit),
    private val onSaveForLaterClick: (MyBagUIModel.MyBagUIProductItem) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Although it is lazy, the adapter is created at construction because the init block reads it.
     */
    private val adapter: MyBagShippingProductCardAdapter by lazy {
        MyBagShippingProductCardAdapter(
            onProductCardPopUpMenuClick,
            onProductClick,
            onShopSimilarClick,
            onSaveForLaterClick
        )
    }

    init {
        binding.rvOosItems.adapter = adapter
    }

    fun submitItems(item: MyBagUIModel.MyBagNorthStarOutOfStockItem) {
        adapter.submitList(item.items)
    }
}
