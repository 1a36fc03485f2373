/*
 * Message for the failure returned when adding a card yields no body.
 */
package com.valvirex.wallet.barclays.framework.card.loyalty

internal const val ADD_CARD_ERROR = "Unable to add card"
