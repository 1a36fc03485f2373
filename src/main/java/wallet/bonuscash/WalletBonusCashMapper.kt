/*
 * Turns the stored wallet bonus-cash offers into UI items for the account screen, ordered
 * according to the current brand. setOffers stores the list, and buildBonusCashItems later reads
 * it back. It keeps the offers that BurnWindowHelper accepts, orders them through filterByBrand
 * and maps each one to AccountRedesignBonusCashUiInfo. Both the offers and the Context are held
 * only through WeakReferences. Ordering is built from chained stable sorts: each later sort
 * decides first, and earlier order survives within its ties.
 */
package wallet.bonuscash

import android.content.Context
import android.text.Spanned
import android.text.style.UnderlineSpan
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.domain.home.shared.wallet.model.OffersWallet
import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.model.OnAccountRedesignLoyaltyInformation
import com.valvirex.mobile.bananarepublic.R
import java.lang.ref.WeakReference
import app.wallet.bonuscash2.BurnWindowHelper
import html.PlainTextSpanner
import extensions.WeakContextUtils

class WalletBonusCashMapper(
    private val bonusCashHelper: BurnWindowHelper,
    private val spannableStringProvider: PlainTextSpanner,
    context: Context
) {
    private val contextRef = WeakReference(context)
    /**
     * Starts as a weak reference to an empty list. If setOffers was never called, or its list has
     * since been collected, get() yields null. The build then treats the offers as empty and
     * returns null.
     */
    private var offersRef: WeakReference<List<OffersWallet>> = WeakReference(emptyList())
    fun setOffers(offers: List<OffersWallet>){
        offersRef = WeakReference(offers)
    }
    /**
     * Returns null rather than an empty list when no supported offers remain, so callers must
     * handle null.
     */
    fun buildBonusCashItems(currentBrand: Brand): List<OnAccountRedesignLoyaltyInformation.AccountRedesignBonusCashUiInfo>? =
        bonusCashHelper
            .filterSupportedBrands(offersRef.get() ?: emptyList())
            .takeIf { items -> items.isNotEmpty() }
            ?.let { nonExpiredOffers ->
                filterByBrand(nonExpiredOffers, currentBrand)
            }
            ?.map { nonExpiredOffer ->
                nonExpiredOffer.toUiInfo(currentBrand)
            }

    fun sortByEndDate(offers: List<OffersWallet>) =
        offers.sortedWith(BurnEndDateOrderComparator())

    /**
     * Runs three stable passes: by end date ascending, then Available offers first, then available
     * offers of bonusBrand first. Example with bonusBrand "3": A (brand 3, not yet available,
     * earliest end), B (brand 1, available, middle end) and C (brand 3, available, latest end).
     * The passes give A,B,C, then B,C,A, then C,B,A.
     */
    fun sortByBrandThenEndDate(offers: List<OffersWallet>, bonusBrand: String) =
        offers
            .sortedWith(BurnEndDateComparator())
            .map { offer ->
                offer to burnDateRange(offer)
            }
            .sortedWith { d1, d2 ->
                AvailableFirstSorter(d1, d2)
            }.let { sorted ->
                sortByBrandFirst(sorted, bonusBrand)
            }

    fun sortByBrandFirst(
        offersSortedByAvailabilityAndDate: List<Pair<OffersWallet, BurnWindowHelper.BurnStatus>>,
        bonusBrand: String,
    ) = offersSortedByAvailabilityAndDate
        .sortedWith(Comparator(BonusBrandSorter(bonusBrand)::invoke))
        .map { pair ->
            pair.first
        }

    /**
     * Called once per offer, so the availability sorters compare the stored status instead of
     * recomputing it on every comparison.
     */
    fun burnDateRange(offer: OffersWallet) =
        bonusCashHelper.burnStatus(offer.burnStartDate, offer.burnEndDate, "MM/dd")

    /**
     * Banana Republic and Athleta order by end date only. GAP and Old Navy also lift their own
     * bonus brand to the top, identified by brand id "1" or "3".
     */
    fun filterByBrand(offers: List<OffersWallet>, currentBrand: Brand) = when (currentBrand) {
        Brand.BananaRepublic -> sortByEndDate(offers)
        Brand.Athleta -> sortByEndDate(offers)
        Brand.GAP -> sortByBrandThenEndDate(offers, "1")
        Brand.OldNavy -> sortByBrandThenEndDate(offers, "3")
    }

    // Moves available offers of the bonus brand ahead of the rest
    private class BonusBrandSorter(private val bonusBrand: String) {
        /**
         * compareValues orders false before true, so passing t2 first makes a qualifying t1 sort
         * ahead of a non-qualifying t2. Two qualifying or two non-qualifying pairs compare as 0
         * and keep their previous order.
         */
        operator fun invoke(
            t1: Pair<OffersWallet, BurnWindowHelper.BurnStatus>,
            t2: Pair<OffersWallet, BurnWindowHelper.BurnStatus>,
        ): Int {
            val burnInfo = t1.first
            val t1Bonus = t1.second is BurnWindowHelper.BurnStatus.Available &&
                burnInfo.brand == bonusBrand
            val t2Bonus = t2.second is BurnWindowHelper.BurnStatus.Available &&
                t2.first.brand == bonusBrand
            return compareValues(t2Bonus, t1Bonus)
        }
    }

    private object AvailableFirstSorter {
        operator fun invoke(
            t1: Pair<OffersWallet, BurnWindowHelper.BurnStatus>,
            t2: Pair<OffersWallet, BurnWindowHelper.BurnStatus>
        ): Int {
            // Uses the same reversed arguments, so Available offers come before every other
            // status. Ties keep the end-date order from the earlier pass.
            return compareValues(
                t2.second is BurnWindowHelper.BurnStatus.Available,
                t1.second is BurnWindowHelper.BurnStatus.Available
            )
        }
    }

    class BurnEndDateComparator : Comparator<OffersWallet> {
        override fun compare(o1: OffersWallet, o2: OffersWallet): Int {
            // burnEndDate is compared as a String, so the order is lexicographic on its text.
            return compareValues(o1.burnEndDate, o2.burnEndDate)
        }
    }

    class BurnEndDateOrderComparator : Comparator<OffersWallet> {
        override fun compare(
            o1: OffersWallet,
            o2: OffersWallet,
        ): Int {
            // Orders offers the same way as BurnEndDateComparator; filterByBrand uses it for
            // brands without a bonus-brand pass.
            return compareValues(o1.burnEndDate, o2.burnEndDate)
        }
    }

    /**
     * discountAmount goes through toInt before it is formatted into the title. showDetails comes
     * from isWithinBurnWindow, a separate call from the status that availabilityText computes.
     */
    private fun OffersWallet.toUiInfo(currentBrand: Brand) =
        OnAccountRedesignLoyaltyInformation.AccountRedesignBonusCashUiInfo(
            brandCashTitle(brand, discountAmount.toInt()),
            availabilityText(burnStartDate, burnEndDate),
            buildToActionText(currentBrand),
            barCode,
            promotionCode,
            showDetails = bonusCashHelper.isWithinBurnWindow(burnStartDate, burnEndDate)
        )

    private fun brandCashTitle(brandId: String, discountAmount: Int): String {
        // Only brand id "3" gets the super-cash string; every other id, "1" included, gets the
        // gap-cash string.
        val brandCashResId = if (brandId == "3") {
            R.string.wallet_rewards_super_cash_with_amount
        } else {
            R.string.wallet_rewards_gap_cash_with_amount
        }
        return WeakContextUtils.getFormattedStringOrEmpty(contextRef, brandCashResId, discountAmount)
    }

    private fun availabilityText(burnStartDate: String, burnEndDate: String): String {
        val status = bonusCashHelper.burnStatus(
            burnStartDate,
            burnEndDate,
            "MM/dd",
        )
        // A not-yet-available offer shows its start and end joined by a hyphen. An available offer
        // shows only its end. Any other status yields an empty string.
        return when (status) {
            is BurnWindowHelper.BurnStatus.NotYetAvailable -> WeakContextUtils.getFormattedStringOrEmpty(
                contextRef, R.string.wallet_rewards_offer_available,
                "${status.starDate}-${status.endDate}"
            )
            is BurnWindowHelper.BurnStatus.Available -> WeakContextUtils.getFormattedStringOrEmpty(
                contextRef,
                R.string.wallet_rewards_offer_available_until,
                status.endDate
            )
            else -> ""
        }
    }

    private fun buildToActionText(currentBrand: Brand): CharSequence {
        val toActionString = WeakContextUtils.getStringOrEmpty(contextRef, R.string.option_loyalty_bonus_cash_to_action)
        val toActionSpannable = spannableStringProvider.toSpannableString(cs = toActionString)
        when(currentBrand){
            Brand.BananaRepublic,
            Brand.Athleta,
            Brand.GAP -> {
                // The underline covers the whole text, from 0 to length. SPAN_EXCLUSIVE_EXCLUSIVE
                // keeps text inserted at either edge from being underlined.
                toActionSpannable.setSpan(
                    UnderlineSpan(),
                    0,
                    toActionSpannable.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // Old Navy keeps the action text without any span.
            Brand.OldNavy -> Unit
        }
        return toActionSpannable
    }
}
