/*
 * Filters wallet offers by brand and expiry, sums discounts per brand, and works out when an offer
 * can be used. Start and end date strings are parsed with BONUS_CASH_SERVICE_DATE_PATTERN and
 * compared with the device's local time. checkOfferAvailability returns a sealed OfferAvailability
 * carrying dates reformatted with the caller's pattern. checkShowOfferAvailability returns only
 * whether now lies strictly between start and end.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.cash.mapper

import com.valvirex.velmedex.domain.home.shared.wallet.model.OffersWallet
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class BonusCashHelper {
    fun getNonExpiredOffers(offers: List<OffersWallet>): List<OffersWallet> {
        return offers.filter { !it.isExpired }
    }

    /**
     * Keeps offers whose brand is GAP_CASH_BRAND_ID or OLD_NAVY_SUPER_CASH_BRAND_ID, then drops
     * the ones flagged isExpired.
     */
    fun getNonExpiredBonusCash(offers: List<OffersWallet>): List<OffersWallet> {
        return getNonExpiredOffers(offers.filter {
            it.brand == GAP_CASH_BRAND_ID || it.brand == OLD_NAVY_SUPER_CASH_BRAND_ID
        })
    }

    /**
     * Brand matching is exact string equality. If no offer matches, sumOf over an empty list
     * returns 0.0.
     */
    fun calculateDiscountAmountForBrand(offers: List<OffersWallet>, filterBrand: String): Double {
        return offers.filter {
            it.brand == filterBrand
        }.sumOf {
            it.discountAmount
        }
    }

    /**
     * Parses the start date, end date, and the current date/time from the given date strings.
     *
     * This function takes two date strings—one representing the start date and another representing the end date—
     * and converts them into `LocalDateTime` objects using the service date pattern (`BONUS_CASH_SERVICE_DATE_PATTERN`).
     * It also retrieves the current date and time of the system.
     *
     * @param burnStartDate The expected start date of the event, as a string.
     * @param burnEndDate The expected end date of the event, as a string.
     *
     */
    private fun parseDatesValueCenter(
        burnStartDate: String,
        burnEndDate: String
    ): Triple<LocalDateTime, LocalDateTime, LocalDateTime> {
        // LocalDateTime.parse throws DateTimeParseException when either string doesn't fit the
        // pattern, so a bad input fails the whole call.
        val formatter = DateTimeFormatter.ofPattern(BONUS_CASH_SERVICE_DATE_PATTERN)
        val startDateLocalDateTime = LocalDateTime.parse(burnStartDate, formatter)
        val endDateLocalDateTime = LocalDateTime.parse(burnEndDate, formatter)
        // now() uses the system default time zone, so results depend on the device clock and zone.
        val currentDateTime = LocalDateTime.now()

        return Triple(startDateLocalDateTime, endDateLocalDateTime, currentDateTime)
    }

    /**
     * Checks the availability of an offer based on the given start and end dates.
     *
     * ## Cases:
     * 1. If the current date is **before** the start date, the offer is **not yet available**.
     *    - Returns `OfferAvailability.NotYetAvailable(startDate, endDate)`.
     * 2. If the current date is **between** the start and end date, the offer is **currently available**.
     *    - Returns `OfferAvailability.Available(endDate)`.
     * 3. If the current date is **after** the end date, the offer has **expired**.
     *    - Returns `OfferAvailability.Expired`.
     *
     * @param burnStartDate The start date of the offer, in a string format.
     * @param burnEndDate The end date of the offer, in a string format.
     * @param expectedDatePattern The expected date format pattern for output.
     *
     * @return An [OfferAvailability] object representing the availability of the offer:
     *   - [OfferAvailability.NotYetAvailable] if the offer has not yet started.
     *   - [OfferAvailability.Available] if the offer is currently valid.
     *   - [OfferAvailability.Expired] if the offer has already ended.
     */
    fun checkOfferAvailability(
        burnStartDate: String,
        burnEndDate: String,
        expectedDatePattern: String
    ): OfferAvailability {
        val (startDateLocalDateTime, endDateLocalDateTime, currentDateTime) = parseDatesValueCenter(
            burnStartDate = burnStartDate,
            burnEndDate = burnEndDate
        )
        // Both dates are formatted before the branch is chosen, so an invalid display pattern
        // throws even when the result is Expired.
        val newFormatter = DateTimeFormatter.ofPattern(expectedDatePattern)
        val formattedStartDate = startDateLocalDateTime.format(newFormatter)
        val formattedEndDate = endDateLocalDateTime.format(newFormatter)

        // For a start in one hour, the first branch is taken. For a start one hour ago and an end
        // tomorrow, the second. For an end an hour ago, the else.
        return when {
            currentDateTime.isBefore(startDateLocalDateTime) -> OfferAvailability.NotYetAvailable(
                starDate = formattedStartDate,
                endDate = formattedEndDate
            )

            currentDateTime.isAfter(startDateLocalDateTime) && currentDateTime.isBefore(
                endDateLocalDateTime
            ) -> OfferAvailability.Available(endDate = formattedEndDate)

            else -> OfferAvailability.Expired
        }
    }

    /**
     * Determines whether an offer should be displayed based on its availability period.
     *
     * @param burnStartDate The start date of the offer, in a string format.
     * @param burnEndDate The end date of the offer, in a string format.
     *
     * @return `true` if the current date falls between the start and end dates (exclusive),
     *         `false` otherwise.
     *
     */
    fun checkShowOfferAvailability(burnStartDate: String, burnEndDate: String): Boolean {
        // This is the same strict test as the Available branch above, without formatting dates.
        val (startDateLocalDateTime, endDateLocalDateTime, currentDateTime) = parseDatesValueCenter(
            burnStartDate = burnStartDate,
            burnEndDate = burnEndDate
        )
        return currentDateTime.isAfter(startDateLocalDateTime) && currentDateTime.isBefore(
            endDateLocalDateTime
        )
    }

    /**
     * Callers branch on the subtype. Only the first two cases carry display-ready date strings.
     */
    sealed class OfferAvailability {
        data class NotYetAvailable(val starDate: String, val endDate: String) : OfferAvailability()
        data class Available(val endDate: String) : OfferAvailability()
        data object Expired : OfferAvailability()
    }

    /**
     * Compared as strings against OffersWallet.brand.
     */
    companion object {
        const val GAP_CASH_BRAND_ID = "1"
        const val OLD_NAVY_SUPER_CASH_BRAND_ID = "3"
    }
}
