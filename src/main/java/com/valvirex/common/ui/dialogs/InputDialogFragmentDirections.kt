/*
 * Navigation helpers for the input dialog that delegate to WelcomeNavGraphDirections for the
 * global information dialog, input dialog and back door actions. The private constructor leaves
 * only the companion functions callable. Each function returns NavDirections with any model
 * argument attached.
 */
package com.valvirex.common.ui.dialogs

import androidx.navigation.NavDirections
import com.valvirex.velmedex.WelcomeNavGraphDirections

public class InputDialogFragmentDirections private constructor() {
    public companion object {
        public fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
            WelcomeNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

        public fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
            WelcomeNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

        public fun actionGlobalBackDoorDest(): NavDirections =
            WelcomeNavGraphDirections.actionGlobalBackDoorDest()
    }
}
