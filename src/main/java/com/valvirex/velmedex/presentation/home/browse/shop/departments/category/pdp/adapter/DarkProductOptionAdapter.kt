/*
 * Lists product options with one layout and view holder for the whole list, chosen from the
 * AdapterType given at construction. getItemViewType turns the type into its ordinal,
 * onCreateViewHolder maps that ordinal back to a layout and holder, and onBindViewHolder
 * dispatches bind by holder class. Each list submission also updates longestWordSize for the pill
 * threshold check. Brand styling and the gift card flag are applied when holders are created, not
 * when they are bound.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.viewholder.CircleTextSelectionViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.viewholder.DarkModelSizeSelectionViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.viewholder.DarkPillTextSelectionViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.viewholder.DarkTextHeaderSelectionViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.viewholder.DarkTextSelectionViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.viewholder.ViewHolderDebounce
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import com.valvirex.velmedex.presentation.utils.extensions.applyStyleByBrand
import com.valvirex.common.ui.extensions.inflate

/**
 * Enum AdapterType selects the layout and view holder used for the items.
 * The pill types track [longestWordSize], the length of the longest item label.
 */
class DarkProductOptionAdapter(
    private val type: AdapterType,
    private val brandCode: String? = null,
    private var isGiftCard: Boolean,
    private val onSelectionCallback: (position: Int/*index of item selected*/, sizeIndiaSelected: String) -> Unit,
) : ListAdapter<ProductOptionsUIModel, RecyclerView.ViewHolder>(
    ProductOptionAdapterItemDiff()
) {

    companion object {
        /**
         * Used as the length of a null label, so items without a label never raise
         * longestWordSize.
         */
        private const val DEFAULT_LENGTH_FAIL_SAFE = 0
        /**
         * Lengths above this count as long: a longest label of 7 characters passes the check, and
         * one of 6 does not.
         */
        private const val UPPER_THRESHOLD_LENGTH = 6
    }

    /**
     * This value is only ever raised, never lowered, so it holds the longest label length seen
     * across every list submitted since the adapter was made.
     */
    private var longestWordSize = DEFAULT_LENGTH_FAIL_SAFE

    enum class PriceType{
        Group, Center
    }
    enum class AdapterState{
        NORMAL, SELECTED, OUT_OF_STOCK, SELECTED_OUT_OF_STOCK
    }
    /**
     * Each value's ordinal doubles as the RecyclerView view type, and both getItemViewType and
     * onCreateViewHolder map through ordinal.
     */
    enum class AdapterType {
        TextSelection,
        ModelSizeSelection,
        PillSelectionSize,
        PillSelectionInseam
    }

    override fun getItemViewType(position: Int): Int {
        // Whichever branch runs, the result equals type.ordinal, so all rows in one adapter share
        // a single view type; for example, PillSelectionInseam gives 3 and the inseam pill layout.
        return if (type == AdapterType.PillSelectionSize && isWordGreaterOrEqualThanUpThreshold()){
            AdapterType.PillSelectionSize.ordinal
        }else if(type == AdapterType.PillSelectionInseam && isWordGreaterOrEqualThanUpThreshold()){
            AdapterType.PillSelectionInseam.ordinal
        }else {
            type.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = when (viewType) {
            AdapterType.TextSelection.ordinal -> {
                val view = parent.inflate(R.layout.viewholder_dark_product_fit)
                DarkTextHeaderSelectionViewHolder(view, isGiftCard, onSelectionCallback)
            }
            AdapterType.ModelSizeSelection.ordinal -> {
                val view = parent.inflate(R.layout.dark_item_model_size)
                // The model size holder gets the callback wrapped in ViewHolderDebounce instead of
                // the raw lambda.
                DarkModelSizeSelectionViewHolder(view, ViewHolderDebounce(onSelectionCallback))
            }
            AdapterType.PillSelectionSize.ordinal -> {
                val view = parent.inflate(R.layout.viewholder_dark_product_selection_pill)
                DarkPillTextSelectionViewHolder(view, onSelectionCallback)
            }
            AdapterType.PillSelectionInseam.ordinal -> {
                val view = parent.inflate(R.layout.viewholder_dark_product_selection_pill_inseam)
                DarkPillTextSelectionViewHolder(view, onSelectionCallback)
            }
            else -> {
                val view = parent.inflate(R.layout.viewholder_dark_product_selection)
                DarkTextSelectionViewHolder(view, onSelectionCallback)
            }
        }
        // Brand styling is applied once for each created holder, to its view's context; with a
        // null brandCode nothing is applied.
        brandCode?.let { brand ->
            with(holder) {
                itemView.context.applyStyleByBrand(brand)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Dispatch is by the holder's class, so each holder type needs its own branch, and a
        // holder of any other class is left unbound.
        when(holder) {
            is DarkTextSelectionViewHolder -> holder.bind(item,itemCount)
            is DarkTextHeaderSelectionViewHolder -> holder.bind(item,itemCount)
            is DarkPillTextSelectionViewHolder -> holder.bind(item, itemCount)
            is DarkModelSizeSelectionViewHolder -> holder.bind(item, itemCount)
            is CircleTextSelectionViewHolder -> holder.bind(item,itemCount)
        }
    }

    override fun submitList(list: List<ProductOptionsUIModel>?) {
        // Recomputes the longest label from currentList once the new list has been committed.
        super.submitList(list) { setLongestWordSize() }
    }

    fun refreshListWithGiftCard(list: List<ProductOptionsUIModel>?, isGiftCard: Boolean) {
        submitList(list)
        setLongestWordSize()
        // isGiftCard is read only in onCreateViewHolder, so this value reaches only header holders
        // created afterwards.
        this.isGiftCard = isGiftCard

    }

    private fun setLongestWordSize(){
        // Takes the maximum label length over the list; for example, labels S, XL and XXLarge
        // raise the value to 7 unless it is already higher.
        currentList.forEach {
            val actualWordSize = it.label?.length ?: DEFAULT_LENGTH_FAIL_SAFE
            if (actualWordSize > longestWordSize) longestWordSize = actualWordSize
        }
    }

    private fun isWordGreaterOrEqualThanUpThreshold() = longestWordSize > UPPER_THRESHOLD_LENGTH

    /**
     * Items match on id and their contents on the model's equals, so a changed label on the same
     * id rebinds in place instead of being replaced.
     */
    class ProductOptionAdapterItemDiff : DiffUtil.ItemCallback<ProductOptionsUIModel>() {

        override fun areItemsTheSame(oldItem: ProductOptionsUIModel, newItem: ProductOptionsUIModel) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: ProductOptionsUIModel, newItem: ProductOptionsUIModel) =
            oldItem == newItem
    }
}
