package com.valvirex.velmedex.presentation.home.profile.account.myorders.details

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Supplies the fragment's arguments, failing when they are missing
 */
class ArgumentsFunction(private val fragment: Fragment) : () -> Bundle {
    /**
     * Throws instead of returning an empty Bundle, so a missing-arguments setup fails on first
     * read.
     */
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
