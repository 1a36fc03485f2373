/*
 * Scans every display message on each cart item's product flags for the ship-date label, parses
 * the text after it as an English month-day-year date, and keeps the earliest. One method returns
 * the winning message, and the other returns only its date in the same pattern. Any exception
 * gives null, so one unparseable date voids the whole result.
 */
package com.valvirex.velmedex.domain.home.buy.cart.mapper

import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Matched anywhere in a message, and only the text after its first occurrence is parsed.
 */
private const val EST_SHIP_DATE = "Est. ship date: "
private const val EST_SHIP_DATE_PATTERN = "MMM dd, yyyy"

class EstShipDateFormatter {
    fun getEarliestEstShipDateMessage(cartItems: List<CartItem>): String? {
        return try {
            val format = SimpleDateFormat(EST_SHIP_DATE_PATTERN, Locale.ENGLISH)
            var earliestDate: Date? = null
            var earliestMessage: String? = null
            for (item in cartItems) {
                item.product.productFlags?.forEach { productFlag ->
                    productFlag.displayMessages.forEach { message ->
                        if (message.contains(EST_SHIP_DATE)) {
                            val dateStr = message.substringAfter(EST_SHIP_DATE).trim()
                            val date = format.parse(dateStr)
                            // The strict less-than keeps the first-seen message when two items
                            // share a date.
                            if (earliestDate == null || (date != null && date < earliestDate!!)) {
                                earliestDate = date
                                earliestMessage = message
                            }
                        }
                    }
                }
            }
            // Null when no message carries the label.
            earliestMessage
        } catch (e: Exception) {
            null
        }
    }

    fun getEarliestEstShipDate(cartItems: List<CartItem>): String? {
        return try {
            val format = SimpleDateFormat(EST_SHIP_DATE_PATTERN, Locale.ENGLISH)
            var earliestDate: Date? = null
            
            for (item in cartItems) {
                item.product.productFlags?.forEach { productFlag ->
                    productFlag.displayMessages.forEach { message ->
                        if (message.contains(EST_SHIP_DATE)) {
                            val dateStr = message.substringAfter(EST_SHIP_DATE).trim()
                            val date = format.parse(dateStr)
                            if (earliestDate == null || (date != null && date < earliestDate!!)) {
                                earliestDate = date
                            }
                        }
                    }
                }
            }
            // Re-rendering the parsed date drops any text that followed the date in the message.
            earliestDate?.let { format.format(it) }
        } catch (e: Exception) {
            null
        }
    }
}
