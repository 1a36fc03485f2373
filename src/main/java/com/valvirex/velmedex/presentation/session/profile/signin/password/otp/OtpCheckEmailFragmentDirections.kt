/*
 * Gives the check-email screen its route to the global information dialog by delegating to the
 * password-reset graph's directions; the private constructor leaves only the companion function
 * usable.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

import androidx.navigation.NavDirections
import com.valvirex.velmedex.OtpPasswordResetNavGraphDirections
import com.valvirex.common.ui.dialogs.DialogModel

class OtpCheckEmailFragmentDirections private constructor() {
    companion object {
        fun actionGlobalInformationDialogDest(
            dialogModel: DialogModel
        ): NavDirections = OtpPasswordResetNavGraphDirections
            .actionGlobalInformationDialogDest(dialogModel)
    }
}
