/*
 * Returns the fragment's arguments bundle on each call, throwing IllegalStateException when the
 * arguments are null.
 */
package com.valvirex.velmedex.presentation.home.profile.account.address.edit

import android.os.Bundle
import androidx.fragment.app.Fragment

class EditFragmentArgumentsSupplier(private val fragment: Fragment) :
    Function0<Bundle> {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
