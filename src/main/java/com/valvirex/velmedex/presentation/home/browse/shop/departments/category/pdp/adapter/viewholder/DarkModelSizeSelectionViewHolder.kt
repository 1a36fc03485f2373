/*
 * Binds one size option in the dark-themed product detail list. It sets the label, an underline
 * bar whose colour or visibility depends on state, a foreground from SelectorDrawableDarkResolver,
 * one of four text appearances and a spoken description. The click debouncer is passed in by the
 * caller instead of being built here, so one ViewHolderDebounce instance can serve many holders.
 * bind has to run for every displayed item, because each state branch resets the underline colour
 * or visibility that a previous option may have left on a recycled view.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.viewholder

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

// Adapter positions are zero-based; spoken option numbers start at one.
private const val OFFSET_ARRAY: Int = 1

/**
 * Apart from bind, every member only forwards to a delegate or to the injected debouncer.
 */
class DarkModelSizeSelectionViewHolder(
    itemView: View,
    private val viewHolderClickImpl: ViewHolderDebounce
) : RecyclerView.ViewHolder(itemView), DarkTextStyleConverter,
    DrawableDarkResolver, ViewHolderContentDescriptor, ViewHolderClick {

    private val textStyleDelegate = ViewHolderDarkTextStyleConverter()
    private val selectorDrawableDarkDelegate = SelectorDrawableDarkResolver(itemView.context)
    private val accessibilityDelegate = ViewHolderAccessibility(itemView.context)

    private val layout: ConstraintLayout = itemView.findViewById(R.id.selection_item_layout)
    private val optionNameText: TextView = itemView.findViewById(R.id.text_model_size)
    private val fitUnderlineText: FrameLayout = itemView.findViewById(R.id.underline_txt_product_fit)

    fun bind(option: ProductOptionsUIModel, totalOptions: Int) {
        // absoluteAdapterPosition counts across the whole RecyclerView adapter, including items of
        // other adapters joined in a ConcatAdapter. Position 4 becomes option 5, and NO_POSITION
        // (-1) gives 0.
        val optionNumber = absoluteAdapterPosition + OFFSET_ARRAY
        addOnClickListener(this, option.state, option)
        // The foreground is resolved from the state alone and replaced on every bind.
        layout.foreground = resolveDarkForeground(option.state)

        optionNameText.apply {
            text = option.label
            text = option.label
            // OUT_OF_STOCK uses invisible rather than gone, so the bar keeps its space and the
            // label does not shift. The other three states call visible again because a recycled
            // view may have been hidden by an earlier out-of-stock option.
            when (option.state) {
                ProductOptionAdapter.AdapterState.NORMAL -> {
                    fitUnderlineText.setBackgroundColor(resources.getColor(R.color.inactive_color))
                    fitUnderlineText.visible()
                }
                ProductOptionAdapter.AdapterState.SELECTED -> {
                    fitUnderlineText.setBackgroundColor(resources.getColor(R.color.banana_republic_dark_primary_color))
                    fitUnderlineText.visible()
                }
                ProductOptionAdapter.AdapterState.OUT_OF_STOCK -> {
                    fitUnderlineText.invisible()
                }
                // A selected size that is out of stock keeps its bar visible but in a grey tone,
                // which sets it apart from both the normal and the selected colours.
                ProductOptionAdapter.AdapterState.SELECTED_OUT_OF_STOCK -> {
                    fitUnderlineText.setBackgroundColor(resources.getColor(R.color.banana_republic_dark_gray_tertiary))
                    fitUnderlineText.visible()
                }
            }
        }

        // The four ids follow the parameter order: available selected, available unselected,
        // unavailable selected, unavailable unselected. The state passed with them is what the
        // delegate receives to choose among them.
        applyTextStyle(
            optionNameText,
            option.state,
            R.style.TextAppearance_ProductDetailDark_AvailableSelected,
            R.style.TextAppearance_ProductDetailDark_AvailableUnselected,
            R.style.TextAppearance_ProductDetailDark_UnavailableSelected,
            R.style.TextAppearance_ProductDetailDark_UnavailableUnselected
        )
        // The size is applied after the text appearance so that the appearance cannot override it.
        optionNameText.setTextSizeBasedOnScale(
            itemView.context.resources.getDimension(R.dimen.xxxxxs_text_size)
        )

        // The description is built last, after the state has been applied to every view.
        itemView.contentDescription = buildContentDescription(option, optionNumber, totalOptions)
    }

    /**
     * Passes this holder together with the state and option to the shared debouncer, which was
     * supplied through the constructor.
     */
    override fun addOnClickListener(
        viewHolder: RecyclerView.ViewHolder,
        adapterState: ProductOptionAdapter.AdapterState,
        option: ProductOptionsUIModel
    ) = viewHolderClickImpl.addOnClickListener(viewHolder, adapterState, option)

    override fun applyTextStyle(
        textView: TextView,
        state: ProductOptionAdapter.AdapterState,
        availableSelectedResId: Int,
        availableUnselectedResId: Int,
        unavailableSelectedResId: Int,
        unavailableUnselectedResId: Int
    ) = textStyleDelegate.applyTextStyle(
        textView,
        state,
        availableSelectedResId,
        availableUnselectedResId,
        unavailableSelectedResId,
        unavailableUnselectedResId
    )

    override fun buildContentDescription(
        option: ProductOptionsUIModel,
        optionNumber: Int,
        totalOptions: Int
    ): String = accessibilityDelegate.buildContentDescription(option, optionNumber, totalOptions)

    override fun resolveDarkForeground(
        adapterState: ProductOptionAdapter.AdapterState
    ) = selectorDrawableDarkDelegate.resolveDarkForeground(adapterState)
}
