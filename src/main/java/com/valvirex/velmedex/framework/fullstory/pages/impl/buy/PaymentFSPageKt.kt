/*
 * Page name and screenType strings that PaymentMethodsSelectorFSPage passes on.
 */
@file:JvmName("PaymentFSPageKt")

package com.valvirex.velmedex.framework.fullstory.pages.impl.buy

internal const val NAME_PAYMENT = "Payment"
internal const val PROPERTY_SCREEN_TYPE_PAYMENT_METHODS_SELECTOR =
    "Payment Methods Selector"
