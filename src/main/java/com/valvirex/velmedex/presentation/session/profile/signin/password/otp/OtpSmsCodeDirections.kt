/*
 * Builds navigation actions that leave the OTP locate-account destination. Each factory wraps its
 * strings in a private action whose actionId names the target and whose Bundle carries the strings
 * under fixed keys. Callers see only NavDirections, and the actions compare by value.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvirex.mobile.bananarepublic.R

public class OtpSmsCodeDirections private constructor() {
    public companion object DirectionsFactory {
        public fun checkEmailAction(email: String): NavDirections {
            return OtpSmsCodeDirections.CheckEmailAction(email)
        }

        public fun resetOptionsAction(phoneNumber: String, email: String): NavDirections {
            return OtpSmsCodeDirections.ResetOptionsAction(phoneNumber, email)
        }
    }

    private data class CheckEmailAction(
        private val email: String
    ) : NavDirections {
        public override val actionId: Int
            get() {
                return R.id.action_otp_locate_account_dest_to_otp_check_email_dest
            }

        /**
         * Builds a new Bundle on every read, so changes to a returned Bundle do not alter the
         * action.
         */
        public override val arguments: Bundle
            get() {
                var result = Bundle()
                result.putString("email", email)
                return result
            }


        /**
         * Hashes only email, matching equals, so actions with equal emails always get equal
         * hashes.
         */
        public override fun hashCode(): Int {
            return email.hashCode()
        }

        public override fun toString(): String {
            return "ActionOtpLocateAccountDestToOtpCheckEmailDest(email=" + email + ")"
        }

        public override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else if (other is CheckEmailAction) {
                if (email == other.email) {
                    return true
                }
            }

            return false
        }
    }

    private data class ResetOptionsAction(
        private val phoneNumber: String,
        private val email: String
    ) : NavDirections {
        public override val actionId: Int
            get() {
                return R.id.action_otp_locate_account_dest_to_otp_reset_options_dest
            }

        /**
         * A reader of this Bundle gets the values only under these exact literal keys,
         * "phoneNumber" and "email".
         */
        public override val arguments: Bundle
            get() {
                var result = Bundle()
                result.putString("phoneNumber", phoneNumber)
                result.putString("email", email)
                return result
            }


        /**
         * Combines both fields as 31 * hash(phoneNumber) + hash(email); for example, hashes 2 and
         * 5 give 67, while the swapped order gives 157.
         */
        public override fun hashCode(): Int {
            var result = phoneNumber.hashCode()
            result = 31 * result + email.hashCode()
            return result
        }

        public override fun toString(): String {
            return "ActionOtpLocateAccountDestToOtpResetOptionsDest(phoneNumber=" + phoneNumber + ", email=" + email + ")"
        }

        /**
         * Equal only to another ResetOptionsAction with the same phone number and email; a
         * CheckEmailAction never equals it.
         */
        public override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else if (other is ResetOptionsAction) {
                if (phoneNumber == other.phoneNumber && email == other.email) {
                    return true
                }
            }

            return false
        }
    }
}
