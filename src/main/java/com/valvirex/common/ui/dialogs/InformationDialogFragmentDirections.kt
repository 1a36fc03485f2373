/*
 * Navigation helpers that delegate to WelcomeNavGraphDirections for the global actions to the
 * information dialog, input dialog and back door destinations. The private constructor leaves only
 * the companion functions usable. Each function returns a NavDirections ready for navigation.
 */
package com.valvirex.common.ui.dialogs

import androidx.navigation.NavDirections
import com.valvirex.velmedex.WelcomeNavGraphDirections

public class InformationDialogFragmentDirections private constructor() {
    public companion object {
        public fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
            WelcomeNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

        public fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
            WelcomeNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

        public fun actionGlobalBackDoorDest(): NavDirections =
            WelcomeNavGraphDirections.actionGlobalBackDoorDest()
    }
}
