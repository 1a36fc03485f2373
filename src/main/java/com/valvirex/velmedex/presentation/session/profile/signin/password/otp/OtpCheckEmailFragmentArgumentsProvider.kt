/*
 * Returns the fragment's arguments Bundle on each call; null arguments raise
 * IllegalStateException, so callers get a non-null Bundle.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

import android.os.Bundle
import androidx.fragment.app.Fragment

class OtpCheckEmailFragmentArgumentsProvider(val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
