/*
 * Lazily returns the fragment's arguments Bundle for consumers that need it non-null.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.cash

import android.os.Bundle

import androidx.fragment.app.Fragment

private class FragmentArgumentsProvider(
    val fragment: Fragment
) : Function0<Bundle> {
    override fun invoke(): Bundle {
        val arguments = fragment.arguments
        // Null arguments throw IllegalStateException, with a message naming the fragment, instead
        // of returning an empty bundle.
        return checkNotNull(arguments) { "Fragment $fragment has null arguments" }
    }
}
