package com.valvirex.velmedex.presentation.home.profile.account.myorders.changeshippingaddress

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Supplies the fragment's arguments, failing when none were set. */
class OutOfTimeArgumentsProvider(private val fragment: Fragment) : () -> Bundle {

    /**
     * Throws IllegalStateException when the fragment has no arguments, so callers never see null.
     */
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
