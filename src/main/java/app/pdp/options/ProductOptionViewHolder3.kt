/*
 * Binds one product option row, shown either as a fit selector with an underline bar or as a
 * grey-box pill. bindItem drives every step: it applies the pill layout when requested, hands
 * click wiring to an OptionClickBinder, sets the label and its paint flags, picks text appearances
 * through the TextStyler methods and ends by setting the accessibility description from an
 * OptionDescriber. Each holder creates its own helpers once, and they keep the selection callback
 * and the context only through weak references.
 */
package app.pdp.options

import android.graphics.Paint
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import app.plp.facet.DefaultDrawableResolver
import app.plp.facet.DefaultTextStyler
import app.plp.facet.DrawableResolver
import app.plp.facet.TextStyler
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import com.valvirex.mobile.bananarepublic.R
import product.adapters.ProductOptionsAdapter2

/**
 * ViewHolder for a single product option (fit or pill selector).
 *
 * Text styling, background resolution, click binding and accessibility
 * descriptions are delegated to helper objects.
 */
class ProductOptionViewHolder3(
    itemView: View,
    private val onSelectionCallback: (Int, String) -> Unit
) : RecyclerView.ViewHolder(itemView), TextStyler, DrawableResolver {

    /**
     * These views are looked up once at construction, so the inflated layout must contain all
     * three ids.
     */
    private val label: TextView = itemView.findViewById(R.id.txt_product_fit)
    private val underline: FrameLayout =
        itemView.findViewById(R.id.underline_txt_product_fit)
    private val container: ConstraintLayout = itemView.findViewById(R.id.selection_item_layout)

    // Initialize TextStyler delegate
    private val textStyler = DefaultTextStyler()

    // Initialize OptionDescriber delegate
    private val descriptionBuilder = OptionDescriber(itemView.context)

    // Initialize OnClickBinder delegate
    private val clickBinder = OptionClickBinder(onColorSelectionCallback = onSelectionCallback)

    // Initialize DrawableResolver delegate
    private val backgroundFactory = DefaultDrawableResolver(itemView.context)

    /**
     * Dimensions are resolved to pixels once per holder and reused on every bind.
     */
    private val resources = itemView.context.resources
    private val itemHeight = resources.getDimensionPixelSize(R.dimen.margin_all_40)
    private val verticalPadding = resources.getDimensionPixelSize(R.dimen.padding_all_8)
    private val horizontalPadding = resources.getDimensionPixelSize(R.dimen.padding_all_16)
    private val endMargin = resources.getDimensionPixelSize(R.dimen.margin_all_6)

    /**
     * Implements TextStyler by forwarding every argument unchanged to the DefaultTextStyler
     * instance.
     */
    override fun applyTextStyle(
        textView: TextView,
        state: ProductOptionsAdapter2.OptionState,
        normalStateResId: Int,
        normalOutOfStockResId: Int,
        selectedStateResId: Int,
        selectedOutOfStockResId: Int?
    ) = textStyler.applyTextStyle(
        textView,
        state,
        normalStateResId,
        normalOutOfStockResId,
        selectedStateResId,
        selectedOutOfStockResId
    )

    /**
     * Implements DrawableResolver by forwarding to the DefaultDrawableResolver built from this
     * holder's context.
     */
    override fun resolveBackground(
        adapterState: ProductOptionsAdapter2.OptionState,
        showGreyBox: Boolean
    ) = backgroundFactory.resolveBackground(adapterState, showGreyBox)


    /**
     * bindItem passes this holder itself, so at click time the binder reads the holder's current
     * absoluteAdapterPosition rather than the position at bind time.
     */
    fun bindClickListener(
        viewHolder: RecyclerView.ViewHolder,
        adapterState: ProductOptionsAdapter2.OptionState,
        option: ProductOptionsUIModel
    ) {
        clickBinder.bindOption(viewHolder, adapterState, option)
    }

    /**
     * Bind a product option to the view holder
     *
     * @param option The option data from ProductOptionsAdapter2
     * @param totalOptions Total number of options for accessibility
     * @param showGreyBox Whether the option is shown as a grey box pill
     */
    fun bindItem(option: ProductOptionsUIModel, totalOptions: Int, showGreyBox: Boolean) {

        // Grey box layout: fixed height, end margin and padding
        if (showGreyBox) {
            // The background, height, margins and padding below are set only when showGreyBox is
            // true; the fit-selector path leaves them at whatever the view already has.
            container.background = resolveBackground(option.state, showGreyBox)
            // The cast succeeds only when the container is the view the RecyclerView holds
            // directly; any other parent type throws ClassCastException.
            val containerParams = container.layoutParams as RecyclerView.LayoutParams
            containerParams.height = itemHeight
            containerParams.marginEnd = endMargin
            // Reassigning the params object is what asks the view to lay itself out again with the
            // new values.
            container.layoutParams = containerParams
            val labelParams =
                label.layoutParams as ConstraintLayout.LayoutParams
            labelParams.marginEnd = -1
            label.layoutParams = labelParams
            label.setPadding(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
            )
        }
        // Converts the 0-based adapter position to the 1-based number used in the description, so
        // position 2 reads as option 3. When the holder has no position, RecyclerView reports -1
        // and the number becomes 0.
        val optionNumber = adapterPosition + 1

        // Selected states get their click listener and accessibility actions removed; normal and
        // out-of-stock states get a debounced listener.
        bindClickListener(this, option.state, option)

        // Set the option label
        label.text = option.label

        // State-specific text decoration and visibility
        when (option.state) {
            ProductOptionsAdapter2.OptionState.NORMAL -> {
                // Masks out only the underline and strike-through paint flags; every other paint
                // flag keeps its current value.
                label.paintFlags = label.paintFlags and
                    (Paint.UNDERLINE_TEXT_FLAG or Paint.STRIKE_THRU_TEXT_FLAG).inv()
                if(!showGreyBox) underline.visibility = View.INVISIBLE
            }

            // Only strike-through is cleared here; an underline paint flag set elsewhere would
            // stay on.
            ProductOptionsAdapter2.OptionState.SELECTED -> {
                label.paintFlags = label.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                if(!showGreyBox) underline.visibility = View.VISIBLE
            }

            ProductOptionsAdapter2.OptionState.OUT_OF_STOCK -> {
                // OR sets strike-through and leaves every other flag as it was, so binding the
                // same out-of-stock option twice has no further effect.
                label.paintFlags = label.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                if(!showGreyBox) underline.visibility = View.INVISIBLE
            }

            ProductOptionsAdapter2.OptionState.SELECTED_OUT_OF_STOCK -> {
                label.paintFlags = label.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                if(!showGreyBox) underline.visibility = View.VISIBLE
            }
        }

        // Apply text styles for the current display mode
        if( showGreyBox) {
            // Pill mode supplies a distinct appearance for all four states, including
            // selected-out-of-stock.
            applyTextStyle(
                label,
                option.state,
                normalStateResId = R.style.TextAppearance_ProductDetail_PillSelectorNormal_Box,
                normalOutOfStockResId = R.style.TextAppearance_ProductDetail_PillSelector_OutOfStock_Box,
                selectedStateResId = R.style.TextAppearance_ProductDetail_PillSelectorSelected_Box,
                selectedOutOfStockResId = R.style.TextAppearance_ProductDetail_PillSelectorSelected_OutOfStock_Box
            )
            // All-caps is turned off only in pill mode; the fit path never sets it either way.
            label.isAllCaps = false
        } else {
            // Fit mode passes no selected-out-of-stock style, and its out-of-stock style is a
            // selected-variant appearance.
            applyTextStyle(
                label,
                option.state,
                normalStateResId = R.style.TextAppearance_ProductDetail_FitSelectorNormal,
                selectedStateResId = when (BrandConfig.MarketFeatures.marketCode.brand) {
                    // One brand value gets its own selected appearance; every other brand shares
                    // the default.
                    Brand.Athleta -> R.style.TextAppearance_ProductDetail_FitSelectorSelected_AT
                    else -> R.style.TextAppearance_ProductDetail_FitSelectorSelected
                },
                normalOutOfStockResId = R.style.TextAppearance_ProductDetail_FitSelectorSelected_OutOfStock
            )
        }

        // Set accessibility content description
        itemView.contentDescription = buildContentDescription(option, optionNumber, totalOptions)

    }

    /**
     * Returns an empty string once the context held by the describer has been collected.
     */
    fun buildContentDescription(
        option: ProductOptionsUIModel,
        optionNumber: Int,
        totalOptions: Int
    ) = descriptionBuilder.buildDescription(option, optionNumber, totalOptions)

}
