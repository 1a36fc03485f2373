/*
 * Renders the loyalty membership screen in Compose. MembershipFlow is the stateful entry point: it
 * collects the view model's UI state and refresh flag, asks the view model to initialise once, and
 * hands both to the stateless MembershipScreen. MembershipScreen wraps everything in
 * pull-to-refresh and a toolbar, hosts the points history bottom sheet, and chooses between a
 * loading shimmer, an error layout, or a lazy list of membership sections. User actions leave the
 * screen only as MembershipUpstreamEvent values passed to onUpstreamEvent; the one local effect is
 * opening the bottom sheet. The preview builds a sample model through the UI mappers for each
 * brand.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.composables

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.account.PullToRefreshContainer
import com.valvirex.velmedex.presentation.home.profile.account.composables.AccountImageCard
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyViewModel.AccountLoyaltyNavigation.NavigateToDestination
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.mapper.LevelUpToCardMemberUIMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.mapper.MembershipBenefitsUIMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.MembershipViewmodel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.MembershipViewmodel.MembershipUiState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.MembershipViewmodel.MembershipUpstreamEvent
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.MembershipViewmodel.MembershipUpstreamEvent.TierTrackerEvents
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.mapper.MembershipTrackPointsUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.model.MembershipUiModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.model.UiBackground
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.options.AccountLoyaltyOption
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.model.TrackPointsHeader
import com.valvirex.velmedex.presentation.utils.compose.BrandPreviewProvider
import com.valvirex.velmedex.presentation.utils.compose.BrandsPreview
import com.valvirex.velmedex.presentation.utils.compose.BlackAlpha40 as blackAlpha40
import com.valvirex.velmedex.presentation.utils.compose.Dimen12dp as dimen12dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen20dp as dimen20dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen220dp as dimen220dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen24dp as dimen24dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.components.ToolbarScreen
import com.valvirex.velmedex.presentation.utils.compose.painter.toPainter
import com.valvirex.profile.loyalty.domain.model.Points

import kotlinx.coroutines.launch

/**
 * Binds the view model to the screen; all rendering is delegated to MembershipScreen so the screen
 * can also be driven directly, as the preview does.
 */
@Composable
fun MembershipFlow(
    viewModel: MembershipViewmodel,
    currentBrand: Brand,
    modifier: Modifier = Modifier,
    onUpstreamEvent: (MembershipUpstreamEvent) -> Unit,
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so state
    // emitted in the background is picked up when the screen returns.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Drives the pull-to-refresh indicator; the refresh itself is requested through
    // OnScreenRefreshed, so this flag must be cleared by the view model or the spinner stays
    // visible.
    val isRefreshing by viewModel.isComposeScreenRefreshing.collectAsStateWithLifecycle()

    // Keyed on Unit, so initUiState runs once when MembershipFlow enters composition and again
    // only if it leaves composition and comes back, not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.initUiState()
    }

    MembershipScreen(
        modifier = modifier,
        uiState = uiState,
        isRefreshing = isRefreshing,
        currentBrand = currentBrand,
        onUpstreamEvent = onUpstreamEvent,
    )
}

/**
 * Stateless: everything shown comes from uiState, isRefreshing and currentBrand, and the default
 * no-op onUpstreamEvent lets the preview call it without handlers.
 */
@Composable
fun MembershipScreen(
    modifier: Modifier = Modifier,
    uiState: MembershipUiState,
    isRefreshing: Boolean,
    currentBrand: Brand,
    onUpstreamEvent: (MembershipUpstreamEvent) -> Unit = {},
) {
    // The container gets its own fillMaxWidth modifier; the caller's modifier is applied to the
    // LazyColumn inside each state instead.
    PullToRefreshContainer(
        refreshing = isRefreshing,
        onRefresh = { onUpstreamEvent(MembershipUpstreamEvent.OnScreenRefreshed) },
        modifier = Modifier.fillMaxWidth()
    ) {
        ToolbarScreen(
            title = stringResource(id = R.string.text_title_my_membership),
        ) {
            // skipPartiallyExpanded = true makes show() open the sheet fully rather than to a
            // half-height step. The state and scope are remembered here, above the list, so the
            // View All click inside a list item can open the sheet; show() suspends, hence the
            // coroutine scope.
            val bottomSheetSate = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            val scope = rememberCoroutineScope()

            // Placed before the state switch, so the sheet is composed in every state, including
            // Loading and ShowGenericError; whether it is visible depends on sheetState.
            PointsHistoryBottomSheet(
                uiState = uiState,
                currentBrand = currentBrand,
                sheetState = bottomSheetSate,
                scope = scope
            )

            // Exactly one of three layouts is shown: Loading gives a full shimmer,
            // ShowGenericError a banner plus a single tracker shimmer, ShowMembershipUiModel the
            // full list.
            when (uiState) {
                is MembershipUiState.Loading -> {
                    MembershipShimmer()
                }

                is MembershipUiState.ShowGenericError -> {
                    // On a generic error no real data is available, so the list holds only a
                    // placeholder shimmer under the error banner.
                    NotificationBanner(text = stringResource(id = R.string.text_loyalty_banner_error))
                    LazyColumn(modifier = modifier) {
                        item { MembershipTierTrackerShimmer() }
                    }
                }

                is MembershipUiState.ShowMembershipUiModel -> {
                    val uiModel = uiState.uiModel

                    // A partial failure: when only the points header failed, the same error banner
                    // appears but the rest of the list still renders from the model.
                    if (uiModel.membershipActivityPointsUiModel.trackPointsHeader is TrackPointsHeader.Error) {
                        NotificationBanner(text = stringResource(id = R.string.text_loyalty_banner_error))
                    }

                    LazyColumn(modifier = modifier) {
                        // The customer info banner is dropped entirely when it carries an error;
                        // no placeholder takes its place.
                        if (uiModel.customerInfoBanner.error == null) {
                            item {
                                CustomerInfoBanner(
                                    customerInfoBanner = uiModel.customerInfoBanner,
                                    brand = currentBrand,
                                    modifier = Modifier.padding(
                                        start = dimen24dp,
                                        top = dimen12dp,
                                        end = dimen24dp,
                                        bottom = dimen8dp
                                    )
                                )
                            }
                        }
                        item {
                            // The analytics or navigation event is emitted before the sheet opens,
                            // and opening runs in the remembered scope, so it is cancelled if this
                            // composable leaves composition mid-animation.
                            PointsActivityHeader(uiModel = uiModel.membershipActivityPointsUiModel,
                                onArrowItemClick = {
                                    onUpstreamEvent(MembershipUpstreamEvent.ViewAllClicked)
                                    scope.launch { bottomSheetSate.show() }
                                })
                        }
                        // Note the inverted flag: the tracker shows only when
                        // shouldHideTierProgressSection is false. The tracker receives
                        // onUpstreamEvent directly so it can emit its own events.
                        if (!uiModel.shouldHideTierProgressSection) {
                            item {
                                MembershipTierTracker(
                                    uiModel.tierProgressMembershipItems,
                                    Modifier.fillMaxWidth(),
                                    onUpstreamEvent
                                )
                            }
                        }

                        item {
                            // The benefits section's click is reported as
                            // TierTrackerEvents.OnLearnMoreClicked, so the handler for that event
                            // serves both this card and any tracker source of it.
                            FeaturedBenefits(
                                modifier = Modifier.fillMaxWidth(),
                                item = uiModel.membershipBenefitsUiModel,
                                onLearnMoreClick = { onUpstreamEvent(TierTrackerEvents.OnLearnMoreClicked) },
                            )
                        }

                        // Unlike the tier tracker, this section is opt-in: it appears only when
                        // shouldShowLevelUpToCardMemberSection is true.
                        if (uiModel.shouldShowLevelUpToCardMemberSection) {
                            item {
                                LevelUpToCardMember(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = dimen16dp),
                                    item = uiModel.levelUpToCardMemberUiModel,
                                    onClick = { onUpstreamEvent(MembershipUpstreamEvent.OnLevelUpToCardMemberClicked) },
                                )
                            }
                        }

                        item {
                            // Always shown in the success state, independent of any model field.
                            MembershipHelpSection()
                        }

                        item {
                            // The option's navigation field is not read here; clicking only emits
                            // MemberPerksClicked and the receiver decides where to go. Because
                            // padding follows height in the chain, the 220dp height includes the
                            // 20dp vertical padding, leaving 180dp for the card itself.
                            AccountImageCard(
                                title = uiModel.memberPerksOptionsData.title,
                                description = uiModel.memberPerksOptionsData.description,
                                painter = uiModel.memberPerksOptionsData.background.toPainter(),
                                backgroundColor = uiModel.memberPerksOptionsData.backgroundAlphaColor,
                                onClick = {
                                    onUpstreamEvent(MembershipUpstreamEvent.MemberPerksClicked)
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(dimen220dp)
                                    .padding(
                                        horizontal = dimen16dp,
                                        vertical = dimen20dp
                                    )
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Renders the success state once per brand supplied by BrandPreviewProvider, inside BrandsPreview
 * so brand theming applies.
 */
@Composable
fun MembershipScreenPreview(
    @PreviewParameter(
        BrandPreviewProvider::class
    ) brand: Brand,
) {
    BrandsPreview(brand) {
        // The mappers take LocalContext so they can resolve string resources as in the running
        // app. shouldHideTierProgressSection = true means the tier tracker never appears in this
        // preview, and fields not passed, such as the customer info banner, take whatever defaults
        // MembershipUiModel declares. The Points values are sample inputs for the activity header
        // only.
        MembershipScreen(
            modifier = Modifier.fillMaxSize(),
            uiState = MembershipUiState.ShowMembershipUiModel(
                uiModel = MembershipUiModel(
                    loyaltyTier = "Core",
                    levelUpToCardMemberUiModel = LevelUpToCardMemberUIMapper(LocalContext.current).toLevelUpToCardMemberUiModel(
                        brand = brand
                    ),
                    membershipBenefitsUiModel = MembershipBenefitsUIMapper(LocalContext.current).toMembershipBenefitsUiModel(
                        isCardMember = true,
                        nextTierPoints = "50"
                    ),
                    shouldHideTierProgressSection = true,
                    membershipActivityPointsUiModel = MembershipTrackPointsUiMapper(LocalContext.current).tomMembershipActivityPointsUiModel(
                        points = Points(
                            activePoints = 150, activePointsAmount = 15.0, conversionRate = 0.1,
                            discountReasonCode = null, maxPoints = 1000, minPoints = 100,
                            pendingPoints = 30, pendingPointsAmount = 3.0, pointsIncrementalValue = 100,
                            pointsUntilNextReward = 50, programEventType = "EARNING",
                            programIdentifier = "LOYALTY2025", programName = "Ride Rewards",
                            totalPoints = 180, totalPointsAmount = 18.0, error = null
                        ),
                        pointsActivity = listOf()
                    ),
                    memberPerksOptionsData = AccountLoyaltyOption.ImageCard(
                        title = stringResource(id = R.string.text_member_perks_option),
                        description = stringResource(id = R.string.text_member_perks_subtitle),
                        background = UiBackground.FromResource(R.drawable.background_image_member_perks_on),
                        backgroundAlphaColor = blackAlpha40,
                        destination = NavigateToDestination(R.id.action_membership_dest_to_member_perks_dest)
                    )
                )
            ),
            isRefreshing = false,
            currentBrand = brand
        )
    }
}
