/*
 * Shows one selected department tag in a list. The init block binds the light or dark selected-tag
 * layout to the item view, and bindDepartmentTag shows the tag's label in title case. A tap on the
 * close view reports the bound tag to the callback.
 */
package app.filter.tags

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions.HeadingStyle
import app.ui.extensions.formatByCaseType
import com.valvirex.velmedex.databinding.ItemFilterTagSelectedBinding
import com.valvirex.velmedex.databinding.ItemFilterTagSelectedDarkBinding
import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel

internal class DepartmentTagViewHolder(
    itemView: View,
    isDarkTheme: Boolean,
    onCloseSelectedTag: (FilterEntryModel) -> Unit
) : RecyclerView.ViewHolder(itemView) {
    /**
     * This must be set by bindDepartmentTag before the close view can be tapped, or reading it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var departmentTag: FilterEntryModel
    private val tagViews: SelectedFilterTagViews

    init {
        val binding = if (isDarkTheme) {
            ItemFilterTagSelectedDarkBinding.bind(itemView)
        } else {
            ItemFilterTagSelectedBinding.bind(itemView)
        }
        tagViews = SelectedFilterTagViews(binding, isDarkTheme)

        // The listener is attached once, but it reads departmentTag when the tap happens, so a
        // recycled holder reports whichever tag was bound last.
        getCloseView().setOnClickListener {
            onCloseSelectedTag.invoke(departmentTag)
        }
    }

    fun bindDepartmentTag(departmentTag: FilterEntryModel) {
        this.departmentTag = departmentTag
        // A null label sets null text, which the TextView shows as empty.
        getTextView().text = departmentTag.label?.formatByCaseType(HeadingStyle.TITLE)
    }

    fun getCloseView(): View = tagViews.getCloseView()
    fun getTextView(): TextView = tagViews.getTextView()
}
