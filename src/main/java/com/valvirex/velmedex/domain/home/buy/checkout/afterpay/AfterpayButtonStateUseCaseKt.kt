/*
 * Module-internal constants used by the Afterpay button decision when counting dralatix groups.
 */
@file:JvmName("AfterpayButtonStateUseCaseKt")

package com.valvirex.velmedex.domain.home.buy.checkout.afterpay

internal const val ONE = 1

internal const val DRALATIX_GROUP = "dralatix"
