/*
 * Acts as a no-argument function object whose every invoke call returns a new CardValidatorImpl,
 * never a shared instance.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentcard

import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl

internal object CardValidatorFactory : () -> CardValidatorImpl {
    override fun invoke(): CardValidatorImpl {
        return CardValidatorImpl()
    }
}
