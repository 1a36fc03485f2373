/*
 * Models list rows as either a card entry, with an account id and styled name, or a title row.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.model

import android.text.SpannableString

private const val CARD_ITEM_ID = 1
private const val TITLE_ITEM_ID = 0

/**
 * id marks the row kind rather than a single card: every card shares 1 and every title shares 0.
 */
sealed class BarclaysCardItem(val id : Int) {
  data class BarclaysCard(val accountId : String, val nameCard: SpannableString) : BarclaysCardItem(CARD_ITEM_ID)
  data class BarclaysTitle(val title: String) : BarclaysCardItem(TITLE_ITEM_ID)
}
