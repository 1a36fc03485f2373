/*
 * Returns a new CardValidatorImpl on each invoke, so callers never share an instance.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl

internal class CardValidatorFactory : Function0<CardValidatorImpl> {
    override fun invoke(): CardValidatorImpl = CardValidatorImpl()
}
