/*
 * Binds a text option with the same styling helpers as SizeOptionViewHolder, but click and
 * selection state go through ProductOptionViewHolder2, via setOption and rebind, instead of an
 * OptionClickBinder. On each bind the foreground comes from OutOfStockDrawableResolver, the label
 * style from AvailabilityTextStyler, and the txtProductFit bar appears only for the two selected
 * states. The description is built from the 1-based adapter position and totalOptions.
 */
package app.pdp.options

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ext.invisibleView
import app.ext.showView
import app.plp.facet.AvailabilityTextStyler
import app.plp.facet.OutOfStockDrawableResolver
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import com.valvirex.mobile.bananarepublic.R
import product.adapters.ProductOptionsAdapter2.OptionState

/**
 * The callback goes only to the base class; no field here keeps it.
 */
class TextOptionViewHolder(itemView: View,
                           onSelectionCallback: (Int, String) -> Unit
)
    : ProductOptionViewHolder2(itemView, onSelectionCallback) {
    private val textOptionStyler: AvailabilityTextStyler = AvailabilityTextStyler()
    private val textOptionDrawableResolver: OutOfStockDrawableResolver = OutOfStockDrawableResolver(itemView.context)
    private val accessibilityDescriber: OptionDescriber = OptionDescriber(itemView.context)
    private val selectionLayout: ConstraintLayout = itemView.findViewById(R.id.selection_item_layout)
    private val txtOptionName: TextView = itemView.findViewById(R.id.txt_option_name)
    private val txtProductFit: FrameLayout = itemView.findViewById(R.id.underline_txt_product_fit)

    fun bind(
        option: ProductOptionsUIModel,
        totalOptions: Int,
    ) {
        // The base class gets the whole option first and then its state, before any view here is
        // filled.
        setOption(option)
        // Position 1 gives optionNumber 2.
        val optionNumber = adapterPosition + 1
        rebind(option.state)
        selectionLayout.foreground = getOutOfStockDrawable(option.state)
        txtOptionName.text = option.label
        txtOptionName.text = option.label
        // Only SELECTED and SELECTED_OUT_OF_STOCK show the bar, black or tertiary gray; both
        // unselected states make it invisible without changing its color, whereas
        // SizeOptionViewHolder also shows it for NORMAL.
        when (option.state) {
            OptionState.SELECTED -> {
                txtProductFit.setBackgroundColor(
                    txtOptionName.resources.getColor(R.color.black_color)
                )
                txtProductFit.showView()
            }
            OptionState.SELECTED_OUT_OF_STOCK -> {
                txtProductFit.setBackgroundColor(
                    txtOptionName.resources.getColor(R.color.banana_republic_dark_gray_tertiary)
                )
                txtProductFit.showView()
            }
            OptionState.OUT_OF_STOCK -> {
                txtProductFit.invisibleView()
            }
            OptionState.NORMAL -> {
                txtProductFit.invisibleView()
            }
        }
        // These are the same four Int style ids in the same order as SizeOptionViewHolder passes;
        // the order alone decides which style goes with which state.
        applyTextStyle(
            txtOptionName,
            option.state,
            R.style.TextAppearance_ProductDetailDark_AvailableSelected,
            R.style.TextAppearance_ProductDetailDark_AvailableUnselected,
            R.style.TextAppearance_ProductDetailDark_UnavailableSelected,
            R.style.TextAppearance_ProductDetailDark_UnavailableUnselected
        )
        itemView.contentDescription = buildContentDescription(option, optionNumber, totalOptions)
    }
    fun buildContentDescription(
        option: ProductOptionsUIModel,
        optionNumber: Int,
        totalOptions: Int,
    ): String = accessibilityDescriber.buildDescription(option, optionNumber, totalOptions)

    /**
     * Forwards the state and all four ids unchanged to AvailabilityTextStyler.
     */
    fun applyTextStyle(
        textView: TextView,
        state: OptionState,
        availableSelectedResId: Int,
        availableUnselectedResId: Int,
        unavailableSelectedResId: Int,
        unavailableUnselectedResId: Int,
    ) {
        textOptionStyler.applyTextStyle(
            textView,
            state,
            availableSelectedResId,
            availableUnselectedResId,
            unavailableSelectedResId,
            unavailableUnselectedResId,
        )
    }

    /**
     * A null result clears the layout's foreground in bind.
     */
    fun getOutOfStockDrawable(adapterState: OptionState): Drawable? {
        return textOptionDrawableResolver.getOutOfStockDrawable(adapterState)
    }
}
