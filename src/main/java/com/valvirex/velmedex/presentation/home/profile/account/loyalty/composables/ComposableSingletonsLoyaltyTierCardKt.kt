/*
 * Builds tier card content from fixed sample values and keeps each piece as one shared composable
 * value. The first lambda is a padded card in its ShowSection state. The second reuses the first
 * as a Surface's content instead of repeating the card. The third emits an unpadded loaded card
 * and then a ShimmerLoading card as siblings, so how they are arranged depends on the layout that
 * hosts the lambda. Every loyaltyUpstreamEvent handler is empty, so nothing either card emits
 * reaches any logic.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyTierTrackerUiInfo
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyTierUiState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.GoalSpendProgress
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.toAnnotatedString
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp

/**
 * Both ShowSection samples carry identical tracker values, including a goal spend progress of 60
 * against a goal of 100.
 */
object `ComposableSingletons$LoyaltyTierCardKt` {
    // Tier card filled with sample data and a no-op event handler.
    internal val `lambda$_1873442556`: @Composable () -> Unit = {
        LoyaltyTierCard(
            modifier = Modifier.padding(dimen16dp),
            uiState = AccountLoyaltyTierUiState.ShowSection(
                AccountLoyaltyTierTrackerUiInfo(
                    title = "Level up to Enthusiast",
                    description = "Spend more by 12/31",
                    trackerDescription = "Details".toAnnotatedString(),
                    goalSpendProgress =
                        GoalSpendProgress(
                            current = 60,
                            goal = 100
                        )
                )
            ),
            loyaltyUpstreamEvent = {},
        )
    }

    /**
     * Must stay below lambda$_1873442556: object properties are initialized in declaration order,
     * so reading it here before it is set would hand the Surface a null content lambda.
     */
    internal val `lambda$_1195636609`: @Composable () -> Unit = {
        Surface(content = `lambda$_1873442556`)
    }

    // Tier card in its loaded state followed by the shimmer loading state.
    internal val `lambda$_1781332626`: @Composable () -> Unit = {
        LoyaltyTierCard(
            uiState = AccountLoyaltyTierUiState.ShowSection(
                AccountLoyaltyTierTrackerUiInfo(
                    title = "Level up to Enthusiast",
                    description = "Spend more by 12/31",
                    trackerDescription = "Details".toAnnotatedString(),
                    goalSpendProgress =
                        GoalSpendProgress(
                            current = 60,
                            goal = 100
                        )
                )
            ),
            loyaltyUpstreamEvent = {},
        )
        LoyaltyTierCard(
            uiState = AccountLoyaltyTierUiState.ShimmerLoading,
            loyaltyUpstreamEvent = {},
        )
    }
}
