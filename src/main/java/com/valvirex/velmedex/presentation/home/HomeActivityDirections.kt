/*
 * Exposes the home graph's global actions by delegating each one to WelcomeNavGraphDirections, so
 * both graphs build the same NavDirections for the back door, information dialog and input dialog
 * destinations.
 */
package com.valvirex.velmedex.presentation.home

import androidx.navigation.NavDirections
import com.valvirex.velmedex.WelcomeNavGraphDirections
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class HomeActivityDirections private constructor() {
    companion object {
        fun actionGlobalBackDoorDest(): NavDirections = WelcomeNavGraphDirections.actionGlobalBackDoorDest()

        fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
                WelcomeNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

        fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
                WelcomeNavGraphDirections.actionGlobalInputDialogDest(dialogModel)
    }
}
