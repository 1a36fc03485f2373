/*
 * Shows the bag's North Star product cards in a RecyclerView and chooses a standard card or a
 * left-aligned card for each item. getItemViewType maps each item's subtype to a view type.
 * onCreateViewHolder builds the matching holder with the constructor's click callbacks.
 * onBindViewHolder then casts the holder back and binds the item. List updates go through
 * ListAdapter, which diffs the old and new lists with DiffCallback.
 */
package app.mybag2

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.mybag.ui.LeftAlignedProductCardViewHolder
import app.mybag.ui.NorthStarProductCardViewHolder
import app.ui.extensions2.getInflater

import com.valvirex.velmedex.databinding.ItemNorthStarLeftAlignedProductCardBinding
import com.valvirex.velmedex.databinding.ItemNorthStarProductCardBinding
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.ProductCardMenuOptionsUIMapper
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel

/**
 * The callbacks are stored and passed into each new view holder; the nullable ones are forwarded
 * as they are, so each holder decides what a null means.
 */
internal class MyBagNorthStarAdapter(
    private val onProductCardPopUpMenuClick: (
        view: View,
        item: MyBagUIModel.MyBagUIProductItem,
        optionMenu: List<ProductCardMenuOptionsUIMapper.ProductCardMenuOption>,
    ) -> Unit,
    private val onSavingClick: (view: View, url: String) -> Unit,
    private val onItemQtyClick: ((item: MyBagUIModel.MyBagUIProductItem) -> Unit)?,
    private val onAddOrEditPromoClick: () -> Unit,
    private val onItemClick: (MyBagUIModel.MyBagUIProductItem) -> Unit,
    private val onInfoActionClicked: (() -> Unit)?,
    private val onSavingsLeftAlignedClick: ((MyBagUIModel.MyBagShippingNorthStarLeftAlignedProductCardItem.SavingLeftAligned) -> Unit)?,
) : ListAdapter<MyBagUIModel.ProductsItemsGeneralNorthStar, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; they must
     * stay distinct from each other.
     */
    private companion object {
        const val PRODUCT_TYPE_NS = 0
        const val PRODUCT_TYPE_NS_LEFT_ALIGN = 1
    }

    override fun getItemCount() = currentList.size

    /**
     * The when has no else branch, so these two subtypes cover every
     * ProductsItemsGeneralNorthStar; adding a subtype makes this fail to compile until a branch is
     * added.
     */
    override fun getItemViewType(position: Int): Int =
        when (currentList[position]) {
            is MyBagUIModel.MyBagShippingNorthStarProductCardItem -> PRODUCT_TYPE_NS
            is MyBagUIModel.MyBagShippingNorthStarLeftAlignedProductCardItem -> PRODUCT_TYPE_NS_LEFT_ALIGN
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because onCreateViewHolder built the holder from this same item's view
        // type; a mismatch would throw ClassCastException.
        when (val item = currentList[position]) {
            is MyBagUIModel.MyBagShippingNorthStarProductCardItem -> {
                holder as NorthStarProductCardViewHolder
                holder.bind(item)
            }
            is MyBagUIModel.MyBagShippingNorthStarLeftAlignedProductCardItem -> {
                holder as LeftAlignedProductCardViewHolder
                holder.bind(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = getInflater(parent)
        return when (viewType) {
            PRODUCT_TYPE_NS -> NorthStarProductCardViewHolder(
                itemBinding = ItemNorthStarProductCardBinding.inflate(inflater, parent, false),
                productCardPopUpMenuClick = onProductCardPopUpMenuClick,
                savingClick = onSavingClick,
                itemQtyClick = onItemQtyClick,
                addOrEditPromoClick = onAddOrEditPromoClick,
                itemClick = onItemClick,
                infoActionClicked = onInfoActionClicked
            )
            // The left-aligned holder takes its own savings callback instead of onSavingClick and
            // gets no promo callback.
            PRODUCT_TYPE_NS_LEFT_ALIGN -> LeftAlignedProductCardViewHolder(
                itemBinding = ItemNorthStarLeftAlignedProductCardBinding.inflate(inflater, parent, false),
                productCardPopUpMenuClick = onProductCardPopUpMenuClick,
                itemQtyClick = onItemQtyClick,
                itemClick = onItemClick,
                onInfoActionClicked = onInfoActionClicked,
                savingsClick = onSavingsLeftAlignedClick,
            )
            else -> throw IllegalArgumentException("${MyBagNorthStarAdapter::class.java.name} view type #$viewType not supported")
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<MyBagUIModel.ProductsItemsGeneralNorthStar>() {
        /**
         * Two items count as the same entry when their hash codes match; areContentsTheSame then
         * uses equals to decide whether the row must be rebound.
         */
        override fun areItemsTheSame(
            oldItem: MyBagUIModel.ProductsItemsGeneralNorthStar,
            newItem: MyBagUIModel.ProductsItemsGeneralNorthStar,
        ) = oldItem.hashCode() == newItem.hashCode()

        override fun areContentsTheSame(
            oldItem: MyBagUIModel.ProductsItemsGeneralNorthStar,
            newItem: MyBagUIModel.ProductsItemsGeneralNorthStar,
        ) = oldItem == newItem
    }
}
