/*
 * Builds a navigation action to the password-recovery destination that carries two boolean flags.
 * The companion factory returns a private NavDirections value whose arguments bundle is rebuilt on
 * each read. Its equality, hash and text form depend only on the two flags.
 */
package com.valvirex.velmedex.presentation.session.lannotra

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvirex.mobile.bananarepublic.R

class LannoTraDirections {
    companion object {
        fun actionLannoTraToRecoverPasswordDest(
            isMustResetPassword: Boolean,
            showToolbar: Boolean
        ): NavDirections =
            ActionLannoTraToRecoverPasswordDest(isMustResetPassword, showToolbar)
    }

    private class ActionLannoTraToRecoverPasswordDest(
        private val isMustResetPassword: Boolean = false,
        private val showToolbar: Boolean = false
    ) : NavDirections {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionLannoTraToRecoverPasswordDest) return false
            if (isMustResetPassword != other.isMustResetPassword) return false
            if (showToolbar != other.showToolbar) return false
            return true
        }

        /**
         * Uses the usual 31-multiplier combine. For example, flags (true, false) give 31 * 1231 +
         * 1237 = 39398, using the JVM Boolean hash codes.
         */
        override fun hashCode(): Int {
            var result = isMustResetPassword.hashCode()
            result = 31 * result + showToolbar.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionLannoTraToRecoverPasswordDest(isMustResetPassword=$isMustResetPassword, showToolbar=$showToolbar)"
        }

        override val actionId: Int = R.id.action_email_triage_to_recover_password_dest
        /**
         * The keys are the names under which the destination receives the two flags, and a new
         * Bundle is built on every access.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putBoolean("isMustResetPassword", this@ActionLannoTraToRecoverPasswordDest.isMustResetPassword)
                putBoolean("showToolbar", this@ActionLannoTraToRecoverPasswordDest.showToolbar)
            }
    }
}
