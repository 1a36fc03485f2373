/*
 * Wraps scarcity banner text as a distinct type around one String.
 */
package com.valvirex.velmedex.domain.home.buy.cart.model

@JvmInline
value class ScarcityBannerMessage(val text: String)
