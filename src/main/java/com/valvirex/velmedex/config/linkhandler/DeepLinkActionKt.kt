/*
 * String constants for deep link source tags and bundle keys, exposed to Java as DeepLinkActionKt.
 */
@file:JvmName("DeepLinkActionKt")

package com.valvirex.velmedex.config.linkhandler

const val DEEPLINK = "Deeplink"
const val IS_COMING_FROM_DEEPLINK = "comingFromDeeplink"
const val ORDER_ID_KEY = "orderId"
const val PURCHASE_TYPE = "orderPurchaseType"
private const val REDIRECT_ENABLED = "redirectEnabled"
