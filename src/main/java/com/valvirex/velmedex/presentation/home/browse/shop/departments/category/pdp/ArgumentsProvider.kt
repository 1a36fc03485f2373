/*
 * Returns the fragment's argument Bundle on demand, reading it at each call rather than at
 * construction.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle {
        val bundle = fragment.arguments
        if (bundle != null) {
            return bundle
        }
        // Reached only when arguments are null; the message names the fragment to help trace it.
        throw IllegalStateException("Fragment " + fragment + " has null arguments")
    }

}
