/*
 * Binds a text selection option whose look comes from shared facet helpers: it implements
 * TextStyler and DrawableResolver by forwarding to DefaultTextStyler and DefaultDrawableResolver,
 * and extends ProductOptionViewHolder2, which receives the selection callback. bind first hands
 * the option and its state to the base class through setOption and rebind, then sets the label,
 * background, foreground, text appearance and spoken description. Background, foreground and text
 * style are all chosen from option.state, so each bind restyles a recycled view for the new
 * option.
 */
package app.pdp.options

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.plp.facet.DefaultDrawableResolver
import app.plp.facet.DefaultTextStyler
import app.plp.facet.DrawableResolver
import app.plp.facet.TextStyler
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import com.valvirex.mobile.bananarepublic.R
import product.adapters.ProductOptionsAdapter2.OptionState

/**
 * The callback is not kept here; it goes only to the base class.
 */
class SelectionOptionViewHolder(
    itemView: View,
    onSelectionCallback: (Int, String) -> Unit
) : ProductOptionViewHolder2(itemView, onSelectionCallback), TextStyler, DrawableResolver {

    /**
     * Built once per holder; the drawable resolver and the describer both need the item's context.
     */
    private val textStyler: DefaultTextStyler = DefaultTextStyler()
    private val drawableProvider: DefaultDrawableResolver = DefaultDrawableResolver(itemView.context)
    private val accessibilityHelper: OptionDescriber = OptionDescriber(itemView.context)
    private val selectionLayout: FrameLayout = itemView.findViewById(R.id.selection_item_layout)
    private val optionNameText: TextView = itemView.findViewById(R.id.txt_option_name)

    override fun applyTextStyle(
        textView: TextView,
        state: OptionState,
        normalStateResId: Int,
        normalOutOfStockResId: Int,
        selectedStateResId: Int,
        selectedOutOfStockResId: Int?,
    ) = textStyler.applyTextStyle(
        textView,
        state,
        normalStateResId,
        normalOutOfStockResId,
        selectedStateResId,
        selectedOutOfStockResId
    )

    override fun resolveBackground(
        adapterState: OptionState,
        showGreyBox: Boolean,
    ): Drawable? = drawableProvider.resolveBackground(adapterState, showGreyBox)

    /**
     * Expects totalOptions to be the size of the whole option list, since it is passed straight
     * into the description.
     */
    fun bind(
        option: ProductOptionsUIModel,
        totalOptions: Int,
    ) {
        setOption(option)
        // Position 2 gives optionNumber 3.
        val optionNumber = adapterPosition + 1
        rebind(option.state)
        optionNameText.text = option.label
        // Called with the state only, so showGreyBox takes the default declared on
        // DrawableResolver, because an override cannot declare its own default.
        selectionLayout.background = resolveBackground(option.state)
        selectionLayout.foreground = getForegroundDrawable(option.state)
        // The selected out-of-stock style keeps the interface default.
        applyTextStyle(
            optionNameText,
            option.state,
            normalStateResId = R.style.TextAppearance_ProductDetail_CircleSelectorNormal,
            normalOutOfStockResId = R.style.TextAppearance_ProductDetail_CircleSelectorNormal_OutOfStock,
            selectedStateResId = R.style.TextAppearance_ProductDetail_CircleSelectorSelected
        )
        itemView.contentDescription = buildContentDescription(option, optionNumber, totalOptions)
    }

    fun buildContentDescription(
        option: ProductOptionsUIModel,
        optionNumber: Int,
        totalOptions: Int,
    ): String = accessibilityHelper.buildDescription(option, optionNumber, totalOptions)

    /**
     * Uses the same DefaultDrawableResolver instance as the background, so both drawables come
     * from the one context.
     */
    fun getForegroundDrawable(adapterState: OptionState): Drawable? =
        drawableProvider.getForegroundDrawable(adapterState)
}
