/*
 * Binds one product option into a header-style row for a dark theme. The option's state picks the
 * row foreground, the underline's color and visibility, and the text appearance, and the label,
 * scaled text size and spoken description are also set from the option. bind is the only entry
 * point, and it drives four interface methods, each forwarded to a helper built from the item's
 * context or from the selection callback. The adapter must call bind on every rebind, because each
 * view property that varies by state is rewritten here.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.viewholder

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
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
 * isGiftCard swaps every option's label for one fixed gift-card amount string. onSelectionCallback
 * reaches only the click helper and is never called directly in this class.
 */
class DarkTextHeaderSelectionViewHolder(
    itemView: View,
    private val isGiftCard: Boolean,
    private val onSelectionCallback: (Int, String) -> Unit
) : RecyclerView.ViewHolder(itemView), DarkTextStyleConverter,
    ViewHolderContentDescriptor,
    DrawableDarkResolver,
    ViewHolderClick {
    /**
     * These helpers back the implemented interfaces, and each holder builds its own; the
     * accessibility and drawable helpers use the item view's context.
     */
    private val darkTextStyleConverter = ViewHolderDarkTextStyleConverter()
    private val accessibility = ViewHolderAccessibility(itemView.context)
    private val drawableDarkResolver = SelectorDrawableDarkResolver(itemView.context)
    private val viewHolderClickDelegate = ViewHolderDebounce(onSelectionCallback)

    /**
     * The views are looked up once at construction, so bind does not search the view tree on every
     * rebind.
     */
    private val layout: ConstraintLayout = itemView.findViewById(R.id.selection_item_layout)
    private val fitText: TextView = itemView.findViewById(R.id.txt_product_fit)
    private val fitUnderlineText: FrameLayout = itemView.findViewById(R.id.underline_txt_product_fit)

    /**
     * totalOptions is used only for the spoken description, paired with this holder's one-based
     * position.
     */
    fun bind(option: ProductOptionsUIModel, totalOptions: Int) = with(fitText) {
        // Adapter position 0 becomes option 1, so the third row reads as 3 of totalOptions; a
        // holder with no position (NO_POSITION, -1) would give 0.
        val position = this@DarkTextHeaderSelectionViewHolder.adapterPosition + OFFSET_ARRAY

        // The current state and option are passed on every bind, because a recycled holder may
        // last have shown a different option.
        addOnClickListener(this@DarkTextHeaderSelectionViewHolder, option.state, option)
        this@DarkTextHeaderSelectionViewHolder.layout.foreground = resolveDarkForeground(option.state)
        // For a gift card the label is ignored, and the same amount string shows on every row.
        text = if (isGiftCard) context.getString(R.string.pdp_amount_gift_card) else option.label

        // Every branch sets the underline's visibility, so a recycled row never keeps the previous
        // option's underline. The color is reset only in the branches that show the underline.
        when (option.state) {
            ProductOptionAdapter.AdapterState.NORMAL -> {
                fitUnderlineText.setBackgroundColor(
                    fitText.resources.getColor(R.color.inactive_color)
                )
                fitUnderlineText.visible()
            }

            ProductOptionAdapter.AdapterState.SELECTED -> {
                fitUnderlineText.setBackgroundColor(
                    fitText.resources.getColor(R.color.black_color)
                )
                fitUnderlineText.visible()
            }

            ProductOptionAdapter.AdapterState.OUT_OF_STOCK -> {
                fitUnderlineText.invisible()
            }

            ProductOptionAdapter.AdapterState.SELECTED_OUT_OF_STOCK -> {
                fitUnderlineText.setBackgroundColor(
                    fitText.resources.getColor(R.color.banana_republic_dark_gray_tertiary)
                )
                fitUnderlineText.visible()
            }
        }

        // One dark style is supplied for each mix of availability and selection that the state can
        // express; the converter makes the choice among them.
        applyTextStyle(
            fitText,
            option.state,
            availableSelectedResId = R.style.TextAppearance_ProductDetailDark_AvailableSelected,
            availableUnselectedResId = R.style.TextAppearance_ProductDetailDark_AvailableUnselected,
            unavailableSelectedResId = R.style.TextAppearance_ProductDetailDark_UnavailableSelected,
            unavailableUnselectedResId = R.style.TextAppearance_ProductDetailDark_UnavailableUnselected
        )
        // The size is set after the style, so this size is the one left on the view if the style
        // also defines a text size.
        fitText.setTextSizeBasedOnScale(
            itemView.context.resources.getDimension(R.dimen.xxxs_text_size)
        )
        // The description is set on the whole row rather than on the text, so the row reads as one
        // item with its position, for example option 2 of 5.
        itemView.contentDescription = buildContentDescription(option, position, totalOptions)

    }

    /**
     * This and the interface methods below only forward to the per-holder helpers, which keeps the
     * calls in bind short.
     */
    override fun addOnClickListener(
        viewHolder: RecyclerView.ViewHolder,
        adapterState: ProductOptionAdapter.AdapterState,
        option: ProductOptionsUIModel
    ) {
        viewHolderClickDelegate.addOnClickListener(viewHolder, adapterState, option)
    }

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
