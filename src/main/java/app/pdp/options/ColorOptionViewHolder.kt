/*
 * Binds one color option in a list of product options: tap handling goes through an
 * OptionClickBinder, the option image loads with Glide, and two overlay drawables are picked from
 * the option's OptionState. The image itself carries only the label, while the whole item gets a
 * fuller description from OptionDescriber, built from the 1-based position and the list size.
 * Every foreground is reassigned on each bind, including to null, so a recycled view drops the
 * previous option's overlays.
 */
package app.pdp.options

import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import com.valvirex.mobile.bananarepublic.R
import com.google.android.material.imageview.ShapeableImageView
import product.adapters.ProductOptionsAdapter2.OptionState

/**
 * showBorder decides whether a loaded image also gets a stroke; onSelectionCallback is never
 * called here directly but is handed to the OptionClickBinder.
 */
class ColorOptionViewHolder(itemView: View,
                            private val onSelectionCallback: (Int, String) -> Unit,
                            private val showBorder: Boolean
                            )
    : RecyclerView.ViewHolder(itemView) {
    /**
     * Both helpers are built once per holder and reused across binds.
     */
    private val accessibilityDescriber = OptionDescriber(itemView.context)
    private val clickBinder = OptionClickBinder(onSelectionCallback)
    private val imageColor: ShapeableImageView = itemView.findViewById(R.id.img_product_color_pattern)
    private val layoutColorItem: FrameLayout = itemView.findViewById(R.id.color_item_layout)
    private val containerProductPattern: CardView = itemView.findViewById(R.id.container_product_color_pattern)

    fun bind(
        option: ProductOptionsUIModel,
        totalOptions: Int,
    ) {
        // Adapter positions start at 0, so position 2 in a list of 5 passes optionNumber 3 with
        // totalOptions 5.
        val optionNumber = adapterPosition + 1
        bindClick(this, option.state, option)
        val context = itemView.context
        val colorImageUrl = option.url

        imageColor.contentDescription = option.label

        // The stroke is applied only when the url is non-null and showBorder is true.
        colorImageUrl?.let { url ->
            if (showBorder) {
                imageColor.apply {
                    setStrokeColorResource(R.color.rounded_image_stroke_color)
                    setStrokeWidthResource(R.dimen.dimen_1)
                }
            }

            Glide.with(context)
                .load(url)
                .into(imageColor)
        }

        // SELECTED and SELECTED_OUT_OF_STOCK get different border drawables; any other state sets
        // null and clears an earlier border.
        layoutColorItem.foreground = when (option.state) {
            OptionState.SELECTED -> ContextCompat.getDrawable(
                context,
                R.drawable.round_border_color_selector
            )

            OptionState.SELECTED_OUT_OF_STOCK -> ContextCompat.getDrawable(
                context,
                R.drawable.rounded_border_color_selector_normal
            )

            else -> null
        }

        // Both out-of-stock states get the disable overlay on the image card, so
        // SELECTED_OUT_OF_STOCK shows a border and the overlay at once.
        containerProductPattern.foreground = when (option.state) {

            OptionState.SELECTED_OUT_OF_STOCK, OptionState.OUT_OF_STOCK -> ContextCompat.getDrawable(
                context,
                R.drawable.option_disable
            )

            else -> null
        }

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
}
