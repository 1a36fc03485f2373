/*
 * Draws one size filter option: its label, a check icon shown when selected and hidden otherwise,
 * a brand tint on the icon outside dark mode, and a spoken checked or not checked description.
 * Taps are debounced and forwarded to the adapter's callback as an adapter position.
 * Brand-specific blocks run after the base selected or unselected styling, so their text
 * appearances are applied last.
 */
package app.sizefilter2

import android.graphics.PorterDuff
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.databinding.ItemFilterSizeChildBinding
import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel
import com.valvirex.mobile.bananarepublic.R
import app.ui.common2.BrandConfig
import app.ext.ContextUtils
import app.ext.invisibleView
import app.ext.setDebouncedClickListener
import app.ext.setRtlLayoutDirection
import app.ext.showView

class SizeFilterViewHolder(
    binding: ItemFilterSizeChildBinding,
    onItemClick: (Int) -> Unit,
    private val isDarkMode: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * itemView is binding.root, so this binding wraps the same views as the constructor parameter.
     */
    private val binding = ItemFilterSizeChildBinding.bind(itemView)

    /**
     * Both accessibility strings are resolved once per holder, not on every bind.
     */
    private val checkedDescription: String = binding.root.context.getString(R.string.text_accessibility_checked)
    private val uncheckedDescription: String = binding.root.context.getString(R.string.text_accessibility_not_checked)

    init {
        itemView.setDebouncedClickListener {
            // The position is NO_POSITION while the row is being removed or the list update is
            // still pending, and in that case the tap is dropped.
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClick(position)
        }
    }

    fun bindItem(
        lastInteractedItem: FilterEntryModel?,
        sizeItem: FilterEntryModel
    ) {
        with(binding) {
            txtFilterSize.text = sizeItem.label
            if (!isDarkMode) {
                // Tint the check icon with the brand's color
                val checkColor = when (BrandConfig.getInstance().brand) {
                    Brand.GAP -> R.color.gap_primary_color
                    Brand.OldNavy -> R.color.old_navy_primary_color
                    Brand.Athleta -> R.color.athleta_primary_color
                    Brand.BananaRepublic -> R.color.banana_republic_dark_background_color
                }
                // SRC_IN keeps the icon's shape but replaces its pixels with the brand color.
                ivCheck.setColorFilter(ContextCompat.getColor(root.context, checkColor), PorterDuff.Mode.SRC_IN)
            }

            if (sizeItem.isSelected) {
                txtFilterSize.setTypeface(null, Typeface.BOLD)
                // Colors come from theme attributes, so they follow the active theme rather than a
                // fixed resource.
                txtFilterSize.setTextColor(ContextUtils.getColorFromAttr(root.context, R.attr.filterStyleSelectedTextColor))
                ivCheck.showView()
            } else {
                txtFilterSize.setTypeface(null, Typeface.NORMAL)
                txtFilterSize.setTextColor(ContextUtils.getColorFromAttr(root.context, R.attr.filterStyleUnselectedTextColor))
                ivCheck.invisibleView()
            }

            // The same style is applied in both states, so only the typeface and the check icon
            // differ between selected and unselected.
            if (BrandConfig.getInstance().brand == Brand.Athleta) {
                if (sizeItem.isSelected) {
                    txtFilterSize.setTypeface(null, Typeface.BOLD)
                    txtFilterSize.setTextAppearance(R.style.TextAppearance_FilterDark_ExpandableSizeFilterChild_AT)
                    ivCheck.showView()
                } else {
                    txtFilterSize.setTypeface(null, Typeface.NORMAL)
                    txtFilterSize.setTextAppearance(R.style.TextAppearance_FilterDark_ExpandableSizeFilterChild_AT)
                    ivCheck.invisibleView()
                }
            }

            // For label "M" when selected, this reads "M" followed by the checked string.
            itemView.contentDescription = if (sizeItem.isSelected) {
                "${sizeItem.label} $checkedDescription"
            } else {
                "${sizeItem.label} $uncheckedDescription"
            }

            if (sizeItem.isLastInteractedItem(lastInteractedItem)) {
                // The call is posted, so it runs on the main thread after the current bind, and
                // only for the row matching lastInteractedItem.
                itemView.run { post { setRtlLayoutDirection() } }
            }

            if (BrandConfig.getInstance().brand == Brand.OldNavy) {
                // This runs after the selection styling above, so this appearance is applied last
                // for this brand.
                txtFilterSize.setTextAppearance(R.style.TextAppearance_Filter_ExpandableSizeFilterChild)
            }

            if (BrandConfig.getInstance().brand == Brand.GAP) {
                // Only GAP hides the separator here; other brands leave its visibility as it is.
                viewSeparator.visibility = View.GONE
                txtFilterSize.setTextAppearance(R.style.TextAppearance_Filter_ExpandableSizeFilterChild_GAP)
            }
        }
    }
}
