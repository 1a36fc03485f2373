/*
 * Exposes, for the web view screen, the three global navigation actions of the welcome graph by
 * forwarding each call unchanged to WelcomeNavGraphDirections and returning its NavDirections.
 */
package com.valvirex.velmedex.presentation.webview

import androidx.navigation.NavDirections
import com.valvirex.velmedex.WelcomeNavGraphDirections
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel

/**
 * Private constructor, so only the companion's functions can be called.
 */
class WebViewActivityDirections private constructor() {
    companion object {
        fun actionGlobalBackDoorDest(): NavDirections {
            return WelcomeNavGraphDirections.actionGlobalBackDoorDest()
        }

        fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections {
            return WelcomeNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)
        }

        fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections {
            return WelcomeNavGraphDirections.actionGlobalInputDialogDest(dialogModel)
        }
    }
}
