/*
 * Supplies a fragment's arguments Bundle on demand, and throws IllegalStateException naming the
 * fragment when it has none.
 */
package com.valvirex.velmedex.presentation.home.profile.account.favorites

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentArgumentsProvider(private val fragment: Fragment) : Lambda<Bundle>(0),
    Function0<Bundle> {
    override fun invoke(): Bundle {
        val arguments = fragment.arguments
        if (arguments != null) {
            return arguments
        }
        // Throws here because the return type is a non-null Bundle.
        throw IllegalStateException("Fragment " + fragment + " has null arguments")
    }
}
