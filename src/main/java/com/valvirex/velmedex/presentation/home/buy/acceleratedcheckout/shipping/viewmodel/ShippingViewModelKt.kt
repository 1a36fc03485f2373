/*
 * Holds a private constant visible only within this file.
 */
@file:JvmName("ShippingViewModelKt")

package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping.viewmodel

private const val CHECKOUT_STEP = "Shipping"
