/*
 * Renders the loyalty marketplace detail screen for a physical product reward and turns every user
 * action into an upstream event. PwPProductRedemptionFlow collects the view model's UI state and
 * refresh flag, asks the view model once to initialise for the item, and passes everything to the
 * stateless PwPProductRedemptionScreen. The screen only reads state. Pull-to-refresh, the
 * add-to-bag footer, and the sheet's dismiss, back and view-bag buttons each emit a
 * PwPProductRewardUpStreamEvent, and the state must change in response for the screen to change.
 * Loading shows a shimmer; otherwise a list, a pinned footer and an optional confirmation sheet
 * are built from nullable parts of the state.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.physicalproduct.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.profile.account.PullToRefreshContainer
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.composables.LoyaltyModalBottomSheet
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.composables.MarkdownTextDescription
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.composables.MarkdownTextLegalTerms
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.composables.PointsModule
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.composables.RedeemConfirmationSheetContent
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.composables.RewardBottomNav
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.composables.RewardImageComponent
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.composables.RewardShimmerComponent
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.composables.RewardTitleBodyComponent
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.physicalproduct.PwPProductRedemptionViewModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.physicalproduct.PwPProductRewardUpStreamEvent
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.physicalproduct.model.PwPProductRedemptionUiState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.composables.CriticalButtonState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.composables.NotificationBanner
import com.valvirex.velmedex.presentation.utils.compose.Dimen24dp as dimen24dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen3dp as dimen3dp
import com.valvirex.velmedex.presentation.utils.compose.components.ToolbarScreen
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.dimensions.profile.common.commonProfileDimensions
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme as localCustomTheme

/**
 * Stateful entry point that connects the view model's flows to the stateless screen below.
 */
@Composable
fun PwPProductRedemptionFlow(
    modifier: Modifier = Modifier,
    viewModel: PwPProductRedemptionViewModel,
    itemId: String = "",
    onUpstreamEvent: (PwPProductRewardUpStreamEvent) -> Unit
) {
    // Reading .value here makes each new emission recompose this function, and
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED.
    val uiData = viewModel.uiState.collectAsStateWithLifecycle().value
    val isRefreshing by viewModel.isComposeScreenRefreshing.collectAsStateWithLifecycle()
    // The Unit key makes initialisation run once per entry into composition, not on every
    // recomposition; a later change of itemId does not restart it.
    LaunchedEffect(Unit) {
        // If the caller omits itemId, the empty-string default is what gets passed here.
        viewModel.initUiState(itemId)
    }
    PwPProductRedemptionScreen(
        modifier,
        uiData,
        isRefreshing,
        itemId,
        onUpstreamEvent
    )
}

/**
 * Stateless: it draws only what it is given, so it can be driven by any state. With the default
 * no-op handler, every tap and refresh is ignored.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PwPProductRedemptionScreen(
    modifier: Modifier = Modifier,
    uiState: PwPProductRedemptionUiState,
    isRefreshing: Boolean,
    itemId: String,
    onUpstreamEvent: (PwPProductRewardUpStreamEvent) -> Unit = {}
) {
    // The refresh spinner follows only the isRefreshing argument, so it stays visible until the
    // view model's flag turns false after handling OnScreenRefreshed for the same itemId.
    PullToRefreshContainer(
        refreshing = isRefreshing,
        onRefresh = {
            onUpstreamEvent(PwPProductRewardUpStreamEvent.OnScreenRefreshed(itemId))
        },
        modifier = Modifier.fillMaxWidth(),
        content = {
            val screenDimen = localCustomTheme.current.commonProfileDimensions
            ToolbarScreen(
                title = stringResource(R.string.text_market_place_details_title),
                iconRes = null
            ) {
                // While loading, only the shimmer is drawn; the banner, footer and sheet stay
                // hidden even if the state already holds data for them.
                if (uiState.isLoading) {
                    RewardShimmerComponent()
                } else {
                    // A Box is used so the footer and the sheet can be layered over the scrolling
                    // list.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxSize(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        with(uiState) {
                            // The caller's modifier is applied to this list, not to the outer
                            // container. The bottom padding equals the footer height so the last
                            // items are not covered, and it is applied even when no footer is
                            // shown.
                            LazyColumn(
                                modifier = modifier
                                    .fillMaxWidth()
                                    .padding(bottom = screenDimen.rewardBottomNavHeight),
                            ) {
                                // The error banner is the first list item and appears above the
                                // reward content, not instead of it.
                                errorMessage?.let { error ->
                                    item {
                                        NotificationBanner(
                                            modifier = Modifier.padding(top = dimen3dp, bottom = dimen3dp),
                                            text = error
                                        )
                                    }
                                }

                                // When productRewardUiModel is null, the list contains at most the
                                // error banner.
                                productRewardUiModel?.let { uiModel ->
                                    uiModel.pointsModuleUiModel?.let {
                                        item {
                                            PointsModule(pointsModuleUiModel = it)
                                        }
                                    }

                                    // The title, image, description, legal terms and trailing
                                    // spacer appear or disappear together as a group based on
                                    // rewardBody, while the points module above depends only on
                                    // its own model.
                                    uiModel.rewardBody?.let { rewardBody ->
                                        item {
                                            RewardTitleBodyComponent(rewardTitle = rewardBody.rewardTitle)
                                        }

                                        item {
                                            RewardImageComponent(imageUrl = rewardBody.rewardImageUrl)
                                        }
                                        item {
                                            MarkdownTextDescription(
                                                rewardBody.rewardDescription
                                            )
                                        }
                                        item {
                                            MarkdownTextLegalTerms(
                                                rewardBody.legalTerms
                                            )
                                        }
                                        item {
                                            Spacer(modifier = Modifier.height(dimen24dp))
                                        }
                                    }
                                }
                            }
                        }

                        // The footer is drawn only when rewardFooter exists. Its click sends
                        // OnAddToBagButtonClicked with no item data, so the receiver must already
                        // know which reward is on screen.
                        uiState.productRewardUiModel?.rewardFooter?.let {
                            RewardBottomNav(
                                modifier = Modifier.align(Alignment.BottomCenter),
                                rewardsFooterUiModel = it
                            ) {
                                onUpstreamEvent(PwPProductRewardUpStreamEvent.OnAddToBagButtonClicked)
                            }
                        }

                        // The sheet needs both the visibility flag and non-null content; a true
                        // flag with null content shows nothing.
                        if (uiState.isBottomSheetVisible) {
                            uiState.bottomSheetContent?.let { sheetContent ->
                                val sheetState =
                                    rememberModalBottomSheetState(skipPartiallyExpanded = true)
                                // skipPartiallyExpanded opens the sheet fully expanded. Dismissing
                                // only emits OnDismissBottomSheet, and the sheet leaves
                                // composition when isBottomSheetVisible becomes false.
                                LoyaltyModalBottomSheet(
                                    title = sheetContent.title,
                                    onDismissRequest = {
                                        onUpstreamEvent(PwPProductRewardUpStreamEvent.OnDismissBottomSheet)
                                    },
                                    sheetState = sheetState
                                ) {
                                    // The back-to-marketplace button is always shown and the
                                    // critical button is kept in its Init state, because the
                                    // enclosing checks already decide whether this content exists.
                                    RedeemConfirmationSheetContent(
                                        cancelText = stringResource(id = R.string.text_redeem_rewards_back_to_market_place_button),
                                        bottomSheetContent = sheetContent,
                                        showCancelButton = true,
                                        state = CriticalButtonState.Init,
                                        onCloseButtonClick = {
                                            onUpstreamEvent(PwPProductRewardUpStreamEvent.OnBackToMarketPlace)
                                        },
                                        onConfirmButtonClick = {
                                            uiState.productRewardUiModel?.reward?.let {
                                                // The view-bag event fires only when the model holds
                                                // a reward; if reward is null, the tap does nothing.
                                                onUpstreamEvent(
                                                    PwPProductRewardUpStreamEvent.OnViewBagButtonClicked(
                                                        it
                                                    )
                                                )
                                            }
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    )
}
