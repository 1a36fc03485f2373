/*
 * Shows a modal bottom sheet with the loyalty points history, and composes nothing while the sheet
 * is not visible. Header text styles come from the custom theme. The title is cased per brand and
 * handed to LoyaltyModalBottomSheet together with a close handler that hides the sheet in the
 * caller's coroutine scope. Rows appear only when the UI state carries a membership model: a
 * header row first, then a lazy list of track point items. The caller owns sheetState and scope,
 * so something outside this function has to make the sheet visible before any of it composes.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.composables.LoyaltyModalBottomSheet
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.MembershipViewmodel
import com.valvirex.velmedex.presentation.utils.compose.Dimen150dp as dimen150dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen20dp as dimen20dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen24dp as dimen24dp
import com.valvirex.velmedex.presentation.utils.compose.GrayFB as grayFB
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.accountFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.accountFontSizes
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase

import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

@Composable
fun PointsHistoryBottomSheet(
    uiState: MembershipViewmodel.MembershipUiState,
    currentBrand: Brand,
    sheetState: SheetState,
    scope: CoroutineScope
) {
    // While the sheet is hidden, neither LoyaltyModalBottomSheet nor its content is composed.
    if (sheetState.isVisible) {
        val theming = LocalCustomTheme.current

        val headerTextStylePoints = MaterialTheme.typography.bodyMedium.copy(
            fontSize = theming.accountFontSizes.activityPointsBodyFontSize
        )

        LoyaltyModalBottomSheet(
            title = getHeaderTitle(
                stringResource(R.string.text_my_membership_activity_points_history),
                currentBrand
            ),
            onDismissRequest = {
                scope.launch {
                    // hide() is a suspending call, so the click handler cannot run it directly and
                    // launches it in the scope the caller passed in.
                    sheetState.hide()
                }
            },
            sheetState = sheetState,
            modifier = Modifier.padding(top = dimen150dp),
            dimen20dp,
            dimen24dp,
            style = MaterialTheme.typography.headlineLarge.copy(
                fontFamily = theming.accountFontFamilies.activityPointsTitleHeaderFontFamily
            ),
        ) {
            // Any other UI state leaves the sheet open with only its title and close control and
            // an empty body.
            if (uiState is MembershipViewmodel.MembershipUiState.ShowMembershipUiModel) {
                TrackPointsItemsHeader(
                    bodyTextStyle = headerTextStylePoints,
                    modifier = Modifier
                        .background(grayFB)
                        .padding(top = dimen16dp)
                )
                // A null list is treated as empty, so the header row still shows with no items
                // under it.
                val trackPointsOrderList =
                    uiState.uiModel.membershipActivityPointsUiModel.trackPointsOrderList
                        ?: emptyList()
                LazyColumn {
                    items(trackPointsOrderList) { item ->
                        TrackPointsItem(
                            date = item.date,
                            pointsEarned = item.points,
                            subtitle = item.orderConcept,
                            footnote = item.orderNumber,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Only GAP gets the title converted to sentence case; every other brand shows the string resource
 * exactly as written.
 */
private fun getHeaderTitle(title: String, currentBrand: Brand): String =
    when (currentBrand) {
        Brand.GAP -> title.toCase(CaseType.SENTENCE)
        else -> title
    }
