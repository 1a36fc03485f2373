/*
 * Holds one loyalty step: amount and points as display strings, plus an icon color Int.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.model

import androidx.annotation.Keep

@Keep
data class LoyaltyStep(
    val amount: String,
    val points: String,
    val iconColor: Int
)
