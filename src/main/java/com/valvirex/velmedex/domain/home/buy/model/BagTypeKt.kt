/*
 * Holds the default amount string that BagType.Undefined carries.
 */
@file:JvmName("BagTypeKt")

package com.valvirex.velmedex.domain.home.buy.model

internal const val NO_AMOUNT = "0"
