/*
 * Supplies a fragment's argument bundle through the function interface.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.single

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class ArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> by {
    /**
     * Arguments are read on every call, and null arguments throw IllegalStateException.
     */
    fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
