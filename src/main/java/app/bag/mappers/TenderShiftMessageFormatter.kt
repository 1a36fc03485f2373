/*
 * Fills the points placeholder in a tender shift message and bolds it.
 */
package app.bag.mappers

import app.ext.TextSpans

class TenderShiftMessageFormatter {
    fun format(tenderMessage: String?, potentialPoints: Int): CharSequence {
        // A null message gives an empty string; the bold span stops 28 characters before the end.
        return tenderMessage?.replace("<amount earned>", potentialPoints.toString())
            ?.let { formattedText ->
                TextSpans.boldRange(
                    text = formattedText,
                    boldRangeStartIndex = 0,
                    boldRangeEndIndex = formattedText.length - 28
                )
            } ?: ""
    }
}
