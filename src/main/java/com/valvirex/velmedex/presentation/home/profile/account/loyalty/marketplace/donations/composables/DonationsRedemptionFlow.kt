/*
 * Builds the donation redemption screen of the loyalty marketplace in Compose. A stateful entry
 * point collects the view model's state flows, starts the first load and hands plain values to a
 * stateless screen. The screen only renders what it is given. Every user action (pull to refresh,
 * dropdown toggle or select, donate, sheet confirm, dismiss or done) goes back up as a
 * DonationsRedemptionUpStreamEvent through one onUpstreamEvent callback. A private mapper turns
 * generic dropdown events into screen events, and a preview renders the stateless screen with
 * sample dropdown options.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.donations.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.valvirex.velmedex.R
import com.valvirex.velmedex.domain.home.shared.rewards.model.PointsConversionItem
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.LoaderSpinner
import com.valvirex.velmedex.presentation.home.profile.account.PullToRefreshContainer
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.composables.LoyaltyModalBottomSheet
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.composables.dropdown.DropdownEvent
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.composables.dropdown.DropdownState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.composables.MarkdownTextDescription
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.composables.MarkdownTextLegalTerms
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.composables.PointsModule
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.composables.RedeemConfirmationSheetContent
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.composables.RewardImageComponent
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.composables.RewardShimmerComponent
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.composables.RewardTitleBodyComponent
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.model.RewardRedemptionBottomSheetContent
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.donations.DonationsRedemptionViewModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.donations.model.DonationsRedemptionUiState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.donations.model.DonationsRedemptionUpStreamEvent
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.composables.NotificationBanner
import com.valvirex.velmedex.presentation.utils.compose.BrandPreviewProvider
import com.valvirex.velmedex.presentation.utils.compose.BrandsPreview
import com.valvirex.velmedex.presentation.utils.compose.Dimen132dp as dimen132dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen3dp as dimen3dp
import com.valvirex.velmedex.presentation.utils.compose.components.ToolbarScreen

/**
 * Connects the view model to the stateless screen. The caller's onUpstreamEvent receives every
 * event, so the caller decides how events reach the view model.
 */
@Composable
fun DonationsRedemptionFlow(
    modifier: Modifier = Modifier,
    viewModel: DonationsRedemptionViewModel,
    itemId: String = "",
    onUpstreamEvent: (DonationsRedemptionUpStreamEvent) -> Unit,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED and
    // recomposes on each new value. The delegate means state is read fresh on every recomposition.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // The refresh flag comes from its own flow, separate from uiState, so the pull indicator can
    // change without a new uiState value.
    val isRefreshing by viewModel.isComposeScreenRefreshing.collectAsStateWithLifecycle()
    // Loads the item once, on first composition
    LaunchedEffect(Unit) { viewModel.initUiState(itemId) }
    // itemId is passed down so a pull to refresh can request the same item again.
    DonationsRedemptionScreen(
        modifier = modifier,
        uiState = state,
        itemId = itemId,
        isRefreshing = isRefreshing,
        onUpstreamEvent = onUpstreamEvent
    )
}

/**
 * Stateless: everything shown comes from uiState and isRefreshing. The no-op default for
 * onUpstreamEvent lets the preview call it without a handler.
 */
@Composable
fun DonationsRedemptionScreen(
    modifier: Modifier = Modifier,
    uiState: DonationsRedemptionUiState,
    isRefreshing: Boolean,
    itemId: String,
    onUpstreamEvent: (DonationsRedemptionUpStreamEvent) -> Unit = {},
) {
    // The container gets its own fillMaxWidth modifier, while the caller's modifier is applied to
    // the LazyColumn further down.
    PullToRefreshContainer(
        refreshing = isRefreshing,
        onRefresh = {
            onUpstreamEvent(DonationsRedemptionUpStreamEvent.OnScreenRefreshed(itemId))
        },
        modifier = Modifier.fillMaxWidth()
    ) {
        ToolbarScreen(
            title = stringResource(id = R.string.text_market_place_details_title)
        ) {
            // While loading, only the shimmer placeholder is shown inside the toolbar, so the
            // list, footer and sheet are not composed.
            if (uiState.isLoading) {
                RewardShimmerComponent()
            } else {
                // Children of this Box are drawn in order, so the spinner, footer and sheet lie
                // over the list rather than pushing it.
                Box(
                    modifier = Modifier.Companion
                        .fillMaxWidth()
                        .fillMaxSize(),
                    contentAlignment = Alignment.Companion.TopStart
                ) {
                    // The bottom padding of dimen132dp reserves room under the last item, so the
                    // list can scroll clear of the footer aligned over its bottom edge.
                    LazyColumn(
                        modifier = modifier
                            .fillMaxWidth()
                            .padding(bottom = dimen132dp)
                    ) {
                        // The error banner is the first list item when errorMessage is set.
                        // Content below it still renders if donationModel is present, so an error
                        // and reward details can show together.
                        if (uiState.errorMessage != null) {
                            item {
                                NotificationBanner(
                                    modifier = Modifier.Companion
                                        .padding(top = dimen3dp, bottom = dimen3dp),
                                    text = uiState.errorMessage
                                )
                            }
                        }
                        // With a null donationModel the list gets no content items, leaving at
                        // most the error banner. Each section is added only when its part is
                        // non-null, and the null checks smart-cast the properties used inside.
                        uiState.donationModel?.let {
                            // The points module is independent of rewardBody, so it can appear
                            // even when the reward details are absent.
                            if (it.pointsModuleUiModel != null) {
                                item {
                                    PointsModule(
                                        pointsModuleUiModel = it.pointsModuleUiModel
                                    )
                                }
                            }
                            // Title, image, description, legal terms and a trailing spacer are
                            // separate items, so the lazy list composes each one only when it
                            // scrolls into view.
                            if (it.rewardBody != null) {
                                item {
                                    RewardTitleBodyComponent(
                                        rewardTitle = it.rewardBody.rewardTitle
                                    )
                                }
                                item {
                                    RewardImageComponent(
                                        imageUrl = it.rewardBody.rewardImageUrl
                                    )
                                }
                                item {
                                    MarkdownTextDescription(
                                        markdownText = it.rewardBody.rewardDescription
                                    )
                                }
                                item { MarkdownTextLegalTerms(markdownText = it.rewardBody.legalTerms) }
                                // A fixed 16dp gap after the legal terms. It adds to the
                                // dimen132dp bottom padding of the list.
                                item {
                                    Spacer(
                                        modifier = Modifier.Companion
                                            .height(16.dp)
                                    )
                                }
                            }
                        }
                    }
                    LoaderSpinner(visible = uiState.isLoading)
                    // The footer needs both a donationModel and its rewardFooter. Aligned to
                    // BottomCenter in the Box, it overlays the list instead of scrolling with it.
                    uiState.donationModel?.rewardFooter?.let {
                        DonationBottomNav(
                            modifier = Modifier.align(Alignment.BottomCenter),
                            rewardsFooterUiModel = it,
                            dropdownState = uiState.dropdownState,
                            onDropdownEvent = { dropdownEvent ->
                                onUpstreamEvent(dropdownEvent.toUpstreamEvent())
                            },
                            onDonateClicked = {
                                onUpstreamEvent(DonationsRedemptionUpStreamEvent.OnDonateButtonClicked)
                            }
                        )
                    }
                    // Both the flag and the content are required. The non-null check smart-casts
                    // bottomSheetContent for the title and the when below.
                    if (uiState.isBottomSheetVisible && uiState.bottomSheetContent != null) {
                        // skipPartiallyExpanded opens the sheet fully with no half-height stop.
                        // The state is remembered inside this condition, so it is rebuilt each
                        // time the sheet reappears.
                        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                        LoyaltyModalBottomSheet(
                            title = uiState.bottomSheetContent.title,
                            onDismissRequest = {
                                onUpstreamEvent(DonationsRedemptionUpStreamEvent.OnDismissBottomSheet)
                            },
                            sheetState = sheetState
                        ) {
                            // Both subtypes render the same composable.
                            // showCancelButton and the confirm action differ, and any
                            // other subtype shows an empty sheet body.
                            when(val bottomSheetContent = uiState.bottomSheetContent) {
                                is RewardRedemptionBottomSheetContent.RedeemConfirmationBottomSheetData -> {
                                    // The confirm event carries the current donationModel as read
                                    // from uiState at click time.
                                    RedeemConfirmationSheetContent(
                                        onCloseButtonClick = {
                                            onUpstreamEvent(DonationsRedemptionUpStreamEvent.OnDismissBottomSheet)
                                        },
                                        onConfirmButtonClick = {
                                            onUpstreamEvent(
                                                DonationsRedemptionUpStreamEvent.OnConfirmRedeemButtonClicked(uiState.donationModel)
                                            )
                                        },
                                        showCancelButton = true,
                                        bottomSheetContent = bottomSheetContent,
                                    )
                                }
                                is RewardRedemptionBottomSheetContent.RedeemSuccessBottomSheetData -> {
                                    // On the success sheet, the confirm button sends
                                    // OnDoneBottomSheetButtonClicked only when donationModel and
                                    // its reward are both non-null. Otherwise the click does
                                    // nothing.
                                    RedeemConfirmationSheetContent(
                                        onCloseButtonClick = {
                                            onUpstreamEvent(DonationsRedemptionUpStreamEvent.OnDismissBottomSheet)
                                        },
                                        onConfirmButtonClick = {
                                            uiState.donationModel?.let { model ->
                                                if (model.reward != null) {
                                                    onUpstreamEvent(
                                                        DonationsRedemptionUpStreamEvent.OnDoneBottomSheetButtonClicked
                                                    )
                                                }
                                            }
                                        },
                                        showCancelButton = false,
                                        bottomSheetContent = bottomSheetContent,
                                    )
                                }
                                else -> Unit
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Maps a generic dropdown event to the screen's own event. Toggle carries no payload, and Select
 * carries the chosen PointsConversionItem. Because the when is an expression, it must cover every
 * subtype.
 */
private fun DropdownEvent<PointsConversionItem>.toUpstreamEvent(): DonationsRedemptionUpStreamEvent {
    return when (this) {
        is DropdownEvent.Toggle -> DonationsRedemptionUpStreamEvent.DropdownEvent.Toggle
        is DropdownEvent.Select -> DonationsRedemptionUpStreamEvent.DropdownEvent.Select(this.option)
    }
}

/**
 * BrandPreviewProvider supplies each Brand in turn, and BrandsPreview themes the screen for it.
 */
@Composable
fun DonationsRedemptionScreenPreview(
    @PreviewParameter(BrandPreviewProvider::class) brand: Brand,
) {
    BrandsPreview(brand) {
        val itemId = ""
        // Only dropdown options are filled in. Every other field takes its default from
        // DonationsRedemptionUiState.
        val state = DonationsRedemptionUiState(
            dropdownState = DropdownState(
                options = listOf(PointsConversionItem(points = 22, amount = 34.0, label = "Donation Points to Redeem"), PointsConversionItem(points = 45, amount = 204.0, label = "Donation Points to Redeem"))
            )
        )
        // No callback is given, so the default no-op absorbs any event raised in the preview.
        DonationsRedemptionScreen(
            uiState = state,
            itemId = itemId,
            isRefreshing = false,
        )
    }
}
