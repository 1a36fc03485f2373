/*
 * Adapts CardValidatorImpl into a String-to-String function that returns
 * getBackendCardTypeFromHeadless for each card type.
 */
package com.valvirex.velmedex.di

import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl

internal class CompositePlaceOrderCardTypeMapper(private val receiver: CardValidatorImpl
): Function1<String, String> {
    override fun invoke(p0: String): String {
        return receiver.getBackendCardTypeFromHeadless(p0)
    }
}
