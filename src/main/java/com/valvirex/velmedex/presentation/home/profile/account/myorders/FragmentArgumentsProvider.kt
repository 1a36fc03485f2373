/*
 * Exposes a fragment's arguments Bundle as a function; invoking it throws IllegalStateException
 * when the fragment has no arguments.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
