/*
 * Supplies a fragment's arguments Bundle on demand and fails fast when none were set.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Provider for the fragment's arguments
 */
class RecoverPasswordArgumentsProvider(private val fragment: Fragment) : () -> Bundle {

    /**
     * Throws IllegalStateException naming the fragment when its arguments are null.
     */
    override fun invoke(): Bundle = checkNotNull(
        fragment.arguments,
        lazyMessage = { "Fragment $fragment has null arguments" }
    )
}
