/*
 * Immutable value bundling a title, styled button, promo-code and details text, an optional range
 * string, legal terms and barcode text.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.model

import android.text.Spannable

import androidx.annotation.Keep

@Keep
data class BirthdayInCurrentMonth(
	val title: String,
	val button: Spannable,
	val promoCode: Spannable,
	val rangeAvailable: String?,
	val viewDetails: Spannable,
	val legalTerms: String,
	val barcode: String,
)
