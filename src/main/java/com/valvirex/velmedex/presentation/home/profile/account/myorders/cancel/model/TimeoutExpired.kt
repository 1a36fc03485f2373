package com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel.model

import androidx.annotation.Keep

/**
 * Data class for handling timeout
 */
@Keep
data class TimeoutExpired(
    val isTimeoutExpired: Boolean,
    val time: String
)
