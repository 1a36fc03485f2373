/*
 * Contract for showing a button list dialog with a title and message through a FragmentManager;
 * dark and BR redesign styling both default to off.
 */
package com.valvirex.common.ui.dialogs

import androidx.fragment.app.FragmentManager

interface ButtonListSelectionDialogController {

    fun createButtonListDialog(
        supportFragmentManager: FragmentManager,
        title: String,
        message: String,
        options: List<ButtonListSelectionDialogItem>,
        isDark: Boolean = false,
        isBRRedesign: Boolean = false,
    )
}
