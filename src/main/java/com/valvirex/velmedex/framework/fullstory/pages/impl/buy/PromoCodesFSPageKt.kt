/*
 * File-private promo code strings; the profile package declares its own internal NAME_PROMO_CODES
 * separately.
 */
@file:JvmName("PromoCodesFSPageKt")

package com.valvirex.velmedex.framework.fullstory.pages.impl.buy

private const val NAME_PROMO_CODES = "Promo Codes"
private const val PROPERTY_SHEET_PROMO_CODE = "Sheet Promo Code"
