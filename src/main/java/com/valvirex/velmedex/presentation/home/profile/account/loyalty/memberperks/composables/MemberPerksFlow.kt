/*
 * Renders the loyalty member perks screen in Compose. MemberPerksFlow is the stateful entry: it
 * collects the view model's state and refresh flag, starts the initial load and routes one-off
 * side effects to a snackbar. MemberPerksScreen is a stateless renderer of a MemberPerksUiState.
 * State flows down into a lazy list of optional sections: header, bounce-back offers, birthday
 * offers, other benefits and the level-up card. Every user action flows back up only as a
 * MemberPerksUpstreamEvent given to onUpstreamEvent. A modal sheet appears when the state marks it
 * visible and holds content, and the sheet body is chosen by the content's subtype; the preview
 * functions feed fixed sample states to the screen for each brand.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.LoaderSpinner
import com.valvirex.velmedex.presentation.home.profile.account.PullToRefreshContainer
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.composables.CustomSnackbarHost
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.composables.LoyaltyModalBottomSheet
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.composables.TopSectionHeaderImage
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.mapper.LevelUpToCardMemberUIMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.MemberPerksViewModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.BirthDayOffersUiModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.BirthdayOfferItem
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.MemberPerksBottomSheetContent
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.MemberPerksUiModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.MemberPerksUiState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.MemberPerksUpstreamEvent
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.OtherBenefitItem
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.composables.CriticalButtonState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.composables.LevelUpToCardMember
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.composables.NotificationBanner
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.model.UiBackground
import com.valvirex.velmedex.presentation.utils.compose.BrandPreviewProvider
import com.valvirex.velmedex.presentation.utils.compose.BrandsPreview
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen1dp as dimen1dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen24dp as dimen24dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen72dp as dimen72dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.components.ToolbarScreen
import com.valvirex.velmedex.presentation.utils.compose.painter.toPainter
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.memberPerks.memberPerksFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.memberPerks.memberPerksFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile.memberPerksFontWeights

/**
 * Stateful host and the only function here that touches the view model, so MemberPerksScreen gets
 * plain values and can be previewed without one. Events go to onUpstreamEvent rather than to the
 * view model, so the caller decides how each event is handled.
 */
@Composable
fun MemberPerksFlow(
    viewModel: MemberPerksViewModel,
    onUpstreamEvent: (MemberPerksUpstreamEvent) -> Unit
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and the
    // delegated value makes each new state recompose the readers below.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Read here in the composable body, because composition locals cannot be read inside the
    // suspend block of LaunchedEffect where the collector is built.
    val context = LocalContext.current
    // A scope tied to this composition, so coroutines launched in it are cancelled when
    // MemberPerksFlow leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // remember keeps one SnackbarHostState across recompositions. The same instance must reach
    // both the side-effect collector and CustomSnackbarHost; otherwise messages would go to a host
    // that is not drawn.
    val snackbarHostState = remember { SnackbarHostState() }

    // Refresh progress comes from its own flow rather than from uiState and is handed straight to
    // the pull-to-refresh container.
    val isRefreshing by viewModel.isComposeScreenRefreshing.collectAsStateWithLifecycle()

    // Keyed on Unit, so it runs once per entry into composition, not on every recomposition.
    // initUiState is called before collect because collect suspends for the life of the effect.
    // Any statement placed after collect would not run until the effect is cancelled.
    LaunchedEffect(Unit) {
        viewModel.initUiState()
        // Each emission goes to a MemberPerksFlowCollector built from the context, scope and
        // snackbar host captured above.
        viewModel.sideEffects.collect(
            collector = MemberPerksFlowCollector(
                context = context,
                scope = coroutineScope,
                snackbarHostState = snackbarHostState
            )
        )
    }

    // The Box stacks the snackbar host over the screen content.
    Box( modifier = Modifier.fillMaxSize()) {
        MemberPerksScreen(
            uiState = uiState,
            isRefreshing = isRefreshing,
            onUpstreamEvent = onUpstreamEvent
        )
        // Declared after the screen inside the Box, so it draws on top of it, anchored
        // bottom-centre with 16dp padding all round.
        CustomSnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(dimen16dp)
        )
    }
}

/**
 * Stateless: everything it shows comes from uiState and isRefreshing, and every action leaves as
 * an event. onUpstreamEvent defaults to a no-op so previews may omit it. The only local state is
 * whether the birthday offers are expanded.
 */
@Composable
fun MemberPerksScreen(
    uiState: MemberPerksUiState,
    isRefreshing: Boolean,
    onUpstreamEvent: (MemberPerksUpstreamEvent) -> Unit = {}
) {
    // A pull gesture only emits OnScreenRefreshed; the indicator follows the isRefreshing
    // argument, so it stays until the owner clears that flag.
    PullToRefreshContainer(
        refreshing = isRefreshing,
        onRefresh = {
            onUpstreamEvent(MemberPerksUpstreamEvent.OnScreenRefreshed)
        },
        modifier = Modifier.fillMaxWidth()
    ) {
        // Starts expanded. It uses remember, not rememberSaveable, so it goes back to expanded
        // after a configuration change or when this content leaves composition.
        var isBirthdayOffersExpanded by remember { mutableStateOf(true) }

        // Starts from the theme's headlineSmall and takes size and family from the current brand's
        // custom theme, so the header looks different per brand while other typography attributes
        // are kept. The weight is forced to Normal whatever the brand defines.
        val textStyleHeader = MaterialTheme.typography.headlineSmall.copy(
            fontSize = LocalCustomTheme.current.memberPerksFontSizes.memberPerksHeaderTitleFontSize,
            fontWeight = FontWeight.Normal,
            fontFamily = LocalCustomTheme.current.memberPerksFontFamilies.headerFontFamily
        )

        ToolbarScreen(
            title = stringResource(id = R.string.text_member_perks_title)
        ) {
            // While loading, the list holds one item: the shimmer placeholder, with the generic
            // error banner above it when showGenericErrorBanner is set. The banner flag is checked
            // only in this branch.
            if (uiState.isLoading) {
                LazyColumn {
                    item {
                        if (uiState.showGenericErrorBanner) {
                            NotificationBanner(
                                text = stringResource(R.string.text_loyalty_banner_error)
                            )
                        }
                        MemberPerksShimmer()
                    }
                }
            } else {
                // memberPerksUiModel may be null. Every section below is guarded with ?.let, so a
                // null model gives an empty list rather than a crash, and a null sub-model drops
                // only its own section.
                val data = uiState.memberPerksUiModel

                Box(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // Section order in the list is fixed by the order of these blocks: header,
                    // bounce-back, birthday, other benefits, level-up card.
                    LazyColumn(modifier = Modifier.fillMaxSize()) {

                        data?.let {
                            // The header image and its trailing 24dp spacer share one lazy item,
                            // so they always scroll and appear together.
                            item {
                                TopSectionHeaderImage(
                                    imageTitle = data.imageTitle,
                                    imageSubtitle = data.imageSubTitle,
                                    titleFontStyle = textStyleHeader,
                                    paddingTop = dimen72dp,
                                    paddingBottom = dimen24dp,
                                    painter = data.background.toPainter()
                                )
                                Spacer(modifier = Modifier.height(dimen24dp))
                            }

                        }

                        // Bounce-back section: a title item, one item per offer, then a divider. A
                        // terms tap is forwarded as OnBirthdayOfferViewTermsClick carrying the
                        // legal terms the row passes up.
                        data?.bounceBackOffersUiModel?.let { bounceBackSection ->
                            item {
                                BenefitsSectionTitle(
                                    modifier = Modifier.padding(
                                        start = dimen16dp,
                                        top = dimen8dp,
                                        bottom = dimen8dp
                                    ), title = bounceBackSection.title
                                )
                            }
                            // items() without a key identifies rows by position, so reordering the
                            // list recomposes rows by index.
                            items(bounceBackSection.bouncebackOffer) { item ->
                                BounceCashItemsRow(item = item, onEvent = onUpstreamEvent)
                            }
                            // Each section ends with its own 1dp light-gray divider, emitted only
                            // when that section exists.
                            item {
                                HorizontalDivider(thickness = dimen1dp, color = Color.LightGray)
                            }
                        }

                        // The title item appears whenever birthday offers exist. It gets the list
                        // and the expanded flag, and a click inverts the flag, which recomposes
                        // this LazyColumn and adds or removes the offer rows.
                        data?.birthDayOffers?.let { items ->
                            item {
                                BirthdayOffersTitle(
                                    birthDayOffersUiModel = items,
                                    isExpanded = isBirthdayOffersExpanded,
                                    onClick = {
                                        isBirthdayOffersExpanded = !isBirthdayOffersExpanded
                                    }
                                )
                            }

                            // Collapsing hides only the offer rows; the title above and the
                            // divider below stay.
                            if (isBirthdayOffersExpanded) {
                                items(items.offers) { item ->
                                    BirthdayOfferRow(
                                        modifier = Modifier.fillMaxWidth(),
                                        birthdayOfferItem = item,
                                        onUpstreamEvent = onUpstreamEvent
                                    )
                                }
                            }

                            item {
                                HorizontalDivider(thickness = dimen1dp, color = Color.LightGray)
                            }
                        }

                        // Other benefits: a title, one row per benefit, then a divider. A row's tap
                        // sends the event the row carries.
                        data?.otherBenefits?.let { items ->
                            item {
                                BenefitsSectionTitle(
                                    modifier = Modifier.padding(
                                        start = dimen16dp,
                                        top = dimen8dp,
                                        bottom = dimen8dp
                                    ),
                                    title = items.title
                                )
                            }

                            items(items.otherBenefits) { item ->
                                YourOtherBenefitsRow(item = item, onRowClick = onUpstreamEvent)
                            }

                            item {
                                HorizontalDivider(thickness = dimen1dp, color = Color.LightGray)
                            }
                        }

                        // The level-up card comes last and appears only when both the model and
                        // its levelUpToCardMemberUiModel are non-null. Inside, `it` is the inner
                        // card model, shadowing the outer let.
                        data?.let {
                            data.levelUpToCardMemberUiModel?.let {
                                item {
                                    LevelUpToCardMember(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = dimen16dp),
                                        item = it,
                                        onClick = {
                                            onUpstreamEvent(MemberPerksUpstreamEvent.OnLevelUpToCardMemberClicked)
                                        },
                                    )
                                }
                            }
                        }
                    }
                    LoaderSpinner(visible = uiState.isLoading, clickable = false)
                }
            }

            // Bottom Sheet
            if (uiState.isBottomSheetVisible && uiState.memberPerksBottomSheetContent != null) {
                // Do not reorder code
                val stateMemberPerksModalSheet =
                    rememberModalBottomSheetState(skipPartiallyExpanded = true)
                // The sheet sits outside the loading branch, so it can show over either the
                // shimmer or the content. Its state is remembered only while the condition above
                // holds, so a fresh state is created each time the sheet reappears, and
                // skipPartiallyExpanded opens it straight to full height. The null check above
                // lets title be read without !!. Closing only sends OnBottomSheetDismissed, and
                // the sheet goes away when the owner clears the visibility flag or the content.
                LoyaltyModalBottomSheet(
                    title = uiState.memberPerksBottomSheetContent.title,
                    onDismissRequest = {
                        onUpstreamEvent(MemberPerksUpstreamEvent.OnBottomSheetDismissed)
                    },
                    sheetState = stateMemberPerksModalSheet
                ) {
                    // Picks the body by the content's runtime type and binds it as sheetContent,
                    // so each branch sees its own subtype's fields. A type that matches no branch
                    // leaves the sheet with only its title.
                    when (val sheetContent: MemberPerksBottomSheetContent = uiState.memberPerksBottomSheetContent) {

                        is MemberPerksBottomSheetContent.EarnAndRedeemBottomSheetData -> {
                            // This body reads no fields from the content. "Got it" dismisses the
                            // sheet, and the terms link sends OnLegalTermsClick.
                            EarnAndRedeemSheetContent(
                                modifier = Modifier.padding(horizontal = dimen16dp),
                                onCloseButtonClick = {
                                    onUpstreamEvent(MemberPerksUpstreamEvent.OnBottomSheetDismissed)
                                },
                                onViewTermsClick = {
                                    onUpstreamEvent(MemberPerksUpstreamEvent.OnLegalTermsClick)
                                }
                            )
                        }

                        is MemberPerksBottomSheetContent.BrandExclusivesUiModel -> {
                            // Gets the subtype's titles. Dismiss sends OnBottomSheetDismissed, and
                            // the terms link sends OnBrandExclusivesTermsClicked.
                            BrandExclusivesSheetContent(
                                titles = sheetContent.titles,
                                onDismiss = { onUpstreamEvent(MemberPerksUpstreamEvent.OnBottomSheetDismissed) },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = dimen16dp),
                                onViewTerms = {
                                    onUpstreamEvent(MemberPerksUpstreamEvent.OnBrandExclusivesTermsClicked)
                                }
                            )
                        }

                        is MemberPerksBottomSheetContent.ConvertToCashPointsSheetData -> {
                            // Receives the whole content plus uiState.buttonState, so the redeem
                            // button follows the state the owner publishes. A redeem request sends
                            // OnConvertPointsToCashRedeemed with the code the sheet supplies.
                            ConvertToCashPointsSheetContent(
                                convertToCashPointsSheetData = sheetContent,
                                buttonState = uiState.buttonState,
                                onDismiss = {
                                    onUpstreamEvent(MemberPerksUpstreamEvent.OnBottomSheetDismissed)
                                },
                                onConvertCashToPoints = { code ->
                                    onUpstreamEvent(
                                        MemberPerksUpstreamEvent.OnConvertPointsToCashRedeemed(code)
                                    )
                                },
                                onViewTerms = {
                                    onUpstreamEvent(MemberPerksUpstreamEvent.OnConvertCashToPointsTermsClick)
                                },
                                onSuccess = {
                                    uiState.copy(buttonState = CriticalButtonState.Success)
                                }
                            )
                        }

                        is MemberPerksBottomSheetContent.BirthdayDiscountSheetData -> {
                            // The birthday discount, choose-your-own-sale-day and bounce-cash
                            // sheets share one shape. "Got it" dismisses; copy sends the content's
                            // own code with isBirthdayOffer = true; terms forward the content's
                            // legal terms through OnBirthdayOfferViewTermsClick.
                            BirthdayDiscountSheetContent(
                                birthdayDiscountSheetData = sheetContent,
                                onDismiss = {
                                    onUpstreamEvent(MemberPerksUpstreamEvent.OnBottomSheetDismissed)
                                },
                                onCopyCode = {
                                    onUpstreamEvent(
                                        MemberPerksUpstreamEvent.OnCopyPromoCodeTapped(
                                            promoCode = sheetContent.code,
                                            autoDismissSnackbar = true
                                        )
                                    )
                                },
                                onViewTerms = {
                                    onUpstreamEvent(
                                        MemberPerksUpstreamEvent.OnBirthdayOfferViewTermsClick(
                                            legalTerms = sheetContent.legalTerms
                                        )
                                    )
                                }
                            )
                        }

                        is MemberPerksBottomSheetContent.ChooseYourOwnSaleDaySheetData -> {
                            ChooseYourOwnDaySheetContent(
                                chooseYourOwnSaleDaySheetData = sheetContent,
                                onDismiss = {
                                    onUpstreamEvent(MemberPerksUpstreamEvent.OnBottomSheetDismissed)
                                },
                                onCopyCode = {
                                    onUpstreamEvent(
                                        MemberPerksUpstreamEvent.OnCopyPromoCodeTapped(
                                            promoCode = sheetContent.code,
                                            autoDismissSnackbar = true
                                        )
                                    )
                                },
                                onViewTerms = {
                                    onUpstreamEvent(MemberPerksUpstreamEvent.OnBirthdayOfferViewTermsClick(sheetContent.legalTerms))
                                }
                            )
                        }

                        is MemberPerksBottomSheetContent.BounceCashSheetData -> {
                            BounceCashSheetContent(
                                bounceCashSheetData = sheetContent,
                                onDismiss = {
                                    onUpstreamEvent(MemberPerksUpstreamEvent.OnBottomSheetDismissed)
                                },
                                onCopyCode = {
                                    onUpstreamEvent(
                                        MemberPerksUpstreamEvent.OnCopyPromoCodeTapped(
                                            promoCode = sheetContent.code,
                                            autoDismissSnackbar = true
                                        )
                                    )
                                },
                                onViewTerms = {
                                    onUpstreamEvent(MemberPerksUpstreamEvent.OnBirthdayOfferViewTermsClick(sheetContent.legalTerms))
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Section heading styled from headlineMedium, with size, weight and family taken from the current
 * brand's custom theme. Callers pass only the title and a modifier for spacing, as the bounce-back
 * and other-benefits sections do.
 */
@Composable
fun BenefitsSectionTitle(modifier: Modifier = Modifier, title: String) {
    val fontWeights = LocalCustomTheme.current.memberPerksFontWeights
    val fonts = LocalCustomTheme.current.memberPerksFontFamilies
    val sizes = LocalCustomTheme.current.memberPerksFontSizes
    val babyDetailsCardSubtitleStyle = MaterialTheme.typography.headlineMedium.copy(
        fontSize = sizes.rowTitleOffersFontSize,
        fontWeight = fontWeights.offerTitleWeight,
        fontFamily = fonts.benefitSectionTitleFontFamily
    )

    Text(
        modifier = modifier,
        text = title,
        style = babyDetailsCardSubtitleStyle
    )
}

/**
 * Renders BenefitsSectionTitle once per brand that BrandPreviewProvider supplies, inside
 * BrandsPreview so that brand's custom theme is in place.
 */
@BrandsPreview
@Composable
fun BenefitsSectionTitlePreview(
    @PreviewParameter(BrandPreviewProvider::class) brand: Brand
) {
    BrandsPreview(brand) {
        BenefitsSectionTitle(
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, bottom = 8.dp),
            title = stringResource(R.string.text_other_benefits)
        )
    }
}

/**
 * Previews the loaded MemberPerksScreen with a header, one birthday offer, the level-up card and
 * two other benefits. bounceBackOffersUiModel is not passed, so its default applies. isRefreshing
 * is true, so the refresh indicator shows.
 */
@BrandsPreview
@Composable
fun ManageAccountPreview(
    @PreviewParameter(BrandPreviewProvider::class) brand: Brand
) {
    BrandsPreview(brand) {
        // The level-up card model is built by LevelUpToCardMemberUIMapper from the preview's
        // LocalContext and the previewed brand.
        val dummyData = MemberPerksUiModel(
            imageTitle = stringResource(R.string.text_member_perks_option),
            imageSubTitle = stringResource(R.string.text_member_perks_subtitle),
            background = UiBackground.FromResource(R.drawable.background_image_member_perks_gap),
            birthDayOffers = BirthDayOffersUiModel(
                title = "Birthday Offers (1)",
                offers = listOf(
                    BirthdayOfferItem(
                        title = "Birthday Discount - Athleta",
                        description = "Receive an extra 15% off!",
                        availableDates = "Available July 1 - July 14",
                        textLink = "View code",
                        barCode = "123456789012",
                        promoCode = "BIRTHDAY15",
                        applicableBrands = Brand.Athleta.brandCode,
                        legalTerms = "Terms and conditions apply. Offer valid for a limited time only."
                    )
                )
            ),
            levelUpToCardMemberUiModel = LevelUpToCardMemberUIMapper(LocalContext.current).toLevelUpToCardMemberUiModel(
                brand
            ),
            otherBenefits = com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.OtherBenefitsUiModel(
                title = "Your Other Benefits",
                otherBenefits = listOf(
                    OtherBenefitItem(
                        preTitle = "Exclusive Offer",
                        title = "Free Shipping on Orders Over $50",
                        subtitle = "Enjoy free shipping on all orders over $50.",
                        ctaText = "Learn More"
                    ),
                    OtherBenefitItem(
                        title = "Early Access to Sales",
                        subtitle = "Get early access to our seasonal sales.",
                        ctaText = "Shop Now"
                    )
                )
            )
        )
        // isLoading = false sends the screen down the content branch, and the sheet stays hidden.
        val uiState = MemberPerksUiState(
            isLoading = false,
            memberPerksUiModel = dummyData,
            isBottomSheetVisible = false
        )
        MemberPerksScreen(uiState = uiState, isRefreshing = true, onUpstreamEvent = {})
    }
}

/**
 * The same content as the preview above, but with birthday and bounce-back sections set to null
 * and showGenericErrorBanner set. Because isLoading is false, the screen takes the content branch.
 * onUpstreamEvent is omitted, so the default no-op is used.
 */
@BrandsPreview
@Composable
fun MemberPerksErrorStatePreview(
    @PreviewParameter(BrandPreviewProvider::class) brand: Brand
) {
    BrandsPreview(brand) {
        val dummyData = MemberPerksUiModel(
            imageTitle = stringResource(R.string.text_member_perks_option),
            imageSubTitle = stringResource(R.string.text_member_perks_subtitle),
            background = UiBackground.FromResource(R.drawable.background_image_member_perks_gap),
            birthDayOffers = null,
            levelUpToCardMemberUiModel = LevelUpToCardMemberUIMapper(LocalContext.current).toLevelUpToCardMemberUiModel(
                brand
            ),
            otherBenefits = com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.OtherBenefitsUiModel(
                title = "Your Other Benefits",
                otherBenefits = listOf(
                    OtherBenefitItem(
                        preTitle = "Exclusive Offer",
                        title = "Free Shipping on Orders Over $50",
                        subtitle = "Enjoy free shipping on all orders over $50.",
                        ctaText = "Learn More"
                    ),
                    OtherBenefitItem(
                        preTitle = null,
                        title = "Early Access to Sales",
                        subtitle = "Get early access to our seasonal sales.",
                        ctaText = "Shop Now"
                    )
                )
            ),
            bounceBackOffersUiModel = null
        )
        val uiState = MemberPerksUiState(
            isLoading = false,
            memberPerksUiModel = dummyData,
            isBottomSheetVisible = false,
            showGenericErrorBanner = true,
        )
        MemberPerksScreen(uiState = uiState, isRefreshing = true)
    }
}
