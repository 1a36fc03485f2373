/*
 * A progress value with an optional maximum that defaults to null.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.model

import androidx.annotation.Keep

@Keep
data class ProgressBarValues(
    val currentValue: Int,
    val maxValue: Int? = null
)
