/*
 * Holds effective and regular price ranges in one currency, each range a minimum and maximum
 * double.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

data class Price(val currency: String,
                 val maxEffectivePrice: Double,
                 val minEffectivePrice: Double,
                 val maxRegularPrice: Double,
                 val minRegularPrice: Double,
                 val effectivePriceTypes: List<String>? = null,
                 val priceTypes: List<String>? = null)
