/*
 * Contract for showing a titled list of image button options, with the dialog hosted by a
 * FragmentActivity.
 */
package com.valvirex.common.ui.dialogs

import androidx.fragment.app.FragmentActivity

interface ButtonImageListSelectionDialogImgController {

    fun createButtonListImageDialog(
        activity: FragmentActivity,
        options: List<ButtonListSelectionDialogImageItem>,
        title: String,
    )
}
