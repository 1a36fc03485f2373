/*
 * Renders one pill-shaped product option in a selection list and restyles it from the option's
 * AdapterState on every bind. bind hands the option and its state to the base
 * SizeTextSelectionViewHolder for click handling, then applies, in order, a foreground from
 * darkResolver, the underline strip's visibility and color, one of four text appearances, a scaled
 * text size and a content description. Text styling, foreground lookup and accessibility text each
 * go through a delegate object built once per holder. The view references are also built once per
 * holder, so a recycled holder only repeats the bind steps.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.viewholder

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
import android.view.View

/**
 * ViewHolder for pill-style text option selection in the Dark PDP.
 * Main responsibilities:
 * - Display the option with proper styling
 * - Show underline indicator for selected state
 * - Apply Dark/Black theme styling
 */
class DarkPillTextSelectionViewHolder(itemView: View, onSelectionCallback: (Int, String) -> Unit) :
    SizeTextSelectionViewHolder(itemView, onSelectionCallback), DarkTextStyleConverter, DrawableDarkResolver,
    ViewHolderContentDescriptor {

    /**
     * Delegates for modular functionality
     */
    private val textStyleConverter = ViewHolderDarkTextStyleConverter()
    /**
     * Built once from itemView's context and reused on every bind, so resolveDarkForeground does
     * no setup of its own.
     */
    private val darkResolver = SelectorDrawableDarkResolver(itemView.context)
    /**
     * Backs buildContentDescription below, which combines the option with its one-based position
     * and the total count passed to bind.
     */
    private val accessibility = ViewHolderAccessibility(itemView.context)

    /**
     * View references - initialized immediately
     */
    private val layout = itemView.findViewById<ConstraintLayout>(R.id.selection_item_layout)
    /**
     * The views are looked up once at construction, so bind does not search the view tree each
     * time the holder is recycled.
     */
    private val optionNameText = itemView.findViewById<TextView>(R.id.txt_option_name)
    private val fitUnderlineText = itemView.findViewById<FrameLayout>(R.id.underline_txt_product_fit)

    /**
     * Binds option data to the view with appropriate styling.
     *
     * Main steps:
     * 1. Bind logic click listener in the ViewHolder
     * 2. Apply foreground drawable based on state
     * 3. Set option text
     * 4. Configure underline visibility and color based on state
     * 5. Apply text styling using Dark text style converter
     * 6. Apply text size based on scale
     *
     * @param option The product option to display
     * @param totalOptions Total number of options (for accessibility)
     */
    fun bind(option: ProductOptionsUIModel, totalOptions: Int) {
        // Bind logic click listener in the ViewHolder
        setOption(option)

        // Get option number for accessibility
        val optionNumber = adapterPosition.inc()

        // The current state is passed on every bind, because a recycled holder may last have shown
        // an option in another state.
        addOnClickListener(option.state)
        
        // Apply foreground drawable based on state
        layout.foreground = resolveDarkForeground(option.state)
        
        // Set option text
        optionNameText.text = option.label
        optionNameText.text = option.label

        // Configure underline visibility and color based on state
        when (option.state) {
            // Unselected options share one branch whether or not they are in stock, so the
            // underline appears only on the selected option.
            ProductOptionAdapter.AdapterState.NORMAL,
            ProductOptionAdapter.AdapterState.OUT_OF_STOCK -> {
                fitUnderlineText.invisible()
            }
            // A selected option in stock gets a black underline, which is made visible after its
            // color is set.
            ProductOptionAdapter.AdapterState.SELECTED -> {
                // Selected state uses dark color
                fitUnderlineText.setBackgroundColor(optionNameText.resources.getColor(R.color.black_color))                
                fitUnderlineText.visible()
            }
            // A selected option that is out of stock keeps its underline, but in the gray tertiary
            // color instead of black.
            ProductOptionAdapter.AdapterState.SELECTED_OUT_OF_STOCK -> {
                // Selected out-of-stock state uses gray color
                fitUnderlineText.setBackgroundColor(optionNameText.resources.getColor(R.color.banana_republic_dark_gray_tertiary))                
                fitUnderlineText.visible()
            }
        }
        
        // Apply Dark text style using helper
        applyTextStyle(
            optionNameText,
            option.state,
            R.style.TextAppearance_ProductDetailDark_AvailableSelected,
            R.style.TextAppearance_ProductDetailDark_AvailableUnselected,
            R.style.TextAppearance_ProductDetailDark_UnavailableSelected,
            R.style.TextAppearance_ProductDetailDark_UnavailableUnselected
        )

        // Runs after applyTextStyle, so this size replaces any text size carried by the chosen
        // appearance; the base value is the xxxxxs_text_size dimension.
        optionNameText.setTextSizeBasedOnScale(
            itemView.context.resources.getDimension(R.dimen.xxxxxs_text_size)
        )

        // Set content description for accessibility
        itemView.contentDescription = buildContentDescription(option, optionNumber, totalOptions)
    }

    // Delegate to textStyleConverter
    override fun applyTextStyle(
        textView: TextView,
        state: ProductOptionAdapter.AdapterState,
        availableSelectedResId: Int,
        availableUnselectedResId: Int,
        unavailableSelectedResId: Int,
        unavailableUnselectedResId: Int
    ) = textStyleConverter.applyTextStyle(
        textView, state, availableSelectedResId, availableUnselectedResId,
        unavailableSelectedResId, unavailableUnselectedResId
    )

    // Delegate to accessibility
    override fun buildContentDescription(option: ProductOptionsUIModel, optionNumber: Int, totalOptions: Int): String =
        accessibility.buildContentDescription(option, optionNumber, totalOptions)

    // Delegate to darkResolver
    override fun resolveDarkForeground(adapterState: ProductOptionAdapter.AdapterState) =
        darkResolver.resolveDarkForeground(adapterState)


}
