/*
 * Strings for both order confirmation configs: one shared page name and two screenType values that
 * separate the old screen from the new one.
 */
@file:JvmName("OrderConfirmationFSPageKt")

package com.valvirex.velmedex.framework.fullstory.pages.impl.buy

internal const val NAME_ORDER_CONFIRMATION = "Order Confirmation"
internal const val NEW_ORDER_CONFIRMATION_SCREEN_NAME = "New Order Confirmation"
internal const val OLD_ORDER_CONFIRMATION_SCREEN_NAME = "Old Order Confirmation"
