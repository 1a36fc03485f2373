/*
 * Shows one department filter entry as a tappable tag and keeps selection flags in a department
 * list shared with its caller. The constructor picks the dark or light binding and outlines the
 * tag in a brand colour, and bind must set the entry before any click. In single-selection or CDP
 * mode a click only reports the entry. Otherwise the click toggles isSelectedByUser across the
 * list, restyles the tag, then reports the list and the entry.
 */
package app.filter.tags

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.framework.utils.Brand
import app.ui.extensions.HeadingStyle
import app.ui.extensions.formatByCaseType
import com.valvirex.velmedex.databinding.ItemDepartmentFilterTagBinding
import com.valvirex.velmedex.databinding.ItemDepartmentFilterTagDarkBinding
import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel
import com.valvirex.mobile.bananarepublic.R

class DepartmentFilterTagViewHolder(itemView: View,
                                    private val isForCDP: Boolean,
                                    private val isSingleTagSelection: Boolean,
                                    private val isDarkTheme: Boolean,
                                    private val departmentTags: ArrayList<FilterEntryModel>,
                                    private val onDepartmentSelected: (FilterEntryModel, Boolean) -> Unit,
                                    private val onDataSetChanged: (ArrayList<FilterEntryModel>) -> Unit) : RecyclerView.ViewHolder(itemView) {

    private val binder: DepartmentFilterTagViews
    /**
     * Set only by bind; a click arriving before bind throws UninitializedPropertyAccessException.
     */
    private lateinit var departmentTag: FilterEntryModel

    init {
        // itemView must be inflated from the layout matching isDarkTheme, or binding its views
        // fails.
        val binding = if (isDarkTheme) ItemDepartmentFilterTagDarkBinding.bind(itemView)
        else ItemDepartmentFilterTagBinding.bind(itemView)

        binder = DepartmentFilterTagViews(binding, isDarkTheme)

        // Only the label reacts to taps; the container around it has no listener.
        binder.getTextView().setOnClickListener { onTagClicked(it) }

        // Runs once per holder; later style changes replace the container background outright.
        styleBackground()
    }

    val containerView: View
        get() {
            return binder.getContainer()
        }

    val labelView: TextView
        get() {
            return binder.getTextView()
        }

    private fun onTagClicked(view: View) {
        // In these modes no flag or style changes here, and the entry is reported with true.
        if (isSingleTagSelection || isForCDP) {
            onDepartmentSelected(departmentTag, true)
        } else {
            // Selecting makes this entry the only one flagged in the shared list.
            if (!departmentTag.isSelectedByUser) {
                departmentTag.isSelectedByUser = true
                applySelectedStyle()

                // Selecting a department clears the selection of all others
                departmentTags.filter { it != departmentTag }
                        .forEach { it?.isSelectedByUser = false }
            } else {
                // Deselecting clears just this entry and leaves every other flag as it is.
                departmentTag.isSelectedByUser = false
                applyUnselectedStyle()
                // The entry must be in departmentTags, otherwise indexOf gives -1 and the
                // assignment throws.
                val index = departmentTags.indexOf(departmentTag)
                departmentTags[index] = departmentTag
            }

            // The list callback always fires before the selection callback, and true is passed
            // even when the tag was just deselected.
            onDataSetChanged(departmentTags)
            onDepartmentSelected(departmentTag, true)
        }
    }

    private fun styleBackground() {
        // The container background must be a GradientDrawable, or the cast throws; mutate keeps
        // the stroke change off other views sharing the drawable's state.
        val background = containerView.background as GradientDrawable
        background.mutate()

        // For example, GAP gives gap_primary_color and an unlisted brand gives gp_neutral.
        val defaultColorCode = when (BrandConfig.instance.brand) {
            Brand.BananaRepublic -> R.color.banana_republic_dark_primary_color
            Brand.GAP -> R.color.gap_primary_color
            Brand.Athleta -> R.color.athleta_primary_color
            else -> R.color.gp_neutral
        }

        // The stroke width of 1 is in pixels; OldNavy instead gets a fresh department shape.
        if (BrandConfig.instance.brand != Brand.OldNavy) {
            background.setStroke(1, ContextCompat.getColor(containerView.context, defaultColorCode))
        } else {
            containerView.background = ContextCompat.getDrawable(itemView.context, R.drawable.shape_filter_tag_department)
        }
    }

    private fun applySelectedStyle() {
        // Selected styling is the same for every brand: white text on the selected shape.
        labelView.setTextColor(ContextCompat.getColor(itemView.context, com.garnora.granifysdk.R.color.white))
        containerView.background = ContextCompat.getDrawable(itemView.context, R.drawable.shape_filter_tag_department_selected)
    }

    private fun applyUnselectedStyle() {
        // OldNavy gets black text, BananaRepublic its dark primary colour, and every other brand
        // mine_shaft.
        val textColor: Int = when (BrandConfig.instance.brand) {
            Brand.OldNavy -> R.color.black_color
            Brand.BananaRepublic -> R.color.banana_republic_dark_primary_color
            else -> R.color.mine_shaft
        }

        labelView.setTextColor(ContextCompat.getColor(itemView.context, textColor))

        containerView.background = ContextCompat.getDrawable(itemView.context,
                if (BrandConfig.instance.brand != Brand.OldNavy) R.drawable.shape_filter_tag_department_dark
                else R.drawable.shape_filter_tag_department)
    }

    /**
     * Assigns the entry and title-cases its label, so a null label leaves the text null.
     */
    fun bind(departmentTag: FilterEntryModel) {
        this.departmentTag = departmentTag
        labelView.text = departmentTag.label?.formatByCaseType(HeadingStyle.TITLE)
        // Only multi-select mode restyles here, so a recycled holder picks up the entry's flag:
        // isSelectedByUser true gives white text on the selected shape.
        if (!(isSingleTagSelection || isForCDP)) {
            when {
                this.departmentTag.isSelectedByUser -> applySelectedStyle()
                else -> applyUnselectedStyle()
            }
        }
    }
}
