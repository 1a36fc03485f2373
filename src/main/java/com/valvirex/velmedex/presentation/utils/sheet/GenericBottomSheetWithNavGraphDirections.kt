/*
 * Exposes the global actions that screens inside the generic bottom sheet can navigate with. Each
 * function forwards its arguments unchanged to SessionNavGraphDirections. The private constructor
 * leaves the companion functions as the only way in, and the web view action passes its
 * empty-string defaults straight through.
 */
package com.valvirex.velmedex.presentation.utils.sheet

import androidx.navigation.NavDirections
import com.valvirex.velmedex.SessionNavGraphDirections
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel

class GenericBottomSheetWithNavGraphDirections private constructor() {
    companion object {
        fun actionGlobalWebViewDest(url: String = "", title: String = "", screen: String = "", videoName: String = ""): NavDirections =
            SessionNavGraphDirections.actionGlobalWebViewDest(url, title, screen, videoName)

        fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
            SessionNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

        fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
            SessionNavGraphDirections.actionGlobalInputDialogDest(dialogModel)
    }
}
