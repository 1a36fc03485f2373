/*
 * Flag key read by the promo prominence helper's only property.
 */
package com.valvirex.velmedex.framework.promoprominence

const val PROMO_PROMINENCE = "promo_prominence_enabled"
