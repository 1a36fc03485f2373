/*
 * Binds one colour swatch option: it loads the pattern image from the option's URL with Glide,
 * marks selected and out-of-stock states with foreground drawables, and sets a spoken description
 * that includes the option's position. Clicks go through a ViewHolderDebounce built from the
 * selection callback, and descriptions through ViewHolderAccessibility. Both foregrounds are
 * assigned on every bind, null included, so a recycled holder does not keep a marker from an
 * earlier option.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.viewholder

import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductOptionAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import com.google.android.material.imageview.ShapeableImageView

// Adapter positions are zero-based; spoken option numbers start at one.
private const val OFFSET_ARRAY: Int = 1

/**
 * showBorder is fixed for the holder's lifetime, so the stroke set in bind is cleared only when a
 * later option has no URL.
 */
class ColorSelectionViewHolder(
    itemView: View,
    private val onSelectionCallback: (Int, String) -> Unit,
    private val showBorder: Boolean = false
) : RecyclerView.ViewHolder(itemView), ViewHolderContentDescriptor, ViewHolderClick {

    private val accessibilityDelegate = ViewHolderAccessibility(itemView.context)
    private val debounceDelegate = ViewHolderDebounce(onSelectionCallback)

    private val imgPatternColor: ShapeableImageView = itemView.findViewById(R.id.img_product_color_pattern)
    private val layout: FrameLayout = itemView.findViewById(R.id.color_item_layout)
    private val imageContainer: CardView = itemView.findViewById(R.id.container_product_color_pattern)

    fun bind(option: ProductOptionsUIModel, totalOptions: Int) {
        // Position 2 becomes option 3. NO_POSITION (-1) gives 0.
        val optionNumber = adapterPosition + OFFSET_ARRAY
        addOnClickListener(this, option.state, option)

        val context = itemView.context
        // The image gets only the label, while the whole row gets the numbered description at the
        // end of bind.
        imgPatternColor.contentDescription = option.label
        // When url is null, no image is loaded and any earlier image and stroke are cleared.
        option.url?.let { urlColor ->
            if (showBorder) {
                with(imgPatternColor) {
                    setStrokeColorResource(R.color.rounded_image_stroke_color)
                    setStrokeWidthResource(R.dimen.dimen_1)
                }
            }
            Glide.with(context).load(urlColor).into(imgPatternColor)
        } ?: run {
            Glide.with(context).clear(imgPatternColor)
            imgPatternColor.setImageDrawable(null)
            imgPatternColor.strokeWidth = 0f
        }

        // Selected and selected-out-of-stock options get different ring drawables on the outer
        // layout. Every other state clears the ring.
        layout.foreground = when (option.state) {
            ProductOptionAdapter.AdapterState.SELECTED -> ContextCompat.getDrawable(context, R.drawable.round_border_color_selector)
            ProductOptionAdapter.AdapterState.SELECTED_OUT_OF_STOCK -> ContextCompat.getDrawable(context, R.drawable.rounded_border_color_selector_normal)
            else -> null
        }

        // The out-of-stock overlay on the image card ignores selection, so SELECTED_OUT_OF_STOCK
        // shows both its ring from above and this overlay.
        imageContainer.foreground = when (option.state) {
            ProductOptionAdapter.AdapterState.SELECTED_OUT_OF_STOCK,
            ProductOptionAdapter.AdapterState.OUT_OF_STOCK -> ContextCompat.getDrawable(context, R.drawable.option_disable)
            else -> null
        }
        itemView.contentDescription = buildContentDescription(option, optionNumber, totalOptions)
    }

    override fun addOnClickListener(
        viewHolder: RecyclerView.ViewHolder,
        adapterState: ProductOptionAdapter.AdapterState,
        option: ProductOptionsUIModel
    ) = debounceDelegate.addOnClickListener(viewHolder, adapterState, option)

    override fun buildContentDescription(
        option: ProductOptionsUIModel,
        optionNumber: Int,
        totalOptions: Int
    ): String = accessibilityDelegate.buildContentDescription(option, optionNumber, totalOptions)
}
