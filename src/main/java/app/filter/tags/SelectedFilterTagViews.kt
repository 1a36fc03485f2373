/*
 * Returns the close icon and the label text view of a selected filter tag from either the light or
 * the dark layout binding. Holders such as DepartmentTagViewHolder can then use one code path for
 * both themes.
 */
package app.filter.tags

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.valvirex.velmedex.databinding.ItemFilterTagSelectedBinding
import com.valvirex.velmedex.databinding.ItemFilterTagSelectedDarkBinding

/**
 * The binding type must match isDarkTheme, or the casts throw ClassCastException.
 */
internal class SelectedFilterTagViews(
    private val binding: ViewBinding,
    private val isDarkTheme: Boolean
) {
    /**
     * Each call casts the binding again; no view is cached.
     */
    fun getCloseView(): View =
        if (isDarkTheme) (binding as ItemFilterTagSelectedDarkBinding).imageFilterCloseSelectedTag
        else (binding as ItemFilterTagSelectedBinding).imageFilterCloseSelectedTag

    fun getTextView(): TextView =
        if (isDarkTheme) (binding as ItemFilterTagSelectedDarkBinding).textFilterSelectedTag
        else (binding as ItemFilterTagSelectedBinding).textFilterSelectedTag
}
