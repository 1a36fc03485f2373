/*
 * Supplies a fragment's arguments Bundle on demand, throwing IllegalStateException rather than
 * returning null when none were set.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.automatic

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
