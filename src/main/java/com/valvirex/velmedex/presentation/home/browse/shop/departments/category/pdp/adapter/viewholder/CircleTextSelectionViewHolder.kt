/*
 * Binds one product option shown as a circular text selector in a RecyclerView row. It sets the
 * option's label, background, foreground, text style and spoken description from the option's
 * adapter state. Styling, drawable choice and accessibility text each go to a delegate created
 * once per holder, while the option and click handling go to SizeTextSelectionViewHolder. The
 * adapter has to call bind with the total option count for every item it shows, because a recycled
 * view keeps whatever the previous bind left on it.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.viewholder

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductOptionAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import com.valvirex.velmedex.presentation.utils.adapter.DrawableResolver
import com.valvirex.velmedex.presentation.utils.adapter.SelectorDrawableResolver
import com.valvirex.velmedex.presentation.utils.adapter.TextStyleConverter
import com.valvirex.velmedex.presentation.utils.adapter.ViewHolderTextStyleConverter
import com.valvirex.velmedex.presentation.utils.extensions.setTextSizeBasedOnScale

// Adapter positions are zero-based; spoken option numbers start at one.
private const val OFFSET_ARRAY: Int = 1

/**
 * Each interface method at the bottom only forwards to its matching delegate field, so behaviour
 * changes belong in the delegates, not here.
 */
class CircleTextSelectionViewHolder(
    itemView: View,
    onSelectionCallback: (Int, String) -> Unit
) : SizeTextSelectionViewHolder(itemView, onSelectionCallback), TextStyleConverter,
    DrawableResolver, ViewHolderContentDescriptor {

    private val textStyleDelegate = ViewHolderTextStyleConverter()
    private val selectorDrawableDelegate = SelectorDrawableResolver(itemView.context)
    private val accessibilityDelegate = ViewHolderAccessibility(itemView.context)

    private val layout: FrameLayout = itemView.findViewById(R.id.selection_item_layout)
    private val optionNameText: TextView = itemView.findViewById(R.id.txt_option_name)

    fun bind(option: ProductOptionsUIModel, totalOptions: Int) {
        setOption(option)

        // adapterPosition is zero-based, so position 0 is announced as option 1. While the holder
        // has no position it returns RecyclerView.NO_POSITION (-1), which gives option number 0.
        val optionNumber = adapterPosition + OFFSET_ARRAY
        addOnClickListener(option.state)
        optionNameText.text = option.label

        // Only the state is passed, so showGreyBox takes the default declared on DrawableResolver,
        // since an override inherits its parent's default arguments.
        layout.background = this.resolveBackground(option.state)
        layout.foreground = this.resolveForeground(option.state)

        // Only three style ids are given, so selectedOutOfStockResId falls back to the default
        // declared on TextStyleConverter.
        applyTextStyle(
            optionNameText,
            option.state,
            R.style.TextAppearance_ProductDetail_CircleSelectorNormal,
            R.style.TextAppearance_ProductDetail_CircleSelectorNormal_OutOfStock,
            R.style.TextAppearance_ProductDetail_CircleSelectorSelected
        )
        // The size is set after the style so that any text size in the text appearance does not
        // replace it. getDimension returns the dimension in pixels for the current display.
        optionNameText.setTextSizeBasedOnScale(
            itemView.context.resources.getDimension(R.dimen.xxxxxs_text_size)
        )
        // The description is set last, once the label and state have been applied to the views.
        itemView.contentDescription = buildContentDescription(option, optionNumber, totalOptions)
    }

    override fun applyTextStyle(
        textView: TextView,
        state: ProductOptionAdapter.AdapterState,
        normalStateResId: Int,
        normalOutOfStockResId: Int,
        selectedStateResId: Int,
        selectedOutOfStockResId: Int?
    ) = textStyleDelegate.applyTextStyle(
        textView,
        state,
        normalStateResId,
        normalOutOfStockResId,
        selectedStateResId,
        selectedOutOfStockResId
    )

    override fun buildContentDescription(
        option: ProductOptionsUIModel,
        optionNumber: Int,
        totalOptions: Int
    ): String = accessibilityDelegate.buildContentDescription(option, optionNumber, totalOptions)

    override fun resolveBackground(
        adapterState: ProductOptionAdapter.AdapterState,
        showGreyBox: Boolean
    ) = selectorDrawableDelegate.resolveBackground(adapterState, showGreyBox)

    override fun resolveForeground(
        adapterState: ProductOptionAdapter.AdapterState
    ) = selectorDrawableDelegate.resolveForeground(adapterState)
}
