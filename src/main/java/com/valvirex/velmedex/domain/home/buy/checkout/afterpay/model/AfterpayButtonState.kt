/*
 * Closed set of Afterpay button states (hidden, shown enabled, shown disabled), each a singleton
 * object, so a `when` over them can be exhaustive.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.afterpay.model

sealed class AfterpayButtonState {
    object HideAfterpayButton : AfterpayButtonState()
    object ShowEnabledAfterpayButton : AfterpayButtonState()
    object ShowDisabledAfterpayButton : AfterpayButtonState()
}
