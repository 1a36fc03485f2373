/*
 * Service date format: four-digit year, slash separators, 24-hour hours and minutes, no seconds.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.cash.mapper

internal const val BONUS_CASH_SERVICE_DATE_PATTERN: String = "yyyy/MM/dd HH:mm"
