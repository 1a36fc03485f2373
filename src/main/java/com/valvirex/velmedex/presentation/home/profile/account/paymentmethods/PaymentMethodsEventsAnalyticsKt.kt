/*
 * Screen name labels for payment methods analytics, visible only within this file.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods

private const val PAYMENT_METHODS_SCREEN = "Payment Methods"

private const val ADD_NEW_CARD = "Add New Card"
