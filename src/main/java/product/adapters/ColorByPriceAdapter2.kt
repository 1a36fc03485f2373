/*
 * Shows product options grouped by price range in a RecyclerView and tells a sticky header helper
 * which rows may pin. Callers push a new list and gift-card flag through updateItems, which
 * ListAdapter diffs by price range before rebinding. The brand code and flag go to each
 * color-by-price holder when it is created, and the selection callback is passed straight through
 * to it.
 */
package product.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.plp.facet.StickyHeaderHelper
import app.pdp.options.ColorByPriceViewHolder
import app.pdp.options.StickyPriceViewHolder
import app.ui.extensions.applyThemeForBrand
import app.ui.extensions2.getInflater
import com.fullstory.FS
import com.valvirex.velmedex.databinding.ViewholderProductColorByPriceBinding
import com.valvirex.velmedex.databinding.ViewholderStickyPriceHeaderBinding
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ColorByPriceUIModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel

class ColorByPriceAdapter2(
    private var isGiftCard: Boolean,
    private val brandCode: String?,
    private val onSelectionCallback: (position: Int, colorByPrice: ProductOptionsUIModel) -> Unit
) : ListAdapter<ColorByPriceUIModel, RecyclerView.ViewHolder>(
    ColorByPriceDiffCallback()
), StickyHeaderHelper.StickyPositionListener {

    companion object {
        private const val VT_STICKY_HEADER = 1
        private const val VT_COLOR_BY_PRICE = 2
        private const val TAG_ERROR = "Error"
    }

    /**
     * Returns true only for an in-range row whose model is not an empty item; for a list of 3,
     * position 3 logs an error and returns false instead of throwing on the list lookup.
     */
    override fun shouldStick(itemPosition: Int): Boolean = if (itemPosition in currentList.indices) {
        !currentList[itemPosition].isEmptyItem
    } else {
        FS.log_e(TAG_ERROR, "Item position $itemPosition is out of bounds")
        false //We don't stick a non view
    }

    /**
     * The flag is stored before submitting so holders created for the new list receive it, while
     * holders already built keep the value they were constructed with.
     */
    fun updateItems(list: List<ColorByPriceUIModel>, isGiftCard: Boolean) {
        this.isGiftCard = isGiftCard

        submitList(list)
    }

    /**
     * Any position of zero or above maps to the color-by-price type; the sticky header type is
     * returned only for a negative position.
     */
    override fun getItemViewType(position: Int): Int =
        if (position >= 0) VT_COLOR_BY_PRICE else VT_STICKY_HEADER


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VT_STICKY_HEADER -> StickyPriceViewHolder(
                ViewholderStickyPriceHeaderBinding.inflate(
                    parent.getInflater(),
                    parent,
                    false
                )
            )
            VT_COLOR_BY_PRICE -> ColorByPriceViewHolder(
                binding = ViewholderProductColorByPriceBinding.inflate(
                    parent.getInflater(),
                    parent,
                    false
                ),
                isGiftCard = isGiftCard,
                onColorSelectionCallback = onSelectionCallback
            ).apply {
                // Applies the brand theme to the holder's view context only when a brand code is
                // present; with null the default theme stays.
                brandCode?.let { itemView.context.applyThemeForBrand(it) }
            }
            else -> throw IllegalArgumentException("This is not a valid view type for ProductColorByPriceAdapter")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ColorByPriceViewHolder -> holder.bind(getItem(position))
            is StickyPriceViewHolder -> holder.bind(getItem(position))
        }
    }

    class ColorByPriceDiffCallback : DiffUtil.ItemCallback<ColorByPriceUIModel>() {
        //In color by price adapter this method will compare the price range
        override fun areItemsTheSame(oldItem: ColorByPriceUIModel, newItem: ColorByPriceUIModel): Boolean = oldItem.priceRange == newItem.priceRange
        /**
         * Contents are compared with equals, so a change within the same price range rebinds the
         * row rather than moving or inserting it.
         */
        override fun areContentsTheSame(oldItem: ColorByPriceUIModel, newItem: ColorByPriceUIModel): Boolean = oldItem == newItem
    }
}
