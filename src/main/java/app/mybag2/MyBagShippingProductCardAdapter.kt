/*
 * Shows the bag's shipping product cards in a RecyclerView, inflating one card layout per item and
 * giving each holder the four click callbacks from the constructor. Submitted lists are diffed
 * through ProductCardDiffCallback, and each bind reads its item from currentList by position.
 */
package app.mybag2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.valvirex.velmedex.databinding.ItemNorthStarOutOfStockBinding
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.ProductCardMenuOptionsUIMapper
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.common.ui.extensions.getInflater
import app.mybag.viewholder.MyBagNorthStarProductViewHolder

class MyBagShippingProductCardAdapter(
    private val onProductCardPopUpMenuClick: (anchoredView: View, shippingProductCartItem: MyBagUIModel.MyBagShippingNorthStarProductCardItem,
                                              moreOptions: List<ProductCardMenuOptionsUIMapper.ProductCardMenuOption>) -> Unit,
    private val onProductClick: (item: MyBagUIModel.MyBagUIProductItem) -> Unit,
    private val onShopSimilarClick: (shippingProductCartItem: MyBagUIModel.MyBagShippingNorthStarProductCardItem) -> Unit,
    private val onSaveForLaterClick: (item: MyBagUIModel.MyBagUIProductItem) -> Unit,
) : ListAdapter<MyBagUIModel.MyBagShippingNorthStarProductCardItem, MyBagNorthStarProductViewHolder>(
    ProductCardDiffCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyBagNorthStarProductViewHolder {
        val binding = ItemNorthStarOutOfStockBinding
            .inflate(parent.getInflater(), parent, false)
        // Callbacks are fixed when the holder is created, so a recycled holder keeps the same
        // lambdas and bind only supplies new data.
        return MyBagNorthStarProductViewHolder(binding, onProductCardPopUpMenuClick, onProductClick, onShopSimilarClick, onSaveForLaterClick)
    }

    override fun onBindViewHolder(holder: MyBagNorthStarProductViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    /**
     * Counts from currentList, the same list onBindViewHolder indexes, so every bound position has
     * an item.
     */
    override fun getItemCount(): Int = currentList.size

    private class ProductCardDiffCallback : DiffUtil.ItemCallback<MyBagUIModel.MyBagShippingNorthStarProductCardItem>() {

        override fun areItemsTheSame(
            oldItem: MyBagUIModel.MyBagShippingNorthStarProductCardItem,
            newItem: MyBagUIModel.MyBagShippingNorthStarProductCardItem
        ): Boolean {
            // Identity is decided by hashCode, so any change that alters an item's hash makes
            // DiffUtil report a removal plus an insertion instead of an in-place change.
            return oldItem.hashCode() == newItem.hashCode()
        }

        override fun areContentsTheSame(
            oldItem: MyBagUIModel.MyBagShippingNorthStarProductCardItem,
            newItem: MyBagUIModel.MyBagShippingNorthStarProductCardItem
        ): Boolean {
            // Only reached for pairs that areItemsTheSame matched; the item's equals decides
            // whether the row is rebound.
            return oldItem == newItem
        }
    }
}
