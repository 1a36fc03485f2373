/*
 * Gives the session activity the welcome graph's global actions by delegating each one to
 * WelcomeNavGraphDirections.
 */
package com.valvirex.velmedex.presentation.session.profile

import androidx.navigation.NavDirections
import com.valvirex.velmedex.WelcomeNavGraphDirections
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class SessionActivityDirections private constructor() {
	companion object {
		fun actionGlobalBackDoorDest(): NavDirections = WelcomeNavGraphDirections.actionGlobalBackDoorDest()

		fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
			WelcomeNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

		fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
			WelcomeNavGraphDirections.actionGlobalInputDialogDest(dialogModel)
	}
}
