/*
 * Binds one size option: a caller-supplied OptionClickBinder handles clicks,
 * OutOfStockDrawableResolver picks the item's foreground, AvailabilityTextStyler picks the label's
 * text appearance, and the txtProductFit bar under the label is colored or made invisible by
 * OptionState. Because the binder comes from outside, several holders can share one binder and its
 * callback. bind sets every state-driven view on each call and ends with a description built from
 * the option's 1-based absolute position and the total count.
 */
package app.pdp.options

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ext.invisibleView
import app.ext.showView
import app.plp.facet.AvailabilityTextStyler
import app.plp.facet.OutOfStockDrawableResolver
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import com.valvirex.mobile.bananarepublic.R
import product.adapters.ProductOptionsAdapter2.OptionState

/**
 * Takes a ready OptionClickBinder rather than a selection callback, unlike the color holders.
 */
class SizeOptionViewHolder(itemView: View,
                           viewHolderClickImpl: OptionClickBinder
)
    : RecyclerView.ViewHolder(itemView) {
    private val clickBinder = viewHolderClickImpl
    private val availabilityTextStyler: AvailabilityTextStyler = AvailabilityTextStyler()
    private val outOfStockDrawableResolver: OutOfStockDrawableResolver = OutOfStockDrawableResolver(itemView.context)
    private val accessibilityDescriber: OptionDescriber = OptionDescriber(itemView.context)
    private val sizeItemLayout: ConstraintLayout = itemView.findViewById(R.id.selection_item_layout)
    private val txtSizeName: TextView = itemView.findViewById(R.id.text_model_size)
    private val txtProductFit: FrameLayout = itemView.findViewById(R.id.underline_txt_product_fit)

    fun bind(
        option: ProductOptionsUIModel,
        totalOptions: Int,
    ) {
        // absoluteAdapterPosition counts within the RecyclerView's own adapter, so behind a
        // concatenated adapter the number can differ from the position in this list; position 4
        // gives 5.
        val optionNumber = absoluteAdapterPosition + 1
        bindClick(this, option.state, option)
        // A null drawable from the resolver clears any foreground left from an earlier option.
        sizeItemLayout.foreground = getOutOfStockDrawable(option.state)
        txtSizeName.text = option.label
        txtSizeName.text = option.label
        // OUT_OF_STOCK only makes the bar invisible and leaves its last color; the other three
        // states set a color first and then show the bar, so SELECTED, SELECTED_OUT_OF_STOCK and
        // NORMAL each show the bar in a different color.
        when (option.state) {
            OptionState.OUT_OF_STOCK -> {
                txtProductFit.invisibleView()
            }
            OptionState.SELECTED_OUT_OF_STOCK -> {
                txtProductFit.setBackgroundColor(
                    txtSizeName.resources.getColor(R.color.banana_republic_dark_gray_tertiary)
                )
                txtProductFit.showView()
            }
            OptionState.SELECTED -> {
                txtProductFit.setBackgroundColor(
                    txtSizeName.resources.getColor(R.color.banana_republic_dark_primary_color)
                )
                txtProductFit.showView()
            }
            OptionState.NORMAL -> {
                txtProductFit.setBackgroundColor(
                    txtSizeName.resources.getColor(R.color.inactive_color)
                )
                txtProductFit.showView()
            }
        }
        // All four style ids are Int, so their order alone maps them to the available/unavailable
        // and selected/unselected parameters; swapping two would still compile but style the wrong
        // states.
        applyTextStyle(
            txtSizeName,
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
    fun bindClick(
        viewHolder: RecyclerView.ViewHolder,
        adapterState: OptionState,
        option: ProductOptionsUIModel,
    ) = clickBinder.bindOption(viewHolder, adapterState, option)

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
        availabilityTextStyler.applyTextStyle(
            textView,
            state,
            availableSelectedResId,
            availableUnselectedResId,
            unavailableSelectedResId,
            unavailableUnselectedResId,
        )
    }

    /**
     * May return null, which bind assigns as the foreground.
     */
    fun getOutOfStockDrawable(adapterState: OptionState): Drawable? {
        return outOfStockDrawableResolver.getOutOfStockDrawable(adapterState)
    }
}
