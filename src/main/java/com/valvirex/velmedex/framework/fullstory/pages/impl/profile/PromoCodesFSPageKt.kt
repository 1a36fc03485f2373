/*
 * Promo code page name and screenType string that RegularPromoCodesFSPage passes on.
 */
@file:JvmName("PromoCodesFSPageKt")

package com.valvirex.velmedex.framework.fullstory.pages.impl.profile

internal const val NAME_PROMO_CODES = "Promo Codes"
internal const val PROPERTY_REGULAR_PROMO_CODE = "Regular Promo Code"
