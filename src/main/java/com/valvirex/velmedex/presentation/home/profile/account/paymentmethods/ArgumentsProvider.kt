/*
 * Returns the fragment's arguments Bundle, and throws IllegalStateException naming the fragment
 * when none were set, so callers never receive null.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProvider(private val fragment:Fragment):Function0<Bundle>{
    override fun invoke():Bundle{
        val arguments:Bundle = fragment.arguments
            ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
        return arguments
    }
}
