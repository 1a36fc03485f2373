/*
 * Holds private constants for the automatic payments view model: a numeric error code, default
 * indexes and display text.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.automatic.viewmodel

private const val CODE_NO_SUBSCRIPTION_FOUND = 1070
private const val DEFAULT_PAYMENT_DATE_INDEX = 0
private const val DAY_TO_PROCESS_ON_DUE_DATE = 0
private const val DAYS_BEFORE_DUE_DATE = "days before due date"
private const val AUTH_TEXT = "By selecting Create Subscription, I authorize Barclays.."
