/*
 * Returns the fragment's arguments Bundle and throws IllegalStateException naming the fragment
 * when no arguments were set, so argument reads fail loudly.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.order

import android.os.Bundle

import androidx.fragment.app.Fragment

import kotlin.jvm.internal.Lambda

class FragmentArgumentsSupplier(private val fragment: Fragment) : Lambda<Bundle>(0), () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments?.let {
        it
    } ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
