/*
 * Holds a spend progress bar's current value and its maximum, both as whole numbers.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty

data class GoalSpendProgress(val progress: Int, val max: Int)
