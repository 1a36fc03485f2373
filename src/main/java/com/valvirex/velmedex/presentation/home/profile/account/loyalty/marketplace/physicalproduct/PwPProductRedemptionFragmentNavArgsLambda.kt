/*
 * Reads fragment.arguments afresh on every invoke, so arguments set after construction are seen; a
 * null value ends in an IllegalStateException naming the fragment.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.physicalproduct

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Supplies the arguments [Bundle] of the given [Fragment], failing when the
 * fragment has no arguments.
 */
class PwPProductRedemptionFragmentNavArgsLambda(
    private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle {
        val args = fragment.arguments
        return args ?: throw IllegalStateException(
            "Fragment $fragment has null arguments"
        )
    }
}
