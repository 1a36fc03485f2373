/*
 * Renders the loyalty points activity block: a points summary on top, then a short list of recent
 * point transactions. PointsActivityHeader picks one of three summaries from the sealed
 * TrackPointsHeader and always follows it with TrackPointsOrderListSection. Both parts share the
 * two text styles built once in PointsActivityHeader from the current custom theme. The list
 * section shows at most MAX_TRACK_POINTS_ORDER_ITEMS rows, adds a View all action when more exist,
 * and falls back to an empty-state message when there are none. The mock models and previews
 * exercise the rewards, empty and no-activity states for each brand.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.model.MembershipActivityPointsUiModel
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.model.TrackPointsHeader
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.model.TrackPointsOrderItem
import com.valvirex.velmedex.presentation.utils.compose.BrandPreviewProvider
import com.valvirex.velmedex.presentation.utils.compose.BrandsPreview
import com.valvirex.velmedex.presentation.utils.compose.GrayFB as grayFB
import com.valvirex.velmedex.presentation.utils.compose.Gray33 as gray33
import com.valvirex.velmedex.presentation.utils.compose.White as white
import com.valvirex.velmedex.presentation.utils.compose.Dimen2dp as dimen2dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen20dp as dimen20dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen24dp as dimen24dp
import com.valvirex.velmedex.presentation.utils.compose.components.Separator
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme as localCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.accountFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.accountFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile.accountFontWeights

/**
 * Sample model for previews with five identical order rows. With a limit of four, it shows four
 * rows plus the View all button.
 */
val mockWithRewardsUiModel = MembershipActivityPointsUiModel(
    trackPointsHeader = TrackPointsHeader.WithRewards(
        "1,470 pts",
        "Excludes 0 pending points",
        "($14 in rewards)"
    ),
    trackPointsOrderList = (1..5).map {
        // The lambda ignores its index, so every generated row has the same date, points and order
        // number.
        TrackPointsOrderItem(
            "Jul 10",
            "+200",
            "Online Purchase",
            "ORD-001",
            ""
        )
    }
)

/**
 * Keeps the rewards header but has no orders, so the list section shows its empty state.
 * noRecentActivityOrPoints is left at the model's default.
 */
val mockEmptyWithRewardsUiModel = MembershipActivityPointsUiModel(
    trackPointsHeader = TrackPointsHeader.WithRewards(
        "1,470 pts",
        "Excludes 0 pending points",
        "($14 in rewards)"
    ),
    trackPointsOrderList = emptyList()
)

/**
 * Caps the rows shown by TrackPointsOrderListSection. It also sets both the last-row check and
 * when the View all button appears, so changing it changes both.
 */
const val MAX_TRACK_POINTS_ORDER_ITEMS = 4

/**
 * Drives the no-points path: a WithoutRewards header plus the empty-list text variant chosen by
 * noRecentActivityOrPoints = true.
 */
val mockEmptyNoActivityUiModel = MembershipActivityPointsUiModel(
    trackPointsHeader = TrackPointsHeader.WithoutRewards(
        currentPoints = "0 pts",
        excludePoints = "Excludes 0 pending points",
    ),
    trackPointsOrderList = emptyList(),
    noRecentActivityOrPoints = true,
)

/**
 * Entry point for the whole block. The caller's modifier goes only on the outer grey column, and
 * onArrowItemClick is passed down as the View all action. The default no-op means the button does
 * nothing unless a handler is supplied.
 */
@Composable
fun PointsActivityHeader(
    modifier: Modifier = Modifier,
    uiModel: MembershipActivityPointsUiModel,
    onArrowItemClick: () -> Unit = {}
) {
    // The theme is read once here so every child uses the same brand font sizes.
    val customTheme = localCustomTheme.current
    val excludeTypography = MaterialTheme.typography.bodyMedium.copy(
        fontSize = customTheme.accountFontSizes.activityPointsBodyFontSize
    )
    // bodySmall-based style used for the "you have" label and the small empty-state caption.
    val smallExcludeTypography = MaterialTheme.typography.bodySmall.copy(
        fontSize = customTheme.accountFontSizes.activityPointsSmallBodyFontSize
    )

    Column(
        modifier = modifier.background(grayFB)
    ) {
        // Exhaustive over the sealed header: rewards summary, points-only summary, or just a gap
        // for Error. The order list below still renders in every case.
        when (val header = uiModel.trackPointsHeader) {
            is TrackPointsHeader.WithRewards -> {
                RewardsSummary(
                    points = header.currentPoints,
                    currentRewards = header.currentRewards,
                    excludePoints = header.excludePoints,
                    bodyTextStyle = excludeTypography,
                    smallBodyTextStyle = smallExcludeTypography
                )
            }

            is TrackPointsHeader.WithoutRewards -> {
                EmptyRewardsSummary(
                    emptyTrackPointsHeader = header,
                    bodyTextStyle = excludeTypography
                )
            }

            is TrackPointsHeader.Error -> {
                // For Error no summary is drawn; this 16dp gap keeps the list header from touching
                // the top edge.
                Spacer(modifier = Modifier.height(dimen16dp))
            }
        }
        // Called inside the Column, so its header, rows and button or empty state stack vertically
        // under the summary.
        TrackPointsOrderListSection(
            uiModel = uiModel,
            bodyTextStyle = excludeTypography,
            smallBodyTextStyle = smallExcludeTypography,
            viewTransactionsClicked = onArrowItemClick
        )
    }
}

/**
 * Rewards summary: the label, the large points value, then optional rewards and pending lines,
 * ending with a fixed redeem hint. Content is centred horizontally, with extra bottom padding
 * before the list header.
 */
@Composable
fun RewardsSummary(
    modifier: Modifier = Modifier,
    points: String,
    currentRewards: String?,
    excludePoints: String?,
    bodyTextStyle: TextStyle,
    smallBodyTextStyle: TextStyle,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = dimen16dp,
                end = dimen16dp,
                top = dimen16dp,
                bottom = dimen24dp
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Uses the small style here, while EmptyRewardsSummary uses the body style for the same
        // label.
        Text(
            text = stringResource(R.string.text_my_rewards_you_have),
            style = smallBodyTextStyle.copy(
                fontWeight = FontWeight.Normal
            )
        )
        Spacer(modifier = Modifier.height(dimen2dp))
        PointsValue(
            currentPoints = points
        )
        Spacer(modifier = Modifier.height(dimen2dp))
        // A null value skips both the text and its spacer, so missing lines leave no extra gap.
        if (currentRewards != null) {
            Text(
                text = currentRewards,
                color = gray33,
                style = bodyTextStyle
            )
            Spacer(modifier = Modifier.height(dimen2dp))
        }
        // Same null rule as the rewards line. For example, with only excludePoints set, the column
        // is label, points, pending text, then hint.
        if (excludePoints != null) {
            Text(
                text = excludePoints,
                color = gray33,
                style = bodyTextStyle
            )
            Spacer(modifier = Modifier.height(dimen2dp))
        }
        Text(
            text = stringResource(R.string.text_view_and_redeem_all_rewards_in_checkout),
            color = gray33,
            style = bodyTextStyle
        )
    }
}

/**
 * Summary for members without rewards. It shows points and optional pending text, then a fixed
 * description instead of the redeem hint.
 */
@Composable
fun EmptyRewardsSummary(
    modifier: Modifier = Modifier,
    emptyTrackPointsHeader: TrackPointsHeader.WithoutRewards,
    bodyTextStyle: TextStyle,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = dimen16dp,
                end = dimen16dp,
                top = dimen16dp,
                bottom = dimen24dp
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.text_my_rewards_you_have),
            style = bodyTextStyle.copy(
                fontWeight = FontWeight.Normal
            )
        )
        Spacer(modifier = Modifier.height(dimen2dp))
        PointsValue(
            currentPoints = emptyTrackPointsHeader.currentPoints
        )
        Spacer(modifier = Modifier.height(dimen2dp))
        // Reads excludePoints twice from the header; the check and the use must stay paired so a
        // null text is never drawn.
        if (emptyTrackPointsHeader.excludePoints != null) {
            Text(
                text = emptyTrackPointsHeader.excludePoints,
                color = gray33,
                style = bodyTextStyle
            )
            Spacer(modifier = Modifier.height(dimen2dp))
        }
        Text(
            text = stringResource(R.string.text_my_membership_loyalty_empty_description_points_earned),
            color = gray33,
            textAlign = TextAlign.Center,
            style = bodyTextStyle
        )
    }
}

/**
 * Large headline for the points string, shown exactly as given. It reads the theme itself rather
 * than taking a style parameter, so callers cannot override it.
 */
@Composable
fun PointsValue(
    currentPoints: String
) {
    val customVelmedexTheme = localCustomTheme.current
    Text(
        text = currentPoints,
        style = MaterialTheme.typography.headlineLarge.copy(
            fontSize = customVelmedexTheme.accountFontSizes.activityPointsTitleHeaderFontSize,
            fontWeight = FontWeight.Normal,
            fontFamily = customVelmedexTheme.accountFontFamilies.activityPointsTitleHeaderFontFamily
        )
    )
}

/**
 * Draws the list header, then either up to MAX_TRACK_POINTS_ORDER_ITEMS rows plus an optional View
 * all button, or the empty state. A null list counts as empty.
 */
@Composable
fun TrackPointsOrderListSection(
    uiModel: MembershipActivityPointsUiModel,
    bodyTextStyle: TextStyle,
    smallBodyTextStyle: TextStyle,
    viewTransactionsClicked: () -> Unit
) {
    // The column header is drawn even when the list is empty, above the separator of the empty
    // state.
    TrackPointsItemsHeader(bodyTextStyle = bodyTextStyle)
    if (!uiModel.trackPointsOrderList.isNullOrEmpty()) {
        // isLast is true only for the final shown row, and only when the whole list is no longer
        // than the cap. With 3 items, index 2 gets true. With 5 items, four rows show and none is
        // flagged, because the View all button follows them.
        uiModel.trackPointsOrderList
            .take(MAX_TRACK_POINTS_ORDER_ITEMS).forEachIndexed { index, item ->
                val isLast =
                    index == uiModel.trackPointsOrderList.take(MAX_TRACK_POINTS_ORDER_ITEMS).lastIndex
                        && uiModel.trackPointsOrderList.size <= MAX_TRACK_POINTS_ORDER_ITEMS
                TrackPointsItem(
                    date = item.date,
                    pointsEarned = item.points,
                    subtitle = item.orderConcept,
                    footnote = item.orderNumber,
                    style = bodyTextStyle,
                    isLastItem = isLast
                )
            }
        // Strictly greater than the cap. For example, 5 items show the button, while 3 items do
        // not.
        if (uiModel.trackPointsOrderList.size > MAX_TRACK_POINTS_ORDER_ITEMS) {
            ActionButton(
                title = stringResource(R.string.view_all),
                modifier = Modifier
                    .background(white)
                    .padding(dimen16dp),
                onClick = viewTransactionsClicked
            )
        }
    } else {
        // Only the noRecentActivityOrPoints flag is passed on, so the header type does not change
        // which empty message appears.
        EmptyTrackPointsItems(
            noRecentActivityOrPoints = uiModel.noRecentActivityOrPoints,
            bodyTextStyle = bodyTextStyle,
            smallBodyTextStyle = smallBodyTextStyle
        )
    }
}

/**
 * Two column titles on one row, pushed to opposite edges by SpaceBetween. Both share the brand's
 * list-header weight and family.
 */
@Composable
fun TrackPointsItemsHeader(
    bodyTextStyle: TextStyle,
    modifier: Modifier = Modifier,
) {
    val customVelmedexTheme = localCustomTheme.current
    val fontWeight = customVelmedexTheme.accountFontWeights.activityPointsListHeaderFontWeight
    val fontFamily = customVelmedexTheme.accountFontFamilies.activityPointsListHeaderFontFamily
    // The padding calls chain, giving 16dp on both sides plus 16dp below; the row itself has no
    // top padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = dimen16dp)
            .padding(bottom = dimen16dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.text_my_rewards_activity),
            style = bodyTextStyle.copy(
                fontWeight = fontWeight,
                fontFamily = fontFamily
            ),
        )
        Text(
            text = stringResource(R.string.text_my_membership_loyalty_points),
            style = bodyTextStyle.copy(
                fontWeight = fontWeight,
                fontFamily = fontFamily
            ),
        )
    }
}

/**
 * Empty-list block placed under a separator. The flag picks the main message and whether a grey
 * caption follows.
 */
@Composable
fun EmptyTrackPointsItems(
    modifier: Modifier = Modifier,
    noRecentActivityOrPoints: Boolean,
    bodyTextStyle: TextStyle,
    smallBodyTextStyle: TextStyle,
) {
    Separator()
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = dimen16dp, top = dimen24dp, end = dimen16dp, bottom = dimen24dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // One string resource is chosen by the flag. Both variants are centred black text in
        // normal weight.
        Text(
            text = stringResource(
                if (noRecentActivityOrPoints)
                    R.string.text_my_membership_no_activity_points_and_no_active_points
                else
                    R.string.text_my_membership_no_activity_points_and_active_points
            ),
            color = Color.Black,
            textAlign = TextAlign.Center,
            style = bodyTextStyle.copy(fontWeight = FontWeight.Normal)
        )
        // With a flag of false, only a 16dp gap follows the message. With true, the branch below
        // adds a 20dp gap and the caption instead.
        if (!noRecentActivityOrPoints) {
            Spacer(modifier = Modifier.height(dimen16dp))
        }
        if (noRecentActivityOrPoints) {
            Spacer(modifier = Modifier.height(dimen20dp))
            Text(
                text = stringResource(R.string.text_my_membership_no_activity_points_and_no_active_points_label),
                color = Color.Gray,
                textAlign = TextAlign.Center,
                style = smallBodyTextStyle
            )
        }
    }
}

/**
 * Each preview runs once per brand from BrandPreviewProvider, wrapped by BrandsPreview so the
 * brand's custom theme is in place.
 */
@Preview(
    showBackground = true,
    device = Devices.DEFAULT,
)
@Composable
fun PointsActivityHeaderPreview(@PreviewParameter(BrandPreviewProvider::class) brand: Brand) {
    BrandsPreview(brand) {
        PointsActivityHeader(
            uiModel = mockWithRewardsUiModel
        )
    }
}

/**
 * Renders the rewards header with an empty list, showing the separator and empty-state text.
 */
@Preview(
    showBackground = true,
    device = Devices.DEFAULT,
)
@Composable
fun PointsActivityHeaderEmptyPreview(@PreviewParameter(BrandPreviewProvider::class) brand: Brand) {
    BrandsPreview(brand) {
        PointsActivityHeader(
            uiModel = mockEmptyWithRewardsUiModel
        )
    }
}

/**
 * Renders the WithoutRewards header together with the no-activity message and the grey caption.
 */
@Preview(
    showBackground = true,
    device = Devices.DEFAULT,
)
@Composable
fun PointsActivityHeaderEmptyNoActivityPreview(@PreviewParameter(BrandPreviewProvider::class) brand: Brand) {
    BrandsPreview(brand) {
        PointsActivityHeader(
            uiModel = mockEmptyNoActivityUiModel
        )
    }
}
