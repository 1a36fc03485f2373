/*
 * Binds a product option into a dark-theme row built on SizeTextSelectionViewHolder, which
 * receives the item view and selection callback and supplies setOption and the state-only
 * addOnClickListener. bind first hands the option to the superclass. It then sets the label,
 * foreground, underline, text appearance, scaled size and spoken description from the option's
 * state. The style, foreground and description steps are interface methods forwarded to helpers
 * made from the item's context.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.viewholder

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductOptionAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import com.valvirex.velmedex.presentation.utils.adapter.DarkTextStyleConverter
import com.valvirex.velmedex.presentation.utils.adapter.DrawableDarkResolver
import com.valvirex.velmedex.presentation.utils.adapter.SelectorDrawableDarkResolver
import com.valvirex.velmedex.presentation.utils.adapter.ViewHolderDarkTextStyleConverter
import com.valvirex.velmedex.presentation.utils.extensions.setTextSizeBasedOnScale
import com.valvirex.common.utils.extensions.invisible
import com.valvirex.common.utils.extensions.visible

// Turns the zero-based adapter position into a one-based option number.
private const val OFFSET_ARRAY = 1

/**
 * Unlike the header holder, click handling is inherited, so only the styling and accessibility
 * interfaces are implemented here.
 */
class DarkTextSelectionViewHolder(
    itemView: View,
    onSelectionCallback: (Int, String) -> Unit
) : SizeTextSelectionViewHolder(
    itemView,
    onSelectionCallback
), DarkTextStyleConverter,
    DrawableDarkResolver,
    ViewHolderContentDescriptor {
    /**
     * The helpers are created per holder; the drawable resolver and the accessibility helper need
     * the item view's context.
     */
    private val darkTextStyleConverter = ViewHolderDarkTextStyleConverter()

    private val drawableDarkResolver = SelectorDrawableDarkResolver(itemView.context)
    private val accessibility = ViewHolderAccessibility(itemView.context)

    /**
     * The views are found once at construction; the underline uses the same id as the header
     * holder's underline.
     */
    private val layout: ConstraintLayout = itemView.findViewById(R.id.selection_item_layout)
    private val optionNameText: TextView = itemView.findViewById(R.id.txt_option_name)
    private val fitUnderlineText: FrameLayout = itemView.findViewById(R.id.underline_txt_product_fit)


    fun bind(option: ProductOptionsUIModel, totalOptions: Int) = with(optionNameText) {
        // This runs first in bind, so the superclass holds this option before its click listener
        // is set up with only the state.
        setOption(option)

        // Zero-based position 0 becomes option 1 in the description.
        val position = this@DarkTextSelectionViewHolder.adapterPosition + OFFSET_ARRAY

        addOnClickListener(option.state)
        text = option.label
        // The foreground is resolved from the state, so each of the four states can look different
        // behind the label.
        this@DarkTextSelectionViewHolder.layout.foreground = resolveDarkForeground(option.state)
        text = option.label

        // Here only the two selected states show an underline: white when in stock, tertiary gray
        // when out of stock. Unselected rows hide it whatever their stock.
        when (option.state) {
            ProductOptionAdapter.AdapterState.NORMAL -> {
                fitUnderlineText.invisible()
            }

            ProductOptionAdapter.AdapterState.SELECTED -> {
                fitUnderlineText.setBackgroundColor(
                    optionNameText.resources.getColor(R.color.white)
                )
                fitUnderlineText.visible()
            }

            ProductOptionAdapter.AdapterState.OUT_OF_STOCK -> {
                fitUnderlineText.invisible()
            }

            ProductOptionAdapter.AdapterState.SELECTED_OUT_OF_STOCK -> {
                fitUnderlineText.setBackgroundColor(
                    optionNameText.resources.getColor(R.color.banana_republic_dark_gray_tertiary)
                )
                fitUnderlineText.visible()
            }
        }
        // These are the same four dark styles the header holder uses; only the text size below
        // differs.
        applyTextStyle(
            optionNameText,
            option.state,
            availableSelectedResId = R.style.TextAppearance_ProductDetailDark_AvailableSelected,
            availableUnselectedResId = R.style.TextAppearance_ProductDetailDark_AvailableUnselected,
            unavailableSelectedResId = R.style.TextAppearance_ProductDetailDark_UnavailableSelected,
            unavailableUnselectedResId = R.style.TextAppearance_ProductDetailDark_UnavailableUnselected
        )
        // This size is smaller than the header row's. It is applied after the style, so a size in
        // the style cannot replace it.
        optionNameText.setTextSizeBasedOnScale(
            itemView.context.resources.getDimension(R.dimen.xxxxxs_text_size)
        )
        // The description carries the position and the total, for example 4 of 6.
        itemView.contentDescription = buildContentDescription(option, position, totalOptions)

    }

    /**
     * These overrides forward to the per-holder helpers; the click method is not overridden here
     * and comes from the superclass.
     */
    override fun applyTextStyle(
        textView: TextView,
        state: ProductOptionAdapter.AdapterState,
        availableSelectedResId: Int,
        availableUnselectedResId: Int,
        unavailableSelectedResId: Int,
        unavailableUnselectedResId: Int
    ) {
        darkTextStyleConverter.applyTextStyle(
            textView,
            state,
            availableSelectedResId,
            availableUnselectedResId,
            unavailableSelectedResId,
            unavailableUnselectedResId
        )
    }

    override fun buildContentDescription(
        option: ProductOptionsUIModel,
        optionNumber: Int,
        totalOptions: Int
    ): String {
        return accessibility.buildContentDescription(option, optionNumber, totalOptions)
    }

    override fun resolveDarkForeground(adapterState: ProductOptionAdapter.AdapterState): Drawable? {
        return drawableDarkResolver.resolveDarkForeground(adapterState)
    }
}
