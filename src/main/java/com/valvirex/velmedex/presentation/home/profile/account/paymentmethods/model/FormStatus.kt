/*
 * Mutable flags recording whether the payment card and address inputs are currently valid.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.model

data class FormStatus(var isPaymentCardValid: Boolean, var isAddressValid: Boolean)
