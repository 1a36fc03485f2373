/*
 * Returns the given fragment's arguments Bundle each time it is called, and throws
 * IllegalStateException when that fragment has no arguments set.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.donations

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Class that holds a function that provides a [Bundle] with all navigation arguments a
 * destination might receive.
 */
class DonationsRedemptionFragmentNavArgsLambda(
    private val navArgsFragment: Fragment,
) : () -> Bundle {
    override fun invoke(): Bundle = navArgsFragment.arguments ?:
            throw IllegalStateException("Fragment $navArgsFragment has null arguments")
}
