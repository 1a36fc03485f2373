/*
 * Declares one operation: showing a button list dialog on a given FragmentManager with a title, an
 * optional message and selectable options.
 */
package app.dialog

import androidx.fragment.app.FragmentManager

import com.valvirex.common.ui.dialogs.ButtonListSelectionDialogItem

interface ButtonListDialogLauncher {

    fun createButtonListDialog(
        supportFragmentManager: FragmentManager,
        title: String,
        message: String?,
        options: List<ButtonListSelectionDialogItem>,
        isDark: Boolean = false,
        isBRRedesign: Boolean = false
    )
}
