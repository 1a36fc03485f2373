package com.valvirex.common.ui.dialogs

import androidx.annotation.Keep

/**
 * A button with an image for displaying in the ButtonListSelectionDialog
 */
@Keep
data class ButtonListSelectionDialogImageItem(
    val title: String,
    val subtitle: String,
    val imageUrl: String,
    val action: (String) -> Unit
)
