/*
 * Pairs a current progress value with its maximum, both plain Ints.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.model

import androidx.annotation.Keep

@Keep
data class GoalSpendProgress(
    val progress: Int,
    val max: Int
)
