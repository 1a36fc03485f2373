/*
 * Binds one color swatch in a price group. It loads the swatch image URL with Glide, draws a
 * selection ring and an out-of-stock overlay from the option's AdapterState, and sets spoken
 * descriptions. Clicks are routed through ViewHolderDebounce, which is the only holder of the
 * selection callback. Accessibility text comes from ViewHolderAccessibility, and both helpers are
 * built once per holder.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.viewholder

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ViewholderProductColorPatternCircleBinding
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductOptionAdapter.AdapterState
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel

private const val OFFSET_ARRAY = 1

class PriceGroupColorSelectionViewHolder(
    private val binding: ViewholderProductColorPatternCircleBinding,
    private val onColorSelectionCallback: (Int, String) -> Unit
) : RecyclerView.ViewHolder(binding.root), ViewHolderContentDescriptor, ViewHolderClick {
    private val accessibility: ViewHolderAccessibility = ViewHolderAccessibility(binding.root.context)
    /**
     * Every click reaches onColorSelectionCallback through this helper, never directly.
     */
    private val debounce = ViewHolderDebounce(onColorSelectionCallback)

    fun bind(productOptionsUiModel: ProductOptionsUIModel, itemCount: Int, showBorder: Boolean = true) {
        // The listener is attached with the state and option of the current bind.
        addOnClickListener(this, productOptionsUiModel.state, productOptionsUiModel)
        // The image is described by the option label, and the whole row gets the positional
        // description below.
        binding.imgProductColorPattern.contentDescription = productOptionsUiModel.label
        // A recycled row drops its previous image and stroke before this option is applied.
        Glide.with(itemView.context).clear(binding.imgProductColorPattern)
        binding.imgProductColorPattern.strokeWidth = 0f
        // When url is null, neither the border nor an image request is applied.
        productOptionsUiModel.url?.let {
            binding.imgProductColorPattern.run {
                // The stroke is drawn only when showBorder is true, which is the default.
                if (showBorder) {
                    setStrokeColorResource(R.color.rounded_image_stroke_color)
                    setStrokeWidthResource(R.dimen.dimen_1)
                }
                Glide.with(itemView.context).load(it).into(this)
            }
        }
        // The two selected states use different ring drawables, and every other state clears the
        // foreground so a recycled row drops its old ring.
        binding.rootContainer.foreground = when (productOptionsUiModel.state) {
            AdapterState.SELECTED -> ContextCompat.getDrawable(itemView.context, R.drawable.round_border_color_selector)
            AdapterState.SELECTED_OUT_OF_STOCK -> ContextCompat.getDrawable(itemView.context, R.drawable.rounded_border_color_selector_normal)
            else -> null
        }
        // The out-of-stock overlay sits on the inner container, so it can show together with the
        // outer selection ring.
        binding.containerProductColorPattern.foreground = when (productOptionsUiModel.state) {
            AdapterState.OUT_OF_STOCK, AdapterState.SELECTED_OUT_OF_STOCK -> ContextCompat.getDrawable(itemView.context, R.drawable.option_disable)
            else -> null
        }
        // The zero-based position is shifted to a 1-based number, so position 2 is read as option
        // 3 of itemCount.
        val position = adapterPosition + OFFSET_ARRAY
        itemView.contentDescription = buildContentDescription(productOptionsUiModel, position, itemCount)
    }

    override fun addOnClickListener(viewHolder: RecyclerView.ViewHolder, adapterState: AdapterState, option: ProductOptionsUIModel) {
        debounce.addOnClickListener(viewHolder, adapterState, option)
    }

    override fun buildContentDescription(option: ProductOptionsUIModel, optionNumber: Int, totalOptions: Int): String = accessibility.buildContentDescription(option, optionNumber, totalOptions)
}
