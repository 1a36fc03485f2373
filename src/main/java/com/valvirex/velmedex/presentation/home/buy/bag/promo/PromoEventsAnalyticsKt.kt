/*
 * Holds the shared promo-codes label. The JvmName annotation fixes the Java class name for
 * callers.
 */
@file:JvmName("PromoEventsAnalyticsKt")

package com.valvirex.velmedex.presentation.home.buy.bag.promo

const val PROMO_CODES = "Promo Codes"
