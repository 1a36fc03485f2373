/*
 * Scale and dollar constants used by AmountForPointsToDollarUseCase.
 */
@file:JvmName("AmountForPointsToDollarUseCaseKt")

package com.valvirex.velmedex.domain.home.buy.checkout.payment

internal const val ROUND_SCALE = 2

internal const val ZERO_DOLLARS = 0.0

internal const val ONE_CENT = 0.01
