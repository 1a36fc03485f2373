/*
 * Shows the details of one loyalty marketplace reward and walks the user through redeeming it.
 * RewardRedemptionFlow collects the view model's UI state and refresh flag, triggers the first
 * load, and passes plain values to RewardRedemptionScreen. The screen never calls the view model.
 * Every user action goes back up as a RewardRedemptionUpStreamEvent through onUpstreamEvent, and
 * the view model answers by publishing a new state. While loading, the screen shows a shimmer.
 * Otherwise a Box stacks a scrolling list with the reward content, and on top of it a snackbar, a
 * footer button and a modal bottom sheet, which switches between confirmation and success content.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.LoaderSpinner
import com.valvirex.velmedex.presentation.home.profile.account.PullToRefreshContainer
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.composables.CustomSnackbarHost
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.composables.LoyaltyModalBottomSheet
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.RewardRedemptionUpStreamEvent
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.RewardRedemptionViewModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.model.RewardRedemptionBottomSheetContent
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.model.RewardRedemptionUiState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.composables.CriticalButtonState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.composables.NotificationBanner
import com.valvirex.velmedex.presentation.utils.compose.BrandPreviewProvider
import com.valvirex.velmedex.presentation.utils.compose.BrandsPreview
import com.valvirex.velmedex.presentation.utils.compose.components.ToolbarScreen
import com.valvirex.velmedex.presentation.utils.compose.Dimen3dp as dimen3dp
import com.valvirex.velmedex.presentation.utils.compose.Dimens80dp as dimen80dp
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme as localCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.profile.marketplaceColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.dimensions.profile.common.commonProfileDimensions

/**
 * Stateful entry point that connects the view model to the stateless screen. rewardProgramCode is
 * used twice: it is passed to initUiState for the first load and forwarded to the screen so that
 * pull-to-refresh can name the same program.
 */
@Composable
fun RewardRedemptionFlow(
    modifier: Modifier = Modifier,
    viewModel: RewardRedemptionViewModel,
    rewardProgramCode: String = "",
    onUpstreamEvent: (RewardRedemptionUpStreamEvent) -> Unit
) {
    // Reading .value during composition makes this function recompose whenever the view model
    // emits a new state, so uiState is always the latest snapshot.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
    val isScreenRefreshing: State<Boolean> = viewModel.isComposeScreenRefreshing.collectAsStateWithLifecycle()
    // Keyed on Unit, so initUiState runs once each time this composable enters composition. A
    // different rewardProgramCode passed in later does not trigger a new load.
    LaunchedEffect(Unit) {
        viewModel.initUiState(rewardProgramCode)
    }
    RewardRedemptionScreen(modifier, uiState, isScreenRefreshing.value, rewardProgramCode, onUpstreamEvent)
}

/**
 * Stateless rendering of a RewardRedemptionUiState. It has no view model dependency and defaults
 * onUpstreamEvent to a no-op, so it can be driven with hand-built state.
 */
@Composable
fun RewardRedemptionScreen(
    modifier: Modifier = Modifier,
    uiState: RewardRedemptionUiState,
    isScreenRefreshing: Boolean,
    rewardProgramCode: String,
    onUpstreamEvent: (RewardRedemptionUpStreamEvent) -> Unit = {}
) {
    // Remembered so the snackbar host and its current message survive recompositions caused by new
    // UI states.
    val snackbarHostState = remember { SnackbarHostState() }
    val isSnackBarVisible = uiState.isSnackBarVisible
    val profileDimen = localCustomTheme.current.commonProfileDimensions
    val profileColors = localCustomTheme.current.marketplaceColors
    // The effect is keyed only on the visibility flag, so it restarts only when that flag flips.
    // When the flag turns false, the restart cancels the suspended showSnackbar call, and that
    // removes the Indefinite snackbar. A message change while the flag stays true does not show a
    // second snackbar.
    LaunchedEffect(isSnackBarVisible) {
        when {
            uiState.isSnackBarVisible -> {
                // If the flag is set but there is no reward model or message, nothing is shown and
                // the host stays empty.
                uiState.rewardModel?.snackbarMessage?.let {
                    snackbarHostState.showSnackbar(
                        message = it, duration = SnackbarDuration.Indefinite
                    )
                }
            }
        }
    }
    // A pull gesture asks for a reload of the same program through OnScreenRefreshed. The refresh
    // indicator follows isScreenRefreshing, which comes from the view model, not from local state.
    PullToRefreshContainer(
        onRefresh = {
            onUpstreamEvent.invoke(
                RewardRedemptionUpStreamEvent.OnScreenRefreshed(
                    rewardProgramCode
                )
            )
        },
        refreshing = isScreenRefreshing,
        modifier = Modifier.fillMaxWidth()
    ) {
        ToolbarScreen(
            title = stringResource(id = R.string.text_market_place_details_title),
            iconRes = null
        ) {
            when {
                // While loading, the shimmer replaces the whole body, including the list, footer,
                // snackbar and bottom sheet.
                uiState.isLoading -> RewardShimmerComponent()
                else -> {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxSize(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The caller's modifier is applied to the list, not to the outer Box. The
                        // bottom padding equals the footer height, so the last item is not hidden
                        // under RewardBottomNav.
                        LazyColumn(
                            modifier = modifier
                                .fillMaxWidth()
                                .padding(bottom = profileDimen.rewardBottomNavHeight),
                        ) {
                            // An error banner, when present, is always the first row, above any
                            // reward content.
                            uiState.errorMessage?.let {
                                item {
                                    NotificationBanner(
                                        text = it,
                                        modifier = Modifier.padding(
                                            top = dimen3dp, bottom = dimen3dp
                                        ),
                                    )
                                }
                            }
                            // Each block of content is optional. A null rewardModel leaves at most
                            // the error banner in the list.
                            uiState.rewardModel?.let { rewardModel ->
                                rewardModel.pointsModuleUiModel?.let {
                                    item {
                                        PointsModule(
                                            pointsModuleUiModel = it
                                        )
                                    }
                                }
                                // When a body exists, the title, image, description and legal
                                // terms are always added in this fixed order. Only the official
                                // rules are conditional.
                                rewardModel.rewardBody?.let { rewardBody ->
                                    item {
                                        RewardTitleBodyComponent(rewardTitle = rewardBody.rewardTitle)
                                    }
                                    item {
                                        RewardImageComponent(imageUrl = rewardBody.rewardImageUrl)
                                    }
                                    item {
                                        MarkdownTextDescription(markdownText = rewardBody.rewardDescription)
                                    }
                                    item {
                                        MarkdownTextLegalTerms(markdownText = rewardBody.legalTerms)
                                    }
                                    rewardBody.officialRules?.let { officialRules ->
                                        item {
                                            // The rules text receives onUpstreamEvent so that it
                                            // can send its own events upward.
                                            OfficialRulesText(officialRules = officialRules, onEvent = onUpstreamEvent)
                                        }
                                    }
                                    // A trailing 80dp spacer lets the last text scroll clear of
                                    // the footer and snackbar that overlay the bottom of the Box.
                                    item {
                                        Spacer(
                                            modifier = Modifier.height(dimen80dp)
                                        )
                                    }
                                }
                            }
                        }
                        LoaderSpinner(uiState.isLoading)
                        // The host is composed only while the flag is set. It is padded by the
                        // footer height so that it sits above RewardBottomNav rather than over it.
                        if (isSnackBarVisible) {
                            CustomSnackbarHost(
                                hostState = snackbarHostState,
                                modifier = Modifier
                                    .padding(bottom = profileDimen.rewardBottomNavHeight)
                                    .align(Alignment.BottomCenter)
                                    .fillMaxWidth(),
                                textAlign = TextAlign.Center,
                                backgroundColor = profileColors.snackbarBackgroundColor
                            )
                        }

                        // The footer is declared after the list, so it draws on top of it, aligned
                        // to the bottom. A click forwards the button's own actionEvent. When that
                        // event is null, the click does nothing.
                        uiState.rewardModel?.rewardFooter?.let { uiModel ->
                            RewardBottomNav(
                                modifier = Modifier.align(Alignment.BottomCenter),
                                rewardsFooterUiModel = uiModel,
                                onClick = {
                                    uiModel.button.actionEvent?.let(
                                        onUpstreamEvent
                                    )
                                }
                            )
                        }

                        // Both checks are needed. The visibility flag decides whether the sheet is
                        // shown, and the null check lets the following reads use
                        // bottomSheetContent as non-null.
                        if (uiState.isBottomSheetVisible && uiState.bottomSheetContent != null) {
                            // skipPartiallyExpanded opens the sheet straight to full height.
                            // confirmValueChange returns isBottomSheetDismissible, so when the
                            // sheet is not dismissible, state changes such as swiping it closed
                            // are refused.
                            val sheetState = rememberModalBottomSheetState(
                                skipPartiallyExpanded = true,
                                confirmValueChange = { uiState.isBottomSheetDismissible }
                            )
                            // Every dismissal path sends OnDismissBottomSheet. The sheet
                            // disappears only when the view model clears the visibility in a later
                            // state.
                            LoyaltyModalBottomSheet(
                                title = uiState.bottomSheetContent.title,
                                onDismissRequest = {
                                    onUpstreamEvent(RewardRedemptionUpStreamEvent.OnDismissBottomSheet)
                                },
                                sheetState = sheetState,
                                isCloseEnabled = uiState.isBottomSheetDismissible,
                            ) {
                                // Both variants reuse RedeemConfirmationSheetContent.
                                // showCancelButton and the button state tell it whether to ask for
                                // confirmation or to report success.
                                when (uiState.bottomSheetContent) {
                                    is RewardRedemptionBottomSheetContent.RedeemConfirmationBottomSheetData -> {
                                        // Confirming sends the whole current rewardModel, which
                                        // may be null, and lets the view model run the redemption.
                                        // The button state comes from the sheet data, so it can
                                        // show progress or failure.
                                        RedeemConfirmationSheetContent(
                                            onCloseButtonClick = {
                                                onUpstreamEvent(RewardRedemptionUpStreamEvent.OnDismissBottomSheet)
                                            },
                                            onConfirmButtonClick = {
                                                onUpstreamEvent(
                                                    RewardRedemptionUpStreamEvent.OnConfirmRedeemButtonClicked(
                                                        uiState.rewardModel
                                                    )
                                                )
                                            },
                                            state = uiState.bottomSheetContent.buttonState,
                                            showCancelButton = true,
                                            bottomSheetContent = uiState.bottomSheetContent
                                        )
                                    }

                                    is RewardRedemptionBottomSheetContent.RedeemSuccessBottomSheetData -> {
                                        // In the success variant, the primary button sends
                                        // OnContinueButtonClicked only when the model has a
                                        // reward. With no reward, the click does nothing. The
                                        // button state is fixed at Init.
                                        RedeemConfirmationSheetContent(
                                            onCloseButtonClick = {
                                                onUpstreamEvent(RewardRedemptionUpStreamEvent.OnDismissBottomSheet)
                                            },
                                            onConfirmButtonClick = {
                                                uiState.rewardModel?.reward?.let {
                                                    // uiState.rewardModel.reward can be read without
                                                    // safe calls here because the surrounding let has
                                                    // already checked it is non-null.
                                                    onUpstreamEvent(
                                                        RewardRedemptionUpStreamEvent.OnContinueButtonClicked(
                                                            uiState.rewardModel.reward,
                                                            true
                                                        )
                                                    )
                                                }
                                            },
                                            state = CriticalButtonState.Init,
                                            showCancelButton = false,
                                            bottomSheetContent = uiState.bottomSheetContent
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Preview wrapper. BrandPreviewProvider supplies each Brand value, and BrandsPreview applies that
 * brand's theme around the content lambda.
 */
@Composable
fun RewardRedemptionScreenPreview(
    @PreviewParameter(BrandPreviewProvider::class) brand: Brand
) {
    BrandsPreview(brand) {
    }
}
