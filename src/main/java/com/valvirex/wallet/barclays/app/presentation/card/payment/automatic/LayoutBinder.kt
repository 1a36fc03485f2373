/*
 * Turns an inflated fragment view into its FragmentAutoPaymentsBinding, wherever a function from
 * View to binding is expected.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.automatic

import android.view.View
import com.valvirex.wallet.barclays.databinding.FragmentAutoPaymentsBinding

internal object LayoutBinder : Function1<View, FragmentAutoPaymentsBinding> {
    override fun invoke(view: View): FragmentAutoPaymentsBinding =
        FragmentAutoPaymentsBinding.bind(view)
}
