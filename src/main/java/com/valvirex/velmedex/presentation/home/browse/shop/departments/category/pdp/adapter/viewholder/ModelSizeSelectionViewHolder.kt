/*
 * Binds a model-size option into a row through view binding, with the click helper passed in by
 * the caller instead of built here. bind sets the label, shows an underline view for the selected
 * state, applies one of three text styles and a scaled size, and writes a spoken description with
 * the one-based position. Styling and accessibility go through helpers held by the holder.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.viewholder

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemModelSizeBinding
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductOptionAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import com.valvirex.velmedex.presentation.utils.adapter.TextStyleConverter
import com.valvirex.velmedex.presentation.utils.adapter.ViewHolderTextStyleConverter
import com.valvirex.velmedex.presentation.utils.extensions.setTextSizeBasedOnScale
import com.valvirex.common.utils.extensions.invisible
import com.valvirex.common.utils.extensions.visible

// Turns the zero-based adapter position into a one-based option number.
private const val OFFSET_ARRAY = 1

/**
 * The caller owns the ViewHolderDebounce, so the same instance can be given to several holders.
 */
class ModelSizeSelectionViewHolder(
    itemView: View,
    private val viewHolderClickImpl: ViewHolderDebounce
) : RecyclerView.ViewHolder(itemView),
    TextStyleConverter,
    ViewHolderContentDescriptor, ViewHolderClick {
    private val textStyleConverter = ViewHolderTextStyleConverter()
    private val accessibility = ViewHolderAccessibility(itemView.context)

    /**
     * The binding gives typed access to the label and underline views of the item layout.
     */
    private val binding = ItemModelSizeBinding.bind(itemView)

    fun bind(option: ProductOptionsUIModel, totalOptions: Int) = with(binding.textModelSize) {
        // absoluteAdapterPosition is zero-based, so index 2 reads as option 3.
        val position = this@ModelSizeSelectionViewHolder.absoluteAdapterPosition + OFFSET_ARRAY

        addOnClickListener(this@ModelSizeSelectionViewHolder, option.state, option)
        text = option.label

        // Out-of-stock states leave the paint flag as the previous bind set it on a reused holder.
        // Out of stock hides the underline view; selected out of stock leaves it as it was.
        when (option.state) {
            ProductOptionAdapter.AdapterState.NORMAL -> {
                // This clears only the underline bit: flags with both underline and antialias set
                // keep antialias and lose underline.
                paintFlags = paintFlags.and(Paint.UNDERLINE_TEXT_FLAG.inv())

                binding.viewUnderlineModelSizeText.invisible()
            }

            // Selection shows the separate underline view rather than setting the text's underline
            // paint flag.
            ProductOptionAdapter.AdapterState.SELECTED -> {
                binding
                    .viewUnderlineModelSizeText.visible()
            }

            ProductOptionAdapter.AdapterState.OUT_OF_STOCK -> binding.viewUnderlineModelSizeText.invisible()

            else -> {}
        }
        // Only three style ids are passed, so selectedOutOfStockResId takes the interface's
        // default. normalOutOfStockResId receives the selected out-of-stock style.
        applyTextStyle(
            this,
            option.state,
            normalStateResId = R.style.TextAppearance_ProductDetail_FitSelectorNormal,
            normalOutOfStockResId = R.style.TextAppearance_ProductDetail_FitSelectorSelected_OutOfStock,
            selectedStateResId = R.style.TextAppearance_ProductDetail_FitSelectorSelected
        )
        // The size is applied after the style, so it is kept if the style also sets one.
        setTextSizeBasedOnScale(
            itemView.context.resources.getDimension(R.dimen.xxxxxs_text_size)
        )
        itemView.contentDescription = buildContentDescription(option, position, totalOptions)

    }

    /**
     * This delegates to the injected helper with this holder, the state and the option.
     */
    override fun addOnClickListener(
        viewHolder: RecyclerView.ViewHolder,
        adapterState: ProductOptionAdapter.AdapterState,
        option: ProductOptionsUIModel
    ) {
        viewHolderClickImpl.addOnClickListener(viewHolder, adapterState, option)
    }

    /**
     * All six values, including the nullable selectedOutOfStockResId, are forwarded unchanged to
     * the converter.
     */
    override fun applyTextStyle(
        textView: TextView,
        state: ProductOptionAdapter.AdapterState,
        normalStateResId: Int,
        normalOutOfStockResId: Int,
        selectedStateResId: Int,
        selectedOutOfStockResId: Int?
    ) {
        textStyleConverter.applyTextStyle(
            textView,
            state,
            normalStateResId,
            normalOutOfStockResId,
            selectedStateResId,
            selectedOutOfStockResId
        )
    }

    /**
     * The position and total come from bind, for example 3 of 7.
     */
    override fun buildContentDescription(
        option: ProductOptionsUIModel,
        optionNumber: Int,
        totalOptions: Int
    ): String {
        return accessibility.buildContentDescription(option, optionNumber, totalOptions)
    }


}
