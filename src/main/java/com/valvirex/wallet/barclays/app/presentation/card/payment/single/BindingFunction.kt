/*
 * Exposes FragmentMakePaymentBinding.bind as a single shared function from a view to its binding.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.single

import android.view.View
import com.valvirex.wallet.barclays.databinding.FragmentMakePaymentBinding

internal object BindingFunction : Function1<View, FragmentMakePaymentBinding> by {
    FragmentMakePaymentBinding.bind(it)
}
