/*
 * Binds one color or pattern swatch in a product options list: Glide loads the image from the
 * option's URL, and two foreground layers show the selection and out-of-stock state. Click wiring
 * goes to an OptionClickBinder built from the selection callback, and the spoken description comes
 * from an OptionDescriber. bindOption calls both on each bind, after it resets the image and
 * stroke left by any earlier bind.
 */
package app.pdp.options

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valvirex.velmedex.databinding.ViewholderProductColorPatternCircleBinding
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import com.valvirex.mobile.bananarepublic.R
import product.adapters.ProductOptionsAdapter2

class ColorSwatchViewHolder(
    private val binding: ViewholderProductColorPatternCircleBinding,
    private val onColorSelectionCallback: (position: Int, label: String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created once per holder from the root view's context and reused for every bind.
     */
    private val descriptionBuilder = OptionDescriber(binding.root.context)
    private val colorBinder = OptionClickBinder(onColorSelectionCallback)

    fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        adapterState: ProductOptionsAdapter2.OptionState,
        option: ProductOptionsUIModel
    ) {
        colorBinder.bindOption(viewHolder, adapterState, option)
    }

    /**
     * showBorder matters only when the option has a url; with a null url the swatch is left
     * cleared, with no image and no stroke.
     */
    fun bindOption(productOptionsUiModel: ProductOptionsUIModel, itemCount: Int, showBorder: Boolean = true) {
        bindViewHolder(this, productOptionsUiModel.state, productOptionsUiModel)
        binding.imgProductColorPattern.contentDescription = productOptionsUiModel.label
        // A recycled row drops its previous image and stroke before this option is applied.
        Glide.with(itemView.context).clear(binding.imgProductColorPattern)
        // Resetting to zero means a border from an earlier bind stays off when this option has no
        // url or showBorder is false.
        binding.imgProductColorPattern.strokeWidth = 0f
        productOptionsUiModel.url?.let {
            val imageView = binding.imgProductColorPattern

            if(showBorder) {
                imageView.setStrokeColorResource(R.color.rounded_image_stroke_color)
                imageView.setStrokeWidthResource(R.dimen.dimen_1)
            }

            Glide.with(itemView.context).load(it).into(imageView)
        }
        // Selection border around the swatch
        val rootContainerForeground = when (productOptionsUiModel.state) {
            // The two selected states get different border drawables, and every other state sets
            // null, so a recycled row never keeps a stale border.
            ProductOptionsAdapter2.OptionState.SELECTED -> ContextCompat.getDrawable(
                itemView.context,
                R.drawable.round_border_color_selector
            )
            ProductOptionsAdapter2.OptionState.SELECTED_OUT_OF_STOCK -> ContextCompat.getDrawable(
                itemView.context,
                R.drawable.rounded_border_color_selector_normal
            )
            else -> null
        }
        binding.rootContainer.foreground = rootContainerForeground

        // Disabled overlay for swatches that are out of stock
        val circleContainerForeground = when (productOptionsUiModel.state) {
            // The overlay sits on the inner container, so a selected out-of-stock swatch gets both
            // the normal border on the root and this disabled layer.
            ProductOptionsAdapter2.OptionState.OUT_OF_STOCK, ProductOptionsAdapter2.OptionState.SELECTED_OUT_OF_STOCK -> ContextCompat.getDrawable(
                itemView.context,
                R.drawable.option_disable
            )
            else -> null
        }
        binding.containerProductColorPattern.foreground = circleContainerForeground
        // adapterPosition is zero-based, so the third row reads as option 3 of itemCount; a
        // detached holder reports NO_POSITION (-1), which gives option 0.
        val optionNumber = adapterPosition + 1
        itemView.contentDescription = describeOption(
            option = productOptionsUiModel,
            optionNumber = optionNumber,
            totalOptions = itemCount
        )
    }

    fun describeOption(
        option: ProductOptionsUIModel,
        optionNumber: Int,
        totalOptions: Int
    ): String = descriptionBuilder.buildDescription(
        option = option,
        optionNumber = optionNumber,
        totalOptions = totalOptions
    )

}
