/*
 * Supplies a fragment's arguments Bundle as a function, reading them on each call and throwing
 * IllegalStateException when they are null.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import android.os.Bundle

import androidx.fragment.app.Fragment

class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        val bundle = fragment.arguments

        return bundle
            ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
    }
}
