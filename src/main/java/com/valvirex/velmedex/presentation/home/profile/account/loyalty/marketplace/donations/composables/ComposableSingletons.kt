/*
 * Holds two composable lambdas stored as object properties. The first builds a fixed reward model
 * and a UI state that carries both that model and an error message. It then renders
 * DonationsRedemptionScreen with a no-op event handler, a hard-coded reward ID and refreshing off.
 * The second is a lazy-list item that emits a 16dp vertical spacer.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.donations.composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.model.RewardBodyUi
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.model.RewardModelUi
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.model.RewardsFooterButtonUiModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.model.RewardsFooterUiModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.donations.model.DonationsRedemptionUiState
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp

object ComposableSingletons {

    internal val lambda1264095876: @Composable () -> Unit =
        @Composable {
            val mockRewardModel = RewardModelUi(
                body = RewardBodyUi(
                    title = "Sample Donation",
                    imageUrl = "https://example.com/image.png",
                    description = "This is a sample donation description.",
                    legalDisclaimer = "Sample legal terms."
                ),
                footer = RewardsFooterUiModel(
                    description = "You can donate now.",
                    button = RewardsFooterButtonUiModel(
                        label = "Donate Now",
                        isEnabled = true
                    )
                )
            )

            // The state sets errorMessage and rewardModel together, so the screen is drawn with
            // error text while reward content is also present.
            val fakeUiState = DonationsRedemptionUiState(
                errorMessage = "Error loading donation details",
                rewardModel = mockRewardModel
            )

            // onUpStreamEvent ignores every event, so taps in this render change nothing.
            DonationsRedemptionScreen(
                uiState = fakeUiState,
                onUpStreamEvent = {},
                rewardID = "12345",
                isRefreshing = false
            )
        }

    /**
     * The receiver is LazyItemScope, so this lambda can only be invoked inside a lazy list item.
     */
    internal val lambda1049016702: @Composable LazyItemScope.() -> Unit =
        @Composable {
            Spacer(modifier = Modifier.height(dimen16dp))
        }
}
