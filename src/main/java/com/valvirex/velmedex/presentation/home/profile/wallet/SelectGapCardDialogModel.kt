/*
 * Carries the title, message and mutable list of button items for a selection dialog.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet

import com.valvirex.common.ui.dialogs.ButtonListSelectionDialogItem

data class SelectGapCardDialogModel(
    val title: String,
    val message: String,
    val items: MutableList<ButtonListSelectionDialogItem>
)
