/*
 * Shows a product's option choices (colors, fits, model sizes and size labels) as RecyclerView
 * rows built from ProductOptionsUIModel items, and passes each tap to onSelectionCallback. The
 * constructor's type sets one layout for the whole list, except that getItemViewType turns short
 * pill labels into the circular text layout. onCreateViewHolder maps the view type's ordinal to a
 * holder class and layout, then applies the brand style when brandCode is set. onBindViewHolder
 * picks the bind call by holder class, and the nested DiffUtil callback lets submitList update
 * only the rows that changed.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.framework.utils.getBrandFromCode
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.viewholder.CircleTextSelectionViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.viewholder.ColorSelectionViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.viewholder.ModelSizeSelectionViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.viewholder.PillTextSelectionViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.viewholder.TextSelectionViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.viewholder.ViewHolderDebounce
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import com.valvirex.velmedex.presentation.utils.extensions.applyStyleByBrand
import com.valvirex.common.ui.extensions.inflate

class ProductOptionAdapter(
    private val type: AdapterType,
    private val brandCode: String? = null,
    private val showGreyBox: Boolean = false,
    private val onSelectionCallback: (Int, String) -> Unit
) : ListAdapter<ProductOptionsUIModel, RecyclerView.ViewHolder>(ProductOptionAdapterItemDiff()) {

    /**
     * The view type is an AdapterType ordinal. For example, with PillSelection and showGreyBox
     * false, the label "XS" has length 2, which is at most THRESHOLD_LENGTH, so the row gets
     * RoundedTextSelection (ordinal 4) and the circle layout, while "XXL" keeps the pill layout. A
     * null label counts as length 0, so it also gets the circle.
     */
    override fun getItemViewType(position: Int): Int {
        return if (type == AdapterType.PillSelection &&
            isWordSmallerOrEqualThanThreshold(getItem(position).label) &&
            !showGreyBox
        ) {
            AdapterType.RoundedTextSelection.ordinal
        } else {
            type.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // RoundedTextSelection has no branch of its own, so it reaches else and gets the circle
        // layout.
        val holder = when (viewType) {
            AdapterType.RoundedColorSelection.ordinal -> {
                // The last argument is true only when brandCode resolves to Old Navy.
                ColorSelectionViewHolder(
                    parent.inflate(R.layout.viewholder_product_color_pattern_circle),
                    onSelectionCallback,
                    getBrandFromCode(brandCode) == Brand.OldNavy
                )
            }
            AdapterType.TextSelection.ordinal -> {
                TextSelectionViewHolder(
                    parent.inflate(R.layout.viewholder_product_fit),
                    onSelectionCallback
                )
            }
            // Only this holder receives the callback wrapped in ViewHolderDebounce instead of the
            // raw lambda.
            AdapterType.ModelSizeSelection.ordinal -> {
                ModelSizeSelectionViewHolder(
                    parent.inflate(R.layout.item_model_size),
                    ViewHolderDebounce(onSelectionCallback)
                )
            }
            AdapterType.PillSelection.ordinal -> {
                PillTextSelectionViewHolder(
                    parent.inflate(R.layout.viewholder_product_selection_pill),
                    onSelectionCallback
                )
            }
            else -> {
                CircleTextSelectionViewHolder(
                    parent.inflate(R.layout.viewholder_product_selection_circle),
                    onSelectionCallback
                )
            }
        }

        // The brand style is applied to the new holder's context once, at creation, and is not
        // applied again on bind.
        brandCode?.let {
            holder.itemView.context.applyStyleByBrand(it)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Every holder receives the item and itemCount, but only the text and pill holders also
        // receive showGreyBox.
        when (holder) {
            is ColorSelectionViewHolder -> holder.bind(item, itemCount)
            is TextSelectionViewHolder -> holder.bind(item, itemCount, showGreyBox)
            is PillTextSelectionViewHolder -> holder.bind(item, itemCount, showGreyBox)
            is CircleTextSelectionViewHolder -> holder.bind(item, itemCount)
            is ModelSizeSelectionViewHolder -> holder.bind(item, itemCount)
        }
    }

    private fun isWordSmallerOrEqualThanThreshold(word: String?) = (word?.length ?: DEFAULT_LENGTH_FAIL_SAFE) <= THRESHOLD_LENGTH

    /**
     * Looks up the item by its id in the current list and returns -1 when no item matches.
     */
    fun getPositionForColorId(colorId: String) =
        currentList.indexOfFirst { it.id == colorId }

    /**
     * Items count as the same row when their ids match, and they are rebound only when == between
     * the old and new model is false.
     */
    class ProductOptionAdapterItemDiff : DiffUtil.ItemCallback<ProductOptionsUIModel>() {

        override fun areItemsTheSame(
            oldItem: ProductOptionsUIModel,
            newItem: ProductOptionsUIModel
        ):
                Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: ProductOptionsUIModel,
            newItem: ProductOptionsUIModel
        ):
                Boolean = oldItem == newItem
    }

    /**
     * isSelected is true for both SELECTED and SELECTED_OUT_OF_STOCK.
     */
    enum class AdapterState {
        NORMAL, SELECTED, OUT_OF_STOCK, SELECTED_OUT_OF_STOCK;

        fun isSelected() = setOf(SELECTED, SELECTED_OUT_OF_STOCK).contains(this)
    }

    /**
     * Ordinals double as view type ids in getItemViewType and onCreateViewHolder, so reordering
     * the constants changes the ids in both places at once.
     */
    enum class AdapterType {
        RoundedColorSelection, TextSelection, ModelSizeSelection, PillSelection, RoundedTextSelection
    }

    companion object {
        /**
         * A null label falls back to this length, which is at most the threshold, so it counts as
         * short.
         */
        private const val DEFAULT_LENGTH_FAIL_SAFE = 0
        private const val THRESHOLD_LENGTH = 2
    }
}
