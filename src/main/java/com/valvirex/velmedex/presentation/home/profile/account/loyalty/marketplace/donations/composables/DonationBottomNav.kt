/*
 * Draws the donation footer as a white, full-width column. From top to bottom it holds a
 * separator, a dropdown for choosing a points conversion item, and the shared reward bottom bar
 * with its button. The caller owns the dropdown state, and every dropdown event is passed straight
 * back through onDropdownEvent. A selection therefore only appears once the caller updates
 * dropdownState.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.donations.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.valvirex.velmedex.domain.home.shared.rewards.model.PointsConversionItem
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.composables.dropdown.DropdownEvent
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.composables.dropdown.Dropdown
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.composables.dropdown.DropdownState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.composables.RewardBottomNav
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.model.RewardsFooterUiModel
import com.valvirex.velmedex.presentation.utils.compose.Dimen12dp as dimen12dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.components.Separator

@Composable
fun DonationBottomNav(
    modifier: Modifier = Modifier,
    rewardsFooterUiModel: RewardsFooterUiModel,
    dropdownState: DropdownState<PointsConversionItem>,
    onDropdownEvent: (DropdownEvent<PointsConversionItem>) -> Unit,
    onDonateClicked: () -> Unit,
) = Column(
    modifier = modifier
        .wrapContentHeight()
        .fillMaxWidth()
        .background(color = Color.White),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    Separator()

    // Padded 16dp on both sides and 12dp on top, with no bottom padding, so it sits directly above
    // the bottom bar.
    Dropdown(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimen16dp,
                top = dimen12dp,
                end = dimen16dp,
            ),
        state = dropdownState,
        onEvent = onDropdownEvent
    )

    // The button click goes to onDonateClicked.
    RewardBottomNav(
        rewardsFooterUiModel = rewardsFooterUiModel,
        onClick = onDonateClicked,
    )
}
