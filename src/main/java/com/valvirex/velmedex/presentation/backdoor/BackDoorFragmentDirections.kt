/*
 * Supplies the back-door screen's navigation actions by delegating each one to the matching global
 * action in WelcomeNavGraphDirections, so callers get NavDirections objects through this class.
 */
package com.valvirex.velmedex.presentation.backdoor

import androidx.navigation.NavDirections
import com.valvirex.velmedex.WelcomeNavGraphDirections
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel

/**
 * The private constructor means the class is never instantiated and serves only as a holder for
 * its companion functions.
 */
class BackDoorFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalBackDoorDest(): NavDirections =
        WelcomeNavGraphDirections.actionGlobalBackDoorDest()

    public fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
        WelcomeNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

    public fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
        WelcomeNavGraphDirections.actionGlobalInputDialogDest(dialogModel)
  }
}
