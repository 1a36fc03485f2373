/*
 * Builds a new CardValidatorImpl on each invoke, so every caller gets its own instance instead of
 * a shared one.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details

import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl

/**
 * Card validator provider
 */
internal object CardValidatorProvider : () -> CardValidatorImpl {
    override fun invoke(): CardValidatorImpl = CardValidatorImpl()
}
