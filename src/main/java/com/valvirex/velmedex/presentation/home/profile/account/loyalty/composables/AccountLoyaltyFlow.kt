/*
 * Builds the account loyalty screen from view-model state. AccountLoyaltyFlow collects seven state
 * flows from AccountLoyaltyViewModel, starts initUiState once, and passes the current values to
 * the stateless AccountLoyaltyScreen. While the overall state is Idle, the screen shows a lazy
 * column inside a pull-to-refresh container: the header, an optional sign-in button, recent
 * purchases, the tier card, image cards, the card section, outlined option buttons and a bottom
 * spacer. Every user action goes back up as an AccountLoyaltyUpstreamEvent through the one
 * onUpstreamEvent callback, so nothing here changes view-model state directly. Two previews feed
 * fixed states to the screen.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.profile.account.PullToRefreshContainer
import com.valvirex.velmedex.presentation.home.profile.account.composables.AccountImageCard
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyBarclaysCardUiState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyHeaderUiState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyRecentPurchaseUiState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyTierTrackerUiInfo
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyTierUiState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyUiState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyViewModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.GoalSpendProgress
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.toAnnotatedString
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.composables.PrimaryButton
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.model.HeaderMessageUiModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.options.AccountLoyaltyOption
import com.valvirex.velmedex.presentation.home.profile.account.model.AccountWalletUiModel
import com.valvirex.velmedex.presentation.home.profile.account.model.CardUiModel
import com.valvirex.velmedex.presentation.home.profile.wallet.barclays.OnBarclaysDeepLinkNavStatus
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen20dp as dimen20dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen220dp as dimen220dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.painter.toPainter
import com.valvirex.velmedex.presentation.utils.compose.White as white

@Composable
fun AccountLoyaltyFlow(
    viewModel: AccountLoyaltyViewModel,
    onUpstreamEvent: (AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent) -> Unit
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED and picks
    // up the latest value when it resumes, so a change in one flow recomposes only the readers of
    // that delegate.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val headerUiState by viewModel.onHeaderState.collectAsStateWithLifecycle()
    val recentPurchasesUiState by viewModel.onPurchaseHistoryState.collectAsStateWithLifecycle()
    val tierUiState by viewModel.onLoyaltyState.collectAsStateWithLifecycle()
    val isRefreshing by viewModel.isComposeScreenRefreshing.collectAsStateWithLifecycle()
    val pullToRefreshEnabled by viewModel.shouldEnablePullToRefresh.collectAsStateWithLifecycle()
    val barclaysCardUiState by viewModel.onBarclaysState.collectAsStateWithLifecycle()


    // Keyed on Unit, so initUiState runs when this composable enters composition and not on every
    // recomposition. It runs again if the flow leaves composition and comes back.
    LaunchedEffect(Unit) {
        viewModel.initUiState()
    }

    // These arguments are positional and must follow AccountLoyaltyScreen's parameter order.
    // isRefreshing and pullToRefreshEnabled are both Boolean, and barclaysCardUiState comes before
    // headerUiState. Swapping the two Booleans would still compile but would swap their effects.
    AccountLoyaltyScreen(uiState,isRefreshing,pullToRefreshEnabled,recentPurchasesUiState,tierUiState, barclaysCardUiState, headerUiState,onUpstreamEvent )
}

/**
 * Takes every section's state as a plain parameter instead of reading the view model, so previews
 * can render it with hand-built states.
 */
@Composable
fun AccountLoyaltyScreen(
    uiState: AccountLoyaltyUiState,
    isRefreshing: Boolean,
    pullToRefreshEnabled: Boolean,
    recentPurchasesUiState: AccountLoyaltyRecentPurchaseUiState,
    tierUiState: AccountLoyaltyTierUiState,
    barclaysCardUiState: AccountLoyaltyBarclaysCardUiState,
    headerUiState: AccountLoyaltyHeaderUiState,
    onUpstreamEvent: (AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent) -> Unit
) {
    // A pull only emits OnScreenRefreshed. The indicator follows the isRefreshing value passed in,
    // so the view model decides when it appears and when it clears. pullToRefreshEnabled controls
    // whether the gesture is offered.
    PullToRefreshContainer(
        refreshing = isRefreshing,
        onRefresh = {onUpstreamEvent(AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent.OnScreenRefreshed)},
        modifier = Modifier.fillMaxWidth(),
        enabled = pullToRefreshEnabled
    ) {

        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = white
        ) {
            Box(modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart) {
                // Only the Idle case draws content. For any other AccountLoyaltyUiState value the
                // Box has no children.
                when (uiState) {
                    is AccountLoyaltyUiState.Idle -> {
                        LazyColumn {
                            item {
                                HeaderAccountLoyalty(uiState = headerUiState, onUpstreamEvent = onUpstreamEvent)
                            }

                            // firstOrNull shows at most one sign-in button, even if options holds
                            // several. When there is none, no item is added, and recent purchases
                            // follows the header directly.
                            val signInButton = uiState.options.filterIsInstance<AccountLoyaltyOption.SignInButton>().firstOrNull()
                            if(signInButton!=null){
                                item {
                                    PrimaryButton(modifier = Modifier
                                        .padding(horizontal = dimen16dp, vertical = dimen20dp)
                                        .fillMaxWidth(),title = signInButton.title
                                        , onClick = {
                                            onUpstreamEvent(AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent.OnSignInTapped)
                                        })
                                }
                            }
                            // The order of these item calls is the on-screen order. Recent
                            // purchases and the tier card are always added; their own state types
                            // decide what they draw.
                            item {
                                RecentPurchaseComponent(stateUi = recentPurchasesUiState,recentPurchaseEvents = onUpstreamEvent )
                            }
                            item {
                                LoyaltyTierCard(
                                    Modifier.padding(vertical = dimen8dp),
                                    tierUi = tierUiState,
                                    events = onUpstreamEvent
                                )
                            }

                            // filterIsInstance keeps the relative order within each option kind,
                            // but it groups the kinds. All image cards come before the card
                            // section, and all buttons come after it. For example, options [Button
                            // A, ImageCard B, Button C] renders B, then the card section, then A
                            // and C.
                            val imageCards = uiState.options.filterIsInstance<AccountLoyaltyOption.ImageCard>()
                            // No key is given, so lazy items are identified by position. Each
                            // card's tap sends OptionTapped carrying that card's destination.
                            items(imageCards) { card ->

                                AccountImageCard(
                                    card.title,
                                    card.description,
                                    card.background.toPainter(),
                                    card.backgroundAlphaColor,
                                    { onUpstreamEvent(AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent.OptionTapped(card.destination)) },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(dimen220dp)
                                        .padding(horizontal = dimen16dp, vertical = dimen8dp)
                                )
                            }

                            // This section is driven only by barclaysCardUiState, not by
                            // uiState.options, so it is always placed between the image cards and
                            // the buttons.
                            item {
                                BarclaysCardsComponent(
                                    uiState = barclaysCardUiState,
                                    onUpstreamEvent = onUpstreamEvent
                                )
                            }

                            // Buttons are placed last and in the same order as they appear in
                            // options. A tap forwards the button's own destination.
                            val buttons = uiState.options.filterIsInstance<AccountLoyaltyOption.Button>()
                            items(buttons) { button ->
                                LoyaltyHubOutlinedOption(button.title,button.description,
                                    modifier =  Modifier.padding(horizontal = dimen16dp, vertical = dimen8dp),
                                    onClick = { onUpstreamEvent(AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent.OptionTapped(button.destination)) })
                            }

                            // Adds 80 dp of empty scroll space after the last option.
                            item {
                                Spacer(modifier = Modifier.height(80.dp))
                            }
                        }
                    }
                }


            }
        }
    }
}


/**
 * Renders a signed-out header, shimmer for recent purchases, a tier tracker built with
 * GoalSpendProgress(60,100), and a hidden card section.
 */
@Preview
@Composable
fun AccountLoyaltyScreenPreview(){
    val tierTracker = AccountLoyaltyTierTrackerUiInfo(
        tierTitle = "Level up to Icon",
        tierDescription = "Spend more by 12/31",
        tierCallToAction = "Details".toAnnotatedString(),
        tierProgress = GoalSpendProgress(60,100)
    )
    // The two unnamed false arguments follow uiState in position, so they fill isRefreshing and
    // pullToRefreshEnabled. The preview therefore shows no refresh indicator and does not offer
    // the pull gesture. Idle() is built with its default options.
    AccountLoyaltyScreen(
        uiState = AccountLoyaltyUiState.Idle(),
        false,
        false,
        recentPurchasesUiState = AccountLoyaltyRecentPurchaseUiState.ShimmerLoading,
        tierUiState = AccountLoyaltyTierUiState.ShowSection(tierTracker),
        barclaysCardUiState = AccountLoyaltyBarclaysCardUiState.HideSection,
        headerUiState = AccountLoyaltyHeaderUiState.ShowWelcomeSignIn(HeaderMessageUiModel(
            "Welcome to your account",
            "Sign in to access your loyalty benefits and rewards."
        ),headerImageResource = R.drawable.account_background_image_on),
        onUpstreamEvent = { },
    )
}

/**
 * Shows both the tier section and recent purchases in shimmer, with a card section holding one
 * BarclaysSignIn entry.
 */
@Preview
@Composable
fun AccountLoyaltyScreenLoyaltyIconPreview(){
    // Named arguments let barclaysCardUiState come last here, even though the parameter list
    // declares it before headerUiState. The CardUiModel colour is the white constant converted to
    // an ARGB int.
    AccountLoyaltyScreen(
        uiState = AccountLoyaltyUiState.Idle(),
        false,
        false,
        recentPurchasesUiState = AccountLoyaltyRecentPurchaseUiState.ShimmerLoading,
        tierUiState = AccountLoyaltyTierUiState.ShimmerLoading,
        headerUiState = AccountLoyaltyHeaderUiState.ShowWelcomeSignIn(HeaderMessageUiModel(
            "Welcome to your account",
            "Sign in to access your loyalty benefits and rewards."
        ),headerImageResource = R.drawable.account_background_image_on),
        onUpstreamEvent = { },
        barclaysCardUiState = AccountLoyaltyBarclaysCardUiState.ShowSection(
            listOf(
                AccountWalletUiModel.BarclaysSignIn(
                    OnBarclaysDeepLinkNavStatus.OnBarclaysNavNoActionRequired,
                    CardUiModel(4f, 1, white.toArgb())
                )
            )
        )
    )
}
