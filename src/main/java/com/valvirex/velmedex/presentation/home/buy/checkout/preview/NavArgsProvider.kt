/*
 * Supplies a fragment's argument Bundle on demand as a () -> Bundle, reading it fresh at each call
 * rather than at construction.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Provides the arguments of the given fragment.
 *
 * If the fragment does not have any arguments, it throws an [IllegalStateException].
 *
 * @param fragment The fragment to retrieve the arguments from.
 */
class NavArgsProvider(private val fragment: Fragment) : () -> Bundle {

	/**
	 * Because the read is lazy, arguments must be set before the first invoke. A null Bundle fails
	 * immediately, and the message names the fragment.
	 */
	public override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")

}
