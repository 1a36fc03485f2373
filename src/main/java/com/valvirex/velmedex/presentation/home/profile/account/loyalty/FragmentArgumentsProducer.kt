/*
 * Returns the fragment's argument bundle for navigation-argument parsing; a fragment with no
 * arguments set fails with IllegalStateException rather than yielding null.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Used by Fragment.navArgs delegate
 * */
class FragmentArgumentsProducer(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
