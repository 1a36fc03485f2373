/*
 * Turns a wallet and a track-points response into the item list for a rewards points screen. The
 * list holds either a header with one row per transaction, an empty state, or an error state. A
 * terms-and-conditions item follows when a context is still reachable. All text is looked up
 * through a weak context reference, so strings become empty once the context is gone.
 * toRewardsItems is the entry point, and the private builders each produce one section.
 */
package app.rewards.points

import android.content.Context
import android.text.Spannable
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.DateUtils
import app.ext.TextSpans
import app.ext.formatNumber
import app.ext.formatWholeCurrency
import app.ext.getColorFromAttr
import app.extensions.getUsLocale
import app.ext.isNonNegative
import app.ext.orZeroInt
import app.ui.common2.BrandConfig
import extensions.WeakContextUtils
import app.ui.text.createAnnotatedLinks
import app.ui.text.createLinkSpans
import com.valvirex.velmedex.domain.home.profile.wallet.points.TrackPointsItem
import com.valvirex.velmedex.domain.home.profile.wallet.points.TrackPointsResponse
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.trackpoints.model.MyRewardsTrackPointsItem
import com.valvirex.mobile.bananarepublic.R
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat

class RewardsPointsMapper(
    context: Context
) {

    /**
     * A weak reference, so the mapper does not keep the context alive; every lookup allows for it
     * having been cleared.
     */
    private val contextRef = WeakReference(context)

    /**
     * Transaction dates are parsed with this ISO-like pattern and shown as short month, day, year.
     * The format instances are reused across calls and SimpleDateFormat is not thread-safe, so
     * calls must not overlap across threads.
     */
    private val isoDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", getUsLocale())
    private val displayDateFormat = SimpleDateFormat("MMM dd, yyyy", getUsLocale())

    private fun buildPointsItems(
        wallet: Wallet,
        list: List<TrackPointsItem>
    ): List<MyRewardsTrackPointsItem> = buildList {
        val pendingText = WeakContextUtils.getStringOrEmpty(contextRef, R.string.loyalty_points_summary_pending_text)
        val orderNumberText = WeakContextUtils.getStringOrEmpty(contextRef, R.string.text_order_number_point_summary)
        // A null tier status gives 0, and toInt drops any fraction, so 12.9 becomes 12.
        val tierPoints = wallet.mtl.tierStatus?.activePointsAmount?.toInt().orZeroInt()
        // The header holds three plural strings: active points, pending points excluded, and tier
        // points formatted as whole currency.
        val activePointsAmountParam =
            wallet.mtl.points.activePoints.let {
                MyRewardsTrackPointsItem.MyRewardsTrackPointsHeader(
                    WeakContextUtils.getQuantityStringOrEmpty(
                        contextRef,
                        R.plurals.text_my_rewards_number_points,
                        it,
                        formatNumber(it)
                    ),
                    WeakContextUtils.getQuantityStringOrEmpty(
                        contextRef,
                        R.plurals.text_my_rewards_exclude_pending_points,
                        wallet.mtl.points.pendingPoints,
                        formatNumber(wallet.mtl.points.pendingPoints)
                    ),
                    WeakContextUtils.getQuantityStringOrEmpty(
                        contextRef,
                        R.plurals.text_my_rewards_to_points,
                        tierPoints,
                        formatWholeCurrency(tierPoints)
                    ),
                )
            }
        // The header always comes first, ahead of the transaction rows.
        add(activePointsAmountParam)
        addAll(list.map {
            // When the date is missing or cannot be parsed, the row shows an empty date.
            val dateText =
                DateUtils.parseSafe(isoDateFormat, it.transactionDate.orEmpty())
                    ?.let { dateObject ->
                        DateUtils.formatSafe(displayDateFormat, dateObject)
                    }.orEmpty()
            // Null when there is no transaction number; otherwise the label is joined directly to
            // the number, with no separator added here.
            val orderNumber = it.transactionNumber?.let { number ->
                orderNumberText + number
            }
            // Only non-negative values get a "+", so 150 shows as "+150" and 0 as "+0". Negative
            // values get no prefix here, and a null value gives an empty string.
            val pointsText = (if (it.value?.isNonNegative == true) "+" else "") +
                it.value?.let { point -> formatNumber(point) }.orEmpty()
            // Only the exact, case-sensitive status "Active" hides the pending label; any other
            // status, including null, shows it.
            val statusText = if (it.status == "Active") null else pendingText
            val descText = it.transactionDescription?.trim()
            // The second field is always null for these rows.
            MyRewardsTrackPointsItem.MyRewardsTrackPointsOrder(
                dateText,
                null,
                orderNumber,
                descText,
                pointsText,
                statusText
            )
        })
    }

    /**
     * The count both picks the plural form and fills the format argument.
     */
    private fun buildEarnedPointsDescription(potentialRewards: Int) =
        WeakContextUtils.getQuantityStringOrEmpty(
            contextRef,
            R.plurals.text_my_rewards_description_points_earned,
            potentialRewards,
            potentialRewards
        )

    private fun termsConditionsText() = WeakContextUtils.getTextOrEmpty(
        contextRef,
        R.string.text_wallet_my_rewards_see_details_rewards_terms_conditions
    )

    private fun buildTermsConditionsItem(
        detailsUrl: String,
        termsConditionsUrl: String,
        viewUrlAction: (url: String) -> Unit
    ): MyRewardsTrackPointsItem.MyRewardsDetailsTermsConditionsItem? {
        // With no context there is no colour to resolve, so the terms item is left out of the
        // list.
        val linkColor = contextRef.get()?.getColorFromAttr(R.attr.rewardsIconPrimaryColor) ?: return null
        val viewDetailUrlAction = { viewUrlAction(detailsUrl) }
        val viewTermsConditionsAction = { viewUrlAction(termsConditionsUrl) }

        // The brand picks the span builder. Every branch passes the details action before the
        // terms action.
        val termsConditionsText: Spannable =
            when (BrandConfig.getDefault().brand) {
                Brand.GAP -> termsConditionsText().createAnnotatedLinks(
                    color = linkColor,
                    actions = *arrayOf(viewDetailUrlAction, viewTermsConditionsAction),
                )
                Brand.Athleta -> termsConditionsText().createLinkSpans(
                    0,
                    linkColor,
                    viewDetailUrlAction,
                    viewTermsConditionsAction,
                )
                else -> TextSpans.linkAnnotations(
                    termsConditionsText(),
                    linkColor,
                    viewDetailUrlAction,
                    viewTermsConditionsAction,
                )
            }
        return MyRewardsTrackPointsItem.MyRewardsDetailsTermsConditionsItem(
            termsConditionsText
        )
    }

    private fun buildEmptyState(wallet: Wallet): MyRewardsTrackPointsItem.MyRewardsTrackPointsEmptyState {
        // For example, a wallet with cards gives 5 in the earned-points text; any other wallet
        // gives 1.
        val potentialReward = when {
            wallet.hasCards -> 5
            else -> 1
        }
        val emptyStateDescription =
            buildEarnedPointsDescription(potentialReward)
        return MyRewardsTrackPointsItem.MyRewardsTrackPointsEmptyState(
            String.format(emptyStateDescription)
        )
    }

    fun toRewardsItems(
        wallet: Wallet,
        list: TrackPointsResponse?,
        detailsUrl: String,
        termsConditionsUrl: String,
        viewUrlAction: (url: String) -> Unit
    ): List<MyRewardsTrackPointsItem> = buildList {
        // A null response means the error state; a response with a null or empty statement means
        // the empty state.
        if (list != null) {
            val pointsStatement = list.pointsStatement
            if (!pointsStatement.isNullOrEmpty()) {
                addAll(buildPointsItems(wallet, pointsStatement))
            } else {
                add(
                    buildEmptyState(wallet)
                )
            }
        } else {
            add(
                MyRewardsTrackPointsItem.MyRewardsTrackPointsErrorState
            )
        }
        // The terms item is appended last in all three cases when it can be built.
        buildTermsConditionsItem(
            detailsUrl,
            termsConditionsUrl,
            viewUrlAction
        )?.let {
            add(it)
        }
    }
}
