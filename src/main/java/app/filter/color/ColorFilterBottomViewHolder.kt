/*
 * Binds one color filter entry into a swatch cell whose drawing depends on FilterStyle. In BOTTOM
 * style a valid hex tints the round image. In other styles it paints the container instead. An
 * entry without a hex hides the image and shows a drawable looked up by label in the style's map.
 * Selection then sets a circle or rectangle border and the check icon, and every bind registers
 * the click listener again and rebuilds the spoken label.
 */
package app.filter.color

import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.setRtlLayoutDirection
import app.ext.showView
import app.ui.common2.BrandConfig
import app.ui.extensions.isHexColor
import com.valvirex.velmedex.databinding.ItemColorFilterBottomBinding
import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel
import com.valvirex.mobile.bananarepublic.R

class ColorFilterBottomViewHolder(
    private val binding: ItemColorFilterBottomBinding,
    private val onItemClickListener: (Int) -> Unit,
    private val style: FilterStyle
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Drawables for BOTTOM_DARK entries that have no hex, looked up by exact label; the other
     * styles use colorResources.
     */
    private val darkColorResources = mapOf(
        "Gold" to R.drawable.ic_gold_filter_br,
        "Silver" to R.drawable.ic_silver_filter_br,
        "Multi" to R.drawable.ic_color_multi_br
    )

    private val colorResources = mapOf(
        "Gold" to R.drawable.ic_gold_filter,
        "Silver" to R.drawable.ic_silver_filter,
        "Multi" to R.drawable.ic_color_multi
    )

    /**
     * Read once per holder, so a recycled holder reuses these strings across binds.
     */
    private val checkedText = binding.root.context.getString(R.string.text_accessibility_checked)
    private val uncheckedText = binding.root.context.getString(R.string.text_accessibility_not_checked)

    fun bind(lastInteractedItem: FilterEntryModel?, colorItem: FilterEntryModel) {
        binding.colorFilterText.text = colorItem.label
        colorItem.hex?.apply {
            if (isHexColor(this)) {
                if (style == FilterStyle.BOTTOM) {
                    // Clears any container background from an earlier bind so only the tinted
                    // image shows; mutate() keeps the tint from reaching other views that share
                    // the same drawable state.
                    binding.ctrColor.setBackgroundResource(0)
                    binding.imageFilterColor.run {
                        background.mutate().setDrawableColor(Color.parseColor(this@apply))
                        showView()
                    }
                } else {
                    // Only the exact string "#FFFFFF" gets the bordered white shape; "#ffffff"
                    // falls to a plain white fill with no border.
                    if (this == "#FFFFFF") binding.ctrColor.setBackgroundResource(R.drawable.shape_filter_color_white_br) else binding.ctrColor.setBackgroundColor(Color.parseColor(this))
                }
            }
        } ?: run {
            binding.imageFilterColor.hideView()
            binding.ctrColor.setBackgroundResource(
                getColorResources(style)[colorItem.label] ?: if (style == FilterStyle.BOTTOM_DARK) {
                    R.drawable.ic_silver_filter_br
                } else {
                    R.drawable.ic_silver_filter
                }
            )
        }

        if (colorItem.isSelected) {

            if (style == FilterStyle.BOTTOM) {
                binding.selectionContainer.setBackgroundResource(R.drawable.bg_border_circle)
                binding.imgCheck.layoutParams = (binding.imgCheck.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // Clears this layout parameter (-1 is unset)
                    k = -1
                }
            } else {
                binding.selectionContainer.setBackgroundResource(R.drawable.bg_border_rectangle)
            }

            // For the brand checked here the check icon stays hidden even when selected, leaving
            // only the border.
            if (BrandConfig.getInstance().getBrand() == Brand.GAP) {
                binding.imgCheck.hideView()
            } else {
                binding.imgCheck.showView()
            }
        } else {
            binding.selectionContainer.setBackgroundResource(0)
            binding.imgCheck.hideView()
        }

        binding.ctrColor.setDebouncedClickListener {
            // The position is read when the click happens, not at bind time, so it stays correct
            // after items move.
            onItemClickListener(absoluteAdapterPosition)
        }

        itemView.contentDescription = colorItem.label + " " + if (colorItem.isSelected) checkedText else uncheckedText
        if (colorItem.isLastInteractedItem(lastInteractedItem)) {
            // Deferred until the view is attached and laid out; performClick only sets the RTL
            // layout direction and dispatches no click.
            itemView.post { performClick(itemView) }
        }
    }

    private fun performClick(view: View) {
        view.setRtlLayoutDirection()
    }

    private fun getColorResources(style: FilterStyle): Map<String, Int> {
        return if (style == FilterStyle.BOTTOM_DARK) darkColorResources else colorResources
    }
}
