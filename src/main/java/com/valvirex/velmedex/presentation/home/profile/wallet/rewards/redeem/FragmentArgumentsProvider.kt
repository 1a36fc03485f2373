/*
 * Reads the fragment's arguments at each call and throws IllegalStateException when none are set,
 * so call it only after arguments exist.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class FragmentArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {

    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
