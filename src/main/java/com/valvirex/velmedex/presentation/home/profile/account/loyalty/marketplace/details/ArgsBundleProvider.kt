/*
 * Supplies the wrapped fragment's arguments bundle each time it is invoked, throwing
 * IllegalStateException from checkNotNull when no arguments were set.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class ArgsBundleProvider(
    private val thisNavArgs: Fragment
) : Function0<Bundle> {
    override operator fun invoke(): Bundle {
        val args = thisNavArgs.arguments
        return checkNotNull(args) { "Fragment $thisNavArgs has null arguments" }
    }
}
