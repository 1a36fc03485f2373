package app.dialog

import com.valvirex.common.ui.dialogs.ButtonListSelectionDialogImageItem

/**
 * Transient holder for the items and title of a button list dialog.
 */
var dialogItems: List<ButtonListSelectionDialogImageItem>? = null
/**
 * Like dialogItems, one shared value for the whole process; a second dialog that sets it
 * overwrites the first.
 */
var title: String? = null
