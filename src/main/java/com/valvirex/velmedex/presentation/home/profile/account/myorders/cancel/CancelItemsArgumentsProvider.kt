package com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Supplies the arguments of [fragment] and fails when it has none.
 */
class CancelItemsArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {
    /**
     * Throws IllegalStateException when the fragment has no arguments. The check runs on every
     * call.
     */
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
