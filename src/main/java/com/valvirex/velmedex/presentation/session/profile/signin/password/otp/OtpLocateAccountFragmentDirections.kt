/*
 * Builds the navigation actions that leave the locate-account screen: to reset options with a
 * phone number and email, to the check-email screen with an email, and to the global information
 * dialog through the password-reset graph. Each action is a private data class that pairs a
 * generated action id with a Bundle, which is built again on each read of arguments. Callers see
 * only NavDirections from the companion factories.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvirex.velmedex.OtpPasswordResetNavGraphDirections
import com.valvirex.velmedex.R
import com.valvirex.common.ui.dialogs.DialogModel

class OtpLocateAccountFragmentDirections private constructor() {
    private data class ActionOtpLocateAccountDestToOtpResetOptionsDest(
        val phoneNumber: String,
        val email: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_otp_locate_account_dest_to_otp_reset_options_dest

        override val arguments: Bundle
            get() = Bundle().apply {
                // These keys must match the destination's declared argument names, since
                // Navigation reads arguments by key.
                putString("phoneNumber", this@ActionOtpLocateAccountDestToOtpResetOptionsDest.phoneNumber)
                putString("email", this@ActionOtpLocateAccountDestToOtpResetOptionsDest.email)
            }
    }

    private data class ActionOtpLocateAccountDestToOtpCheckEmailDest(
        val email: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_otp_locate_account_dest_to_otp_check_email_dest

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("email", this@ActionOtpLocateAccountDestToOtpCheckEmailDest.email)
            }
    }

    companion object {
        fun actionOtpLocateAccountDestToOtpResetOptionsDest(phoneNumber: String, email: String):
                NavDirections =
            ActionOtpLocateAccountDestToOtpResetOptionsDest(phoneNumber, email)

        fun actionOtpLocateAccountDestToOtpCheckEmailDest(email: String): NavDirections =
            ActionOtpLocateAccountDestToOtpCheckEmailDest(email)

        fun actionGlobalInformationDialogDest(
            dialogModel: DialogModel
        ): NavDirections = OtpPasswordResetNavGraphDirections
            .actionGlobalInformationDialogDest(dialogModel)
    }
}
