/*
 * Styles the optional tender-shift text by putting the cart's potential points in place of the
 * amount placeholder and bolding the text before the trailing rate sentence.
 */
package com.valvirex.velmedex.presentation.home.buy.bagstrategy.northstar.tendershiftvariations

import com.valvirex.common.utils.extensions.toPartialBoldSpannable

private const val LAST_WORDS_SECTION = "(100 points = $1 in rewards)"

private const val AMOUNT_EARNED_KEY = "<amount earned>"

private const val FIRST_CHARACTER = 0

class TenderShiftMessageUiMapper {

    /**
     * For example, with 250 points the placeholder becomes "250". The bold span runs from 0 to the
     * length minus the rate sentence's length. A null message gives an empty text.
     */
    fun getStyledMessage(tenderMessage: String?, potentialPoints: Int): CharSequence {
        return when {
            tenderMessage != null -> {
                val message = tenderMessage.replace(
                    oldValue = AMOUNT_EARNED_KEY,
                    newValue = potentialPoints.toString()
                )
                message.toPartialBoldSpannable(
                    FIRST_CHARACTER,
                    message.length - LAST_WORDS_SECTION.length
                )
            }
            else -> ""
        }
    }
}
