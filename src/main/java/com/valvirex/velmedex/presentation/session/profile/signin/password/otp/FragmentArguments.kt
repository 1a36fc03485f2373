/*
 * Supplies the fragment's arguments Bundle to a lazy consumer, failing when invoked rather than
 * when constructed if no arguments were set.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

import android.os.Bundle
import androidx.fragment.app.Fragment

// Returns the fragment's arguments, failing when they are missing.
internal class FragmentArguments(
    private val fragment: Fragment
) : Function0<Bundle> {
    @Override
    public override fun invoke(): Bundle {
        val args = fragment.getArguments()
        return args ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
    }
}
