/*
 * Passes the chosen CtaOptions to the fragment's onCtaClick, so call-to-action taps can be bound
 * as a one-argument function.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details

import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.CtaOptions

/**
 * Cta click function
 */
internal class CtaClickFunction(
    private val receiver: MyOrderDetailsFragment
) : (CtaOptions) -> Unit {
    override fun invoke(ctaOptions: CtaOptions) {
        receiver.onCtaClick(ctaOptions)
    }
}
