/*
 * Pairs a price's display string with the style it is rendered in.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model

data class Price(val value: String, val style: PriceStyle)
