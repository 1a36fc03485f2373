/*
 * Turns a wallet and a points-history response into the ordered list of rows that the track-points
 * adapter draws. getPointsAndOrders is the entry point: it adds either the points content or a
 * single error row, then appends a details/terms footer with clickable links. The points content
 * is a header or an empty-state row, chosen by whether active points are zero, followed by an
 * optional title and one row per transaction. All text comes from resources through a weakly held
 * Context, and the two date formatters are created once per mapper and reused for every
 * transaction.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.trackpoints.mapper

import android.content.Context

import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.common.extensions.getQuantityStringOrEmpty
import com.valvirex.velmedex.common.extensions.getTextOrEmpty
import com.valvirex.velmedex.common.extensions.toUnderlineClickableSpannable
import com.valvirex.velmedex.domain.home.profile.wallet.points.TrackPointsItem
import com.valvirex.velmedex.domain.home.profile.wallet.points.TrackPointsResponse
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.trackpoints.model.MyRewardsTrackPointsItem
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.common.utils.extensions.resolveAttributeColor
import com.valvirex.common.utils.extensions.safeFormat
import com.valvirex.common.utils.extensions.safeParse
import com.valvirex.common.utils.extensions.getAppLocale
import com.valvirex.velmedex.framework.utils.common.isPositive
import com.valvirex.wallet.barclays.app.presentation.extensions.orZero
import com.valvirex.wallet.barclays.app.presentation.extensions.thousandsFormat
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormatNoFloat
import com.valvirex.common.utils.extensions.toClickableSpannable

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat

/**
 * Only this exact, case-sensitive status counts as settled. Any other status, null included, marks
 * the row as pending.
 */
private const val ACTIVE_POINT_STATUS = "Active"
/**
 * Figures shown in the empty-state text: POINTS_FOR_BRANDED_CARD_OWNER for card holders and
 * POINTS_FOR_BASIC_USER otherwise. The number also picks the plural form.
 */
private const val POINTS_FOR_BASIC_USER = 1
private const val POINTS_FOR_BRANDED_CARD_OWNER = 5
private const val NO_ACTIVE_POINTS = 0
private const val NO_SIGN = ""
private const val PLUS_SIGN = "+"
/**
 * Transaction dates arrive in SERVICE_DATE_FORMAT and are shown in APP_DATE_FORMAT, both parsed
 * and formatted with the app locale.
 */
private const val SERVICE_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
private const val APP_DATE_FORMAT = "MMM dd, yyyy"

class TrackPointsUiMapper(context: Context) {
    /**
     * Held weakly so the mapper does not keep a screen's Context alive. Once the Context is
     * collected, getDetailsTermsConditionsItemOrNull returns null and the footer is dropped.
     */
    private val contextRef = WeakReference(context)
    /**
     * SimpleDateFormat keeps mutable state, so calls on one mapper must not run on several threads
     * at once.
     */
    private val serviceDateFormatter = SimpleDateFormat(SERVICE_DATE_FORMAT, getAppLocale())
    private val appDateFormatter = SimpleDateFormat(APP_DATE_FORMAT, getAppLocale())

    fun getPointsAndOrders(
        wallet: Wallet,
        list: TrackPointsResponse?,
        detailsUrl: String,
        termsConditionsUrl: String,
        isCardHolder: Boolean,
        viewUrlAction: ((String) -> Unit),
    ): List<MyRewardsTrackPointsItem> {
        // A null response yields only the error row. A non-null response whose statement is null
        // or empty still yields the header or empty state.
        val items = mutableListOf<MyRewardsTrackPointsItem>()
        if (list != null) {
            items.addAll(addPointItems(wallet, list.pointsStatement, isCardHolder))
        } else {
            items.add(MyRewardsTrackPointsItem.MyRewardsTrackPointsErrorState)
        }
        // The footer always goes last, after either the error row or the points content.
        getDetailsTermsConditionsItemOrNull(detailsUrl, termsConditionsUrl, viewUrlAction)?.let {
            items.add(it)
        }
        return items
    }

    private fun addPointItems(
        wallet: Wallet,
        trackPointsItems: List<TrackPointsItem>?,
        isCardHolder: Boolean
    ): List<MyRewardsTrackPointsItem> {
        val pendingText = contextRef.getStringOrEmpty(R.string.loyalty_points_summary_pending_text)
        val orderNumberText =
            contextRef.getStringOrEmpty(R.string.text_order_number_point_summary)
        val myRewardsTrackPointsItemsList = mutableListOf<MyRewardsTrackPointsItem>()
        // Zero active points shows the empty state instead of the header, even when pending points
        // exist. The order rows below are added in both cases.
        if (wallet.mtl.points.activePoints == NO_ACTIVE_POINTS) {
            myRewardsTrackPointsItemsList.add(getEmptyStateDescriptionText(isCardHolder))
        } else {
            // Amount for the next-tier line. A missing tier status or amount becomes 0, which is
            // passed as both the plural quantity and the formatted argument.
            val forToPoints = wallet.mtl.tierStatus
                ?.activePointsAmount
                ?.toInt()
                .orZero()
            // Each plural string gets the raw count to choose its form and the formatted count as
            // its argument. In English, for example, 1 picks the singular form, while 1500 picks
            // the plural form and shows its thousands-formatted value.
            myRewardsTrackPointsItemsList.add(
                MyRewardsTrackPointsItem.MyRewardsTrackPointsHeader(
                    currentPoints = contextRef.getQuantityStringOrEmpty(
                        R.plurals.text_my_rewards_number_points,
                        wallet.mtl.points.activePoints,
                        wallet.mtl.points.activePoints.thousandsFormat(),
                    ),
                    excludePoints = contextRef.getQuantityStringOrEmpty(
                        R.plurals.text_my_rewards_exclude_pending_points,
                        wallet.mtl.points.pendingPoints,
                        wallet.mtl.points.pendingPoints.thousandsFormat(),
                    ),
                    currentRewards = contextRef.getQuantityStringOrEmpty(
                        R.plurals.text_my_rewards_to_points,
                        forToPoints,
                        forToPoints.dollarFormatNoFloat(),
                    )
                )
            )
        }
        addTrackPointOrders(
            myRewardsTrackPointsItemsList,
            trackPointsItems,
            orderNumberText,
            pendingText
        )
        return myRewardsTrackPointsItemsList
    }

    private fun addTrackPointOrders(
        myRewardsTrackPointsItemsList: MutableList<MyRewardsTrackPointsItem>,
        trackPointsItems: List<TrackPointsItem>?,
        orderNumberText: String,
        pendingText: String
    ) {
        // The title row is added only when there is at least one transaction, so a null or empty
        // list adds neither a title nor orders.
        trackPointsItems?.let {
            if (it.isNotEmpty()) {
                myRewardsTrackPointsItemsList.add(
                    MyRewardsTrackPointsItem.MyRewardsTrackPointsOrderTitle(
                        contextRef.getStringOrEmpty(R.string.text_my_rewards_date_and_order)
                            .toCase(
                                CaseType.SENTENCE
                            )
                    )
                )
            }
        }
        val orders = trackPointsItems.orEmpty().map { item ->
            MyRewardsTrackPointsItem.MyRewardsTrackPointsOrder(
                serviceDateFormatter.safeParse(item.transactionDate.orEmpty())?.let {
                    appDateFormatter.safeFormat(it)
                }.orEmpty(),
                null,
                item.transactionNumber?.let { orderNumberText + it },
                item.transactionDescription?.trim()?.toCase(CaseType.SENTENCE),
                (if (item.value?.isPositive() == true) PLUS_SIGN else NO_SIGN) + item.value?.thousandsFormat().orEmpty(),
                if (item.status == ACTIVE_POINT_STATUS) null else pendingText
            )
        }
        myRewardsTrackPointsItemsList.addAll(orders)
    }

    private fun getEmptyStateDescriptionText(isCardHolder: Boolean): MyRewardsTrackPointsItem.MyRewardsTrackPointsEmptyState {
        val pointsEarned = if (isCardHolder) {
            POINTS_FOR_BRANDED_CARD_OWNER
        } else {
            POINTS_FOR_BASIC_USER
        }
        return MyRewardsTrackPointsItem.MyRewardsTrackPointsEmptyState(
            String.format(getDescriptionPointsEarned(pointsEarned))
        )
    }

    /**
     * The same count serves as both the plural quantity and the format argument.
     */
    private fun getDescriptionPointsEarned(pointsEarned: Int): String {
        return contextRef.getQuantityStringOrEmpty(
            R.plurals.text_my_rewards_description_points_earned,
            pointsEarned,
            pointsEarned
        )
    }

    private fun getDetailsTermsConditionsItemOrNull(
        detailsUrl: String,
        termsConditionsUrl: String,
        viewUrlAction: ((String) -> Unit)
    ): MyRewardsTrackPointsItem.MyRewardsDetailsTermsConditionsItem? {
        // Returns null once the Context has been collected. The actions are passed in order,
        // details first and terms second, and each one passes its own URL to viewUrlAction.
        return contextRef.get()?.let { context ->
            val linkColor = context.resolveAttributeColor(R.attr.termsAndConditionsLinkTextColor)
            val onDetailsClicked = { viewUrlAction.invoke(detailsUrl) }
            val onTermsClicked = { viewUrlAction.invoke(termsConditionsUrl) }
            // Brand.GAP and Brand.Athleta get links built with toUnderlineClickableSpannable, with
            // a first argument of 0. Every other brand uses toClickableSpannable with the same
            // color and actions.
            val description = when (BrandManager.INSTANCE.currentBrand) {
                Brand.GAP -> {
                    getDetailsAndTermsConditionsText()
                        .toUnderlineClickableSpannable(
                            0,
                            linkColor = linkColor,
                            actionsByOrder = *arrayOf(
                                onDetailsClicked,
                                onTermsClicked
                            )
                        )
                }
                Brand.Athleta -> {
                    getDetailsAndTermsConditionsText()
                        .toUnderlineClickableSpannable(
                            0,
                            linkColor = linkColor,
                            actionsByOrder = *arrayOf(
                                onDetailsClicked,
                                onTermsClicked
                            )
                        )
                }
                else -> {
                    getDetailsAndTermsConditionsText()
                        .toClickableSpannable(
                            linkColor = linkColor,
                            actionsByOrder = *arrayOf(
                                onDetailsClicked,
                                onTermsClicked
                            )
                        )
                }
            }
            MyRewardsTrackPointsItem.MyRewardsDetailsTermsConditionsItem(
                description = description
            )
        }
    }

    /**
     * Only Brand.GAP has its own wording. Brand.Athleta and all other brands share the default
     * string, although Brand.Athleta still gets underlined links in the footer.
     */
    private fun getDetailsAndTermsConditionsText() = when (BrandManager.INSTANCE.currentBrand) {
        Brand.GAP -> contextRef.getTextOrEmpty(R.string.text_wallet_my_rewards_see_details_rewards_terms_conditions_gap)
        else -> contextRef.getTextOrEmpty(R.string.text_wallet_my_rewards_see_details_rewards_terms_conditions)
    }
}
