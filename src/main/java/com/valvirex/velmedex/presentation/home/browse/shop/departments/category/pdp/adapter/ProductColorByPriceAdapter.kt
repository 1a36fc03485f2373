/*
 * Lists product colors grouped by price range and implements the sticky-header interface that
 * StickyHeaderItemDecoration queries. Each row is a ColorByPriceUIModel. Content holders are built
 * with the gift-card flag and, when one is given, the brand style, and selections flow back
 * through onSelectionCallback. refreshListWithGiftCard updates the flag and submits a new list in
 * one step. The flag is read only when holders are created, so holders that already exist keep the
 * value they were built with.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.valvirex.velmedex.databinding.ViewholderProductColorByPriceBinding
import com.valvirex.velmedex.databinding.ViewholderStickyPriceHeaderBinding
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.viewholder.ProductColorByPriceViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.viewholder.StickyPriceViewHolder
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ColorByPriceUIModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import com.valvirex.velmedex.presentation.utils.adapter.StickyHeaderItemDecoration
import com.valvirex.velmedex.presentation.utils.extensions.applyStyleByBrand
import com.valvirex.common.ui.extensions.getInflater
import com.newrelic.agent.android.instrumentation.LogInstrumentation

/**
 * brandCode defaults to null, and in that case no brand style is applied to new holders.
 */
class ProductColorByPriceAdapter(
    private var isGiftCard: Boolean,
    private val brandCode: String? = null,
    private val onSelectionCallback: (position: Int, data: ProductOptionsUIModel) -> Unit
) : ListAdapter<ColorByPriceUIModel, RecyclerView.ViewHolder>(ProductColorByPriceAdapterItemDiff()), StickyHeaderItemDecoration.StickyHeaderInterface {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType comes from getItemViewType below, and each type id maps to one holder class.
        // onBindViewHolder dispatches on the holder's class, not on the type id.
        return when (viewType) {
            TYPE_HEADER -> {
                StickyPriceViewHolder(
                    ViewholderStickyPriceHeaderBinding.inflate(
                        parent.getInflater(),
                        parent,
                        false
                    )
                )
            }

            TYPE_CONTENT -> {
                return ProductColorByPriceViewHolder(
                    binding = ViewholderProductColorByPriceBinding.inflate(parent.getInflater(), parent, false),
                    isGiftCard = isGiftCard,
                    onColorSelectionCallback = onSelectionCallback
                ).apply {
                    // applyStyleByBrand runs on the holder view's context only when brandCode is
                    // non-null. It runs before the holder is returned.
                    brandCode?.let { itemView.context.applyStyleByBrand(it) }
                }
            }

            else -> {
                // Reached only for a type id other than TYPE_HEADER (1) or TYPE_CONTENT (2).
                throw IllegalArgumentException("This is not a valid view type for ProductColorByPriceAdapter")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both holder kinds receive the full ColorByPriceUIModel at that position. Any other
        // holder class is left unbound.
        when (holder) {
            is ProductColorByPriceViewHolder -> holder.bind(currentList[position])
            is StickyPriceViewHolder -> holder.bind(currentList[position])
        }
    }

    /**
     * The flag is assigned before submitList, so holders created for the new list pick it up. The
     * diff against the old list runs through ProductColorByPriceAdapterItemDiff.
     */
    fun refreshListWithGiftCard(list: MutableList<ColorByPriceUIModel>, isGiftCard: Boolean) {
        this.isGiftCard = isGiftCard
        submitList(list)
    }

    /**
     * A position counts as a header when its model's isEmptyItem is false. Positions are
     * bounds-checked before getItem. For example, position 5 in a 3-item list is logged through
     * the New Relic log wrapper and reported as not a header, so no exception is thrown.
     */
    override fun isHeader(itemPosition: Int): Boolean {
        return if (itemPosition in currentList.indices) {
            !getItem(itemPosition).isEmptyItem
        } else {
            LogInstrumentation.e("Error", "Item position $itemPosition is out of bounds")
            false
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position >= 0) TYPE_CONTENT else TYPE_HEADER
    }
    companion object {
        const val TYPE_HEADER = 1
        const val TYPE_CONTENT = 2
    }
    /**
     * Rows are matched by priceRange, so two rows with the same range are treated as the same row
     * for move animations. Any other difference that equals detects causes a rebind.
     */
    class ProductColorByPriceAdapterItemDiff : DiffUtil.ItemCallback<ColorByPriceUIModel>() {
        override fun areItemsTheSame(
            oldItem: ColorByPriceUIModel,
            newItem: ColorByPriceUIModel
        ): Boolean = oldItem.priceRange == newItem.priceRange

        override fun areContentsTheSame(
            oldItem: ColorByPriceUIModel,
            newItem: ColorByPriceUIModel
        ): Boolean = oldItem == newItem
    }
}
