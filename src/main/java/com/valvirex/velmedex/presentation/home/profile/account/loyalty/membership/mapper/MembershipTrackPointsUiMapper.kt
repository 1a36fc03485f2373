/*
 * Turns loyalty Points and a list of PointsActivity into a MembershipActivityPointsUiModel. The
 * public method builds the header from Points and the order rows from the activity list
 * independently, then sets an empty-state flag from both. Text comes from plural and string
 * resources looked up through a weakly held Context. Dates are reparsed from the service pattern
 * into the display pattern by two formatters owned by the instance.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.mapper

import android.content.Context
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getQuantityStringOrEmpty
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.model.MembershipActivityPointsUiModel
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.model.TrackPointsHeader
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.model.TrackPointsOrderItem
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.common.utils.extensions.appLocale
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormatNoFloat
import com.valvirex.velmedex.framework.utils.common.isPositive
import com.valvirex.wallet.barclays.app.presentation.extensions.orZero
import com.valvirex.common.utils.extensions.safeFormat
import com.valvirex.common.utils.extensions.safeParse
import com.valvirex.wallet.barclays.app.presentation.extensions.thousandsFormat
import com.valvirex.profile.loyalty.domain.model.Points
import com.valvirex.profile.loyalty.domain.model.PointsActivity
import com.valvirex.profile.loyalty.domain.model.PointsStatus
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat

private const val NO_ACTIVE_POINTS = 0

private const val APP_DATE_FORMAT = "MMM dd, yyyy"
private const val SERVICE_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"

private const val PLUS_SIGN = "+"
private const val NO_SIGN = ""

class MembershipTrackPointsUiMapper(
    context: Context
) {

    /**
     * Held weakly so the mapper does not keep the Context alive, and every string lookup goes
     * through the OrEmpty extensions on this reference.
     */
    private val contextRef = WeakReference(context)

    /**
     * Reads service timestamps in year-month-day form with a time to the second and no zone.
     * appDateFormatter renders them as abbreviated month, day and year, and both use appLocale.
     */
    private val serviceDateFormatter = SimpleDateFormat(SERVICE_DATE_FORMAT, appLocale)

    private val appDateFormatter = SimpleDateFormat(APP_DATE_FORMAT, appLocale)

    fun tomMembershipActivityPointsUiModel(
        points: Points?,
        pointsActivity: List<PointsActivity>?
    ): MembershipActivityPointsUiModel {
        // Both conditions are required: active points that reduce to zero through orZero, and no
        // activity rows. For example, 0 points with one activity entry is not an empty state.
        val emptyState =
            points?.activePoints.orZero() == NO_ACTIVE_POINTS && pointsActivity.isNullOrEmpty()
        return MembershipActivityPointsUiModel(
            trackPointsHeader = toTrackPointsHeader(points),
            trackPointsOrderList = toTrackPointsOrderList(pointsActivity),
            noRecentActivityOrPoints = emptyState
        )
    }

    private fun toTrackPointsHeader(points: Points?): TrackPointsHeader {
        // A missing activePoints value or any reported error returns the Error header before any
        // resource lookup.
        if (points?.activePoints == null || points.error != null) {
            return TrackPointsHeader.Error
        }
        val activePoints = points.activePoints.orZero()
        val pendingPoints = points.pendingPoints.orZero()
        val pointsText = contextRef.getQuantityStringOrEmpty(
            R.plurals.text_my_rewards_number_points,
            activePoints,
            activePoints.thousandsFormat()
        )
        val pendingText = contextRef.getQuantityStringOrEmpty(
            R.plurals.text_my_rewards_exclude_pending_points,
            pendingPoints,
            pendingPoints.thousandsFormat()
        )
        // Only exactly zero active points selects WithoutRewards, which has no dollar line. Any
        // other value, including a negative one, goes to WithRewards.
        return if (activePoints == NO_ACTIVE_POINTS) {
            TrackPointsHeader.WithoutRewards(
                currentPoints = pointsText,
                excludePoints = pendingText
            )
        } else {
            // activePointsAmount is cut to an Int for the formatted dollar value and again for the
            // plural quantity, so both use the same whole number.
            val dollarsInPoints = points.activePointsAmount?.toInt().orZero().dollarFormatNoFloat()
            val dollarsText = contextRef.getQuantityStringOrEmpty(
                R.plurals.text_my_rewards_to_points,
                points.activePointsAmount?.toInt().orZero(),
                dollarsInPoints
            )
            TrackPointsHeader.WithRewards(
                currentPoints = pointsText,
                excludePoints = pendingText,
                currentRewards = dollarsText
            )
        }
    }

    private fun toTrackPointsOrderList(pointsActivity: List<PointsActivity>?): List<TrackPointsOrderItem> {
        val pendingText =
            contextRef.getStringOrEmpty(R.string.loyalty_points_summary_pending_text)
        val orderNumberText =
            contextRef.getStringOrEmpty(R.string.text_order_number_point_summary)
        // Rows whose error is set are dropped, and a null list becomes an empty one. The remaining
        // rows keep their order.
        return pointsActivity
            ?.filter { it.error == null }
            .orEmpty()
            .map { pointsActivity ->
                val dateFormatted = pointsActivity.transactionDate.orEmpty().let { dateText ->
                    val date = serviceDateFormatter.safeParse(dateText)
                    // When parsing yields null, no formatting is attempted and activityDate falls
                    // back to an empty string below.
                    date?.let { appDateFormatter.safeFormat(date) }
                }
                // The label is joined directly to the transaction number with no separator added.
                // Without a number, orderNumber stays null.
                val breakingOrderNumberText = pointsActivity.transactionNumber?.let { transaction ->
                    orderNumberText + transaction
                }
                // Only the first points entry of an activity is read, both for this value and for
                // the pending status below.
                val pointsValue: Int? = pointsActivity.points?.firstOrNull()?.value
                // A plus sign is added only for positive values: for example, 250 gets it, while 0
                // or -50 get no added sign.
                val sign = if (pointsValue != null && pointsValue.isPositive()) PLUS_SIGN else NO_SIGN
                val pointsActionText = sign + pointsValue?.thousandsFormat().orEmpty()
                // The pending label is set only when the first entry's status is Pending.
                // Otherwise the row gets null.
                val pendingTextStatus =
                    if (pointsActivity.points?.firstOrNull()?.status == PointsStatus.Pending) {
                        pendingText
                    } else {
                        null
                    }
                TrackPointsOrderItem(
                    date = dateFormatted.orEmpty(),
                    points = pointsActionText,
                    orderConcept = pointsActivity.transactionDesc?.trim()?.toCase(CaseType.SENTENCE),
                    orderNumber = breakingOrderNumberText,
                    pointsStatus = pendingTextStatus
                )
            }
    }
}
