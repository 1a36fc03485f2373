/*
 * Binds one product option to a text row in a RecyclerView, using either a plain underlined-text
 * look or a grey pill box, chosen per call by showGreyBox. bind works in a fixed order. It first
 * sets the box size and padding, then wires the click through the debounce delegate and writes the
 * label. It then adjusts paint flags and underline visibility for the AdapterState, applies a text
 * appearance, scales the text size and builds the accessibility description. Styling, click
 * wiring, content description and backgrounds are each forwarded to a delegate object, so the
 * interface overrides here only pass their arguments through. Dimension values are read once at
 * construction from the item view's resources.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.viewholder

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductOptionAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.adapter.DrawableResolver
import com.valvirex.velmedex.presentation.utils.adapter.SelectorDrawableResolver
import com.valvirex.velmedex.presentation.utils.adapter.TextStyleConverter
import com.valvirex.velmedex.presentation.utils.adapter.ViewHolderTextStyleConverter
import com.valvirex.velmedex.presentation.utils.extensions.setTextSizeBasedOnScale

/**
 * Added to the zero-based adapter position so the announced option number starts at 1.
 */
private const val OFFSET_ARRAY = 1

class TextSelectionViewHolder(
    itemView: View,
    private val onSelectionCallback: (Int, String) -> Unit
) : RecyclerView.ViewHolder(itemView), TextStyleConverter,
    ViewHolderContentDescriptor,
    ViewHolderClick,
    DrawableResolver {

    /**
     * Delegates are built from the item view's context at construction, and each interface
     * override below forwards to exactly one of them.
     */
    private val textStyleDelegate = ViewHolderTextStyleConverter()
    private val accessibilityDelegate = ViewHolderAccessibility(itemView.context)
    /**
     * Takes the adapter's callback, so clicks reach it as (position, option id) only through this
     * delegate.
     */
    private val debounceDelegate = ViewHolderDebounce(onSelectionCallback)
    private val drawableDelegate = SelectorDrawableResolver(itemView.context)
    private val fitText: TextView = itemView.findViewById(R.id.txt_product_fit)
    private val fitUnderlineText: FrameLayout = itemView.findViewById(R.id.underline_txt_product_fit)
    private val layout: ConstraintLayout = itemView.findViewById(R.id.selection_item_layout)
    private val resources = itemView.context.resources

    /**
     * Pixel sizes are read once from dimension resources and are used only in the grey-box branch
     * of bind.
     */
    var layoutHeightBox: Int = resources.getDimensionPixelSize(R.dimen.margin_all_40)
    var padding_8: Int = resources.getDimensionPixelSize(R.dimen.padding_all_8)
    var padding_16: Int = resources.getDimensionPixelSize(R.dimen.padding_all_16)
    var margin_6: Int = resources.getDimensionPixelSize(R.dimen.margin_all_6)


    /**
     * Must run on every bind of a recycled holder, because click wiring, text, paint flags, style
     * and description all depend on the option's current state; showGreyBox defaults to false, the
     * underlined-text look.
     */
    fun bind(option: ProductOptionsUIModel, totalOptions: Int, showGreyBox: Boolean = false) {
        if (showGreyBox) {
            // In box mode the background drawable shows the state, so the underline view is left
            // untouched further down.
            layout.background = resolveBackground(option.state, showGreyBox)

            // The cast assumes layout is the view RecyclerView itself lays out, so that its params
            // are RecyclerView.LayoutParams; any other params type throws ClassCastException.
            val layoutParams = layout.layoutParams as RecyclerView.LayoutParams
            layoutParams.height = layoutHeightBox
            layoutParams.marginEnd = margin_6

            // Reassigning the params object makes the view request a new layout with the changed
            // height and margin.
            layout.layoutParams = layoutParams
            val params: ConstraintLayout.LayoutParams = fitText.layoutParams as ConstraintLayout.LayoutParams
            params.marginEnd = -1
            fitText.layoutParams = params
            fitText.setPadding(padding_16, padding_8, padding_16, padding_8)

        }
        // For example, adapterPosition 2 gives optionIndex 3, which is announced as option 3 of
        // totalOptions.
        val optionIndex = adapterPosition + OFFSET_ARRAY
        // Selected states have their click listener removed and other states get a debounced
        // listener, so a recycled holder is rewired on each bind.
        addOnClickListener(this, option.state, option)

        fitText.text = option.label

        // Strike-through is added for both out-of-stock states, and the underline view is shown
        // only for the two selected states and only outside box mode.
        when (option.state) {
            ProductOptionAdapter.AdapterState.NORMAL -> {
                // Clears just the underline and strike-through paint flags and keeps the other flags
                // as they are.
                fitText.paintFlags = fitText.paintFlags and
                    (Paint.UNDERLINE_TEXT_FLAG or Paint.STRIKE_THRU_TEXT_FLAG).inv()
                if (!showGreyBox) {
                    fitUnderlineText.visibility = View.INVISIBLE
                }
            }
            ProductOptionAdapter.AdapterState.SELECTED -> {
                fitText.paintFlags = fitText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                if (!showGreyBox) {
                    fitUnderlineText.visibility = View.VISIBLE
                }
            }
            ProductOptionAdapter.AdapterState.OUT_OF_STOCK -> {
                fitText.paintFlags = fitText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                if (!showGreyBox) {
                    fitUnderlineText.visibility = View.INVISIBLE
                }
            }

            ProductOptionAdapter.AdapterState.SELECTED_OUT_OF_STOCK -> {
                fitText.paintFlags = fitText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                if (!showGreyBox) {
                    fitUnderlineText.visibility = View.VISIBLE
                }
            }
        }

        // isAllCaps is set after the style is applied, so it overrides any caps setting the box
        // text appearance carried.
        if (showGreyBox) {
            applyTextStyle(
                fitText,
                option.state,
                R.style.TextAppearance_ProductDetail_PillSelectorNormal_Box,
                R.style.TextAppearance_ProductDetail_PillSelector_OutOfStock_Box,
                R.style.TextAppearance_ProductDetail_PillSelectorSelected_Box,
                R.style.TextAppearance_ProductDetail_PillSelectorSelected_OutOfStock_Box
            )
            fitText.isAllCaps = false
        } else {

            // Only four styles are passed here, so the selected-out-of-stock style takes the
            // default declared on TextStyleConverter; the brand check picks the Athleta selected
            // style.
            applyTextStyle(
                fitText,
                option.state,
                R.style.TextAppearance_ProductDetail_FitSelectorNormal,
                R.style.TextAppearance_ProductDetail_FitSelectorSelected_OutOfStock,
                if (BrandManager.INSTANCE.currentBrand == Brand.Athleta) R.style.TextAppearance_ProductDetail_FitSelectorSelected_AT else R.style.TextAppearance_ProductDetail_FitSelectorSelected
            )
        }

        // Runs after the text appearance so the scaled size replaces any size the style set.
        fitText.setTextSizeBasedOnScale(
            itemView.context.resources.getDimension(R.dimen.xxxxxs_text_size)
        )

        // Rebuilt on each bind from the one-based index, so a recycled holder announces its
        // current option rather than a previous one.
        itemView.contentDescription = buildContentDescription(option, optionIndex, totalOptions)
    }

    /**
     * bind passes this holder itself as viewHolder, so the delegate attaches to or clears this
     * row's item view.
     */
    override fun addOnClickListener(
        viewHolder: RecyclerView.ViewHolder,
        adapterState: ProductOptionAdapter.AdapterState,
        option: ProductOptionsUIModel
    ) {
        debounceDelegate.addOnClickListener(viewHolder, adapterState, option)
    }

    override fun applyTextStyle(
        textView: TextView,
        state: ProductOptionAdapter.AdapterState,
        normalStateResId: Int,
        normalOutOfStockResId: Int,
        selectedStateResId: Int,
        selectedOutOfStockResId: Int?,
    ) {
        textStyleDelegate.applyTextStyle(
            textView = textView,
            state = state,
            normalStateResId = normalStateResId,
            normalOutOfStockResId = normalOutOfStockResId,
            selectedStateResId = selectedStateResId,
            selectedOutOfStockResId = selectedOutOfStockResId
        )
    }

    override fun buildContentDescription(
        option: ProductOptionsUIModel,
        optionNumber: Int,
        totalOptions: Int
    ): String {
        return accessibilityDelegate.buildContentDescription(option, optionNumber, totalOptions)
    }

    /**
     * Called only in box mode from bind, and returns whatever drawable the selector delegate picks
     * for the state.
     */
    override fun resolveBackground(
        adapterState: ProductOptionAdapter.AdapterState,
        showGreyBox: Boolean
    ): Drawable? {
        return drawableDelegate.resolveBackground(adapterState, showGreyBox)
    }

    /**
     * Not called from bind; it only forwards to the drawable delegate.
     */
    override fun resolveForeground(adapterState: ProductOptionAdapter.AdapterState): Drawable? {
        return drawableDelegate.resolveForeground(adapterState)
    }

}
