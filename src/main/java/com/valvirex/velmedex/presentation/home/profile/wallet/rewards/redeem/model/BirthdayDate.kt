/*
 * Immutable value holding a title, a description, optional styled button text, a known-birthday
 * flag and a URL.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.model

import android.text.Spannable

import androidx.annotation.Keep

@Keep
data class BirthdayDate(
	val title: String,
	val description: String,
	val button: Spannable?,
	val knownBirthdayDate: Boolean,
	val url: String,
)
