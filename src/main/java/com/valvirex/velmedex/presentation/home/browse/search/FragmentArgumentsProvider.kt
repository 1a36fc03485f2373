/*
 * Returns the fragment's arguments bundle to callers that require one, turning a missing bundle
 * into an immediate IllegalStateException that names the fragment.
 */
package com.valvirex.velmedex.presentation.home.browse.search

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        val args = fragment.arguments
        if (args != null) {
            return args
        } else {
            throw IllegalStateException("Fragment $fragment has null arguments")
        }
    }
}
