/*
 * Returns the fragment's arguments Bundle when invoked, or throws IllegalStateException if the
 * fragment has none.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.history

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
