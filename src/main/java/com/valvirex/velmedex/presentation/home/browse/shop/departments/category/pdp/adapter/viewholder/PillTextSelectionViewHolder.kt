/*
 * Binds one pill-shaped product option, such as a size label, into a list row. It sets the label
 * text, background and foreground drawables, text appearance and an accessibility description from
 * the option's AdapterState. Text styling, drawable choice and content descriptions each come from
 * an interface that the class implements by forwarding to a helper object built from the item's
 * context, so bind only calls its own overrides. Selection handling comes from the
 * SizeTextSelectionViewHolder base through setOption and addOnClickListener, which bind calls
 * before drawing anything.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.viewholder

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductOptionAdapter.AdapterState
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import com.valvirex.velmedex.presentation.utils.adapter.DrawableResolver
import com.valvirex.velmedex.presentation.utils.adapter.SelectorDrawableResolver
import com.valvirex.velmedex.presentation.utils.adapter.TextStyleConverter
import com.valvirex.velmedex.presentation.utils.adapter.ViewHolderTextStyleConverter
import com.valvirex.velmedex.presentation.utils.extensions.setTextSizeBasedOnScale

/**
 * Added to the zero-based adapter position so the spoken option number counts from 1.
 */
private const val OFFSET_ARRAY = 1

/**
 * ViewHolder for Pill-style text selection options
 */
class PillTextSelectionViewHolder(
    itemView: View,
    onSelectionCallback: (Int, String) -> Unit
) : SizeTextSelectionViewHolder(itemView, onSelectionCallback),
    TextStyleConverter,
    DrawableResolver,
    ViewHolderContentDescriptor {
    /**
     * The helpers are created once per holder and reused on every bind.
     */
    private val textStyleConverter = ViewHolderTextStyleConverter()
    private val selectorDrawableResolver = SelectorDrawableResolver(itemView.context)
    private val accessibility = ViewHolderAccessibility(itemView.context)

    private val layout: FrameLayout = itemView.findViewById(R.id.selection_item_layout)
    private val textContainer: FrameLayout = itemView.findViewById(R.id.container_text)
    private val optionNameText: TextView = itemView.findViewById(R.id.txt_option_name)

    /**
     * Read once at construction and used only by the grey-box layout in bind.
     */
    private val padding6 = itemView.context.resources.getDimensionPixelSize(R.dimen.padding_all_6)
    private val padding16 = itemView.context.resources.getDimensionPixelSize(R.dimen.padding_all_16)
    private val noMargin = itemView.context.resources.getDimensionPixelSize(R.dimen.no_margin)

    fun bind(option: ProductOptionsUIModel, totalOptions: Int, showGreyBox: Boolean = false) {
        setOption(option)
        // For example, adapterPosition 0 gives option number 1 of totalOptions in the content
        // description.
        val position = adapterPosition + OFFSET_ARRAY
        addOnClickListener(option.state)
        // The background depends on both the state and showGreyBox, while the foreground depends
        // on the state alone.
        layout.background = resolveBackground(option.state, showGreyBox)
        textContainer.foreground = resolveForeground(option.state)
        optionNameText.text = option.label
        // Grey-box mode uses 16 horizontal and 6 vertical padding, zero side margins, and Box text
        // appearances for all four states.
        if (showGreyBox) {
            optionNameText.setPadding(padding16, padding6, padding16, padding6)
            // The edited params are assigned back below so the view lays out again with the new
            // margins.
            val layoutParams = optionNameText.layoutParams as FrameLayout.LayoutParams
            layoutParams.leftMargin = noMargin
            layoutParams.rightMargin = noMargin
            optionNameText.layoutParams = layoutParams
            applyTextStyle(
                optionNameText,
                option.state,
                R.style.TextAppearance_ProductDetail_PillSelectorNormal_Box,
                R.style.TextAppearance_ProductDetail_PillSelector_OutOfStock_Box,
                R.style.TextAppearance_ProductDetail_PillSelectorSelected_Box,
                R.style.TextAppearance_ProductDetail_PillSelectorSelected_OutOfStock_Box
            )
        } else {
            // Only three styles are passed here, so selectedOutOfStockResId takes the default
            // declared by TextStyleConverter.
            applyTextStyle(
                optionNameText,
                option.state,
                R.style.TextAppearance_ProductDetail_PillSelectorNormal,
                R.style.TextAppearance_ProductDetail_PillSelectorSelected_OutOfStock,
                R.style.TextAppearance_ProductDetail_PillSelectorSelected
            )
        }
        // Runs after applyTextStyle, so this size replaces any size set by the chosen text
        // appearance.
        optionNameText.setTextSizeBasedOnScale(itemView.context.resources.getDimension(R.dimen.xxxxxs_text_size))
        itemView.contentDescription = buildContentDescription(option, position, totalOptions)
    }

    /**
     * Forwards every argument unchanged to the shared ViewHolderTextStyleConverter.
     */
    override fun applyTextStyle(
        textView: TextView,
        state: AdapterState,
        normalStateResId: Int,
        normalOutOfStockResId: Int,
        selectedStateResId: Int,
        selectedOutOfStockResId: Int?
    ) = textStyleConverter.applyTextStyle(
        textView,
        state,
        normalStateResId,
        normalOutOfStockResId,
        selectedStateResId,
        selectedOutOfStockResId
    )

    /**
     * These three overrides meet their interfaces by delegating to the accessibility and drawable
     * helpers.
     */
    override fun buildContentDescription(option: ProductOptionsUIModel, optionNumber: Int, totalOptions: Int): String = accessibility.buildContentDescription(option, optionNumber, totalOptions)
    override fun resolveBackground(adapterState: AdapterState, showGreyBox: Boolean): Drawable? = selectorDrawableResolver.resolveBackground(adapterState, showGreyBox)
    override fun resolveForeground(adapterState: AdapterState): Drawable? = selectorDrawableResolver.resolveForeground(adapterState)
}
