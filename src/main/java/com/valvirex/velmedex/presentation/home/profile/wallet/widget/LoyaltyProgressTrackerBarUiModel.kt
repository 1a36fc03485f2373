/*
 * Holds the values for a spend progress bar; @Keep stops code shrinking from removing or renaming
 * it.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.widget

import android.text.Spannable
import androidx.annotation.Keep

@Keep
data class LoyaltyProgressTrackerBarUiModel(
    val currentSpendAmount: Int,
    val totalRequiredSpendAmount: Int,
    val spendRelationValues: String,
    val description: Spannable,
)
