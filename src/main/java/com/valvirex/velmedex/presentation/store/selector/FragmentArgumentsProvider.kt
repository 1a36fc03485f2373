/*
 * Reads the fragment's argument Bundle each time it is invoked. It throws IllegalStateException,
 * naming the fragment, when no arguments were set.
 */
package com.valvirex.velmedex.presentation.store.selector

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(
    private val fragment: Fragment,
) : Function0<Bundle> {

    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
