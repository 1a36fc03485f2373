/*
 * Filters and totals wallet offers and places the current moment relative to an offer's burn
 * window. Window dates arrive as strings in the form yyyy/MM/dd HH:mm and are compared with the
 * device's local date-time.
 */
package app.wallet.bonuscash2

import com.valvirex.velmedex.domain.home.shared.wallet.model.OffersWallet
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class BurnWindowHelper {

    companion object

    private fun parseBurnWindow(
        burnStartDate: String,
        burnEndDate: String
    ): Triple<LocalDateTime, LocalDateTime, LocalDateTime> {
        // Both strings must match yyyy/MM/dd HH:mm exactly; any other input makes
        // LocalDateTime.parse throw a DateTimeParseException.
        val formatter = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm")
        val startDate = LocalDateTime.parse(burnStartDate, formatter)
        val endDate = LocalDateTime.parse(burnEndDate, formatter)
        val todayDate = LocalDateTime.now()
        return Triple(startDate, endDate, todayDate)
    }

    fun sumDiscountByBrand(offers: List<OffersWallet>, filterBrand: String): Double {
        // Offers of other brands are ignored, and when no offer matches the sum is 0.0.
        return offers.filter { it.brand == filterBrand }.sumOf { it.discountAmount }
    }

    fun burnStatus(burnStartDate: String, burnEndDate: String, expectedDatePattern: String): BurnStatus {
        val (startDate, endDate, todayDate) = parseBurnWindow(burnStartDate, burnEndDate)
        // The caller's pattern is used only for the returned display strings; the comparisons
        // below use the parsed values.
        val formatter = DateTimeFormatter.ofPattern(expectedDatePattern)
        val formattedStart = startDate.format(formatter)
        val formattedEnd = endDate.format(formatter)
        return when {
            todayDate.isBefore(startDate) -> {
                BurnStatus.NotYetAvailable(formattedStart, formattedEnd)
            }

            // Both bounds are exclusive, so at exactly the end time the status falls through to
            // Expired.
            todayDate.isAfter(startDate) && todayDate.isBefore(endDate) -> {
                BurnStatus.Available(formattedEnd)
            }

            else -> {
                BurnStatus.Expired
            }
        }
    }

    fun isWithinBurnWindow(burnStartDate: String, burnEndDate: String): Boolean {
        val (startDate, endDate, todayDate) = parseBurnWindow(burnStartDate, burnEndDate)
        return todayDate.isAfter(startDate) && todayDate.isBefore(endDate)
    }

    fun filterSupportedBrands(offers: List<OffersWallet>): List<OffersWallet> {
        // Keeps only brand ids "1" and "3", matching the two sections the mapper builds, then
        // drops expired offers.
        return filterUnexpired(offers.filter { it.brand == "1" || it.brand == "3" })
    }

    fun filterUnexpired(offers: List<OffersWallet>): List<OffersWallet> {
        return offers.filter { !it.isExpired }
    }

    sealed class BurnStatus {
        data class NotYetAvailable(
            val starDate: String,
            val endDate: String
        ) : BurnStatus()

        data class Available(
            val endDate: String
        ) : BurnStatus()

        data object Expired : BurnStatus()
    }
}
