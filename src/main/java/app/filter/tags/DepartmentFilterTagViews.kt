/*
 * Returns the container and label text view of a department filter tag item from either the light
 * or the dark binding. Each getter casts the binding according to isDarkTheme.
 */
package app.filter.tags

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.valvirex.velmedex.databinding.ItemDepartmentFilterTagBinding
import com.valvirex.velmedex.databinding.ItemDepartmentFilterTagDarkBinding

internal class DepartmentFilterTagViews(
    private val binding: ViewBinding,
    private val isDarkTheme: Boolean
) {
    /**
     * The binding must be the type that matches isDarkTheme, or the cast throws.
     */
    fun getContainer(): View =
        if (isDarkTheme) (binding as ItemDepartmentFilterTagDarkBinding).container
        else (binding as ItemDepartmentFilterTagBinding).container

    fun getTextView(): TextView =
        if (isDarkTheme) (binding as ItemDepartmentFilterTagDarkBinding).textFilterDepartment
        else (binding as ItemDepartmentFilterTagBinding).textFilterDepartment
}
