/*
 * Shows the checkout preview screen and turns the view model's one-off effects into navigation,
 * callbacks or closing the activity. CheckoutPreviewRoute collects effects for as long as it stays
 * composed, then draws CheckoutPreviewScreen. That screen reads UI state in a lifecycle-aware way
 * and stacks three layers: a toolbar, a lazy list of sections chosen by item type, and either a
 * sign-in bottom sheet or a bare loader and error dropdown. Every user action goes back to the
 * view model through onEvent, so state and effects from the view model alone decide what is drawn.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview.compose

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.buy.checkout.composesignin.SignIn
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.LoaderSpinner
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.NewOrderConfirmationFragmentDirections
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.CheckoutPreviewEffect
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.CheckoutPreviewEvent
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.CheckoutPreviewViewModel
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.compose.sections.CheckoutPreviewHeaderSection
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.compose.sections.CheckoutToolbar
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.compose.sections.ContactInfoSection
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.compose.sections.ContinueAsGuestSection
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.compose.sections.OrderSummaryBreakdownSection
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.compose.sections.PaymentSection
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.compose.sections.PickupSection
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.compose.sections.ShippingSection
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.model.CheckoutPreviewItem
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.components.BottomSheetContainer
import com.valvirex.velmedex.presentation.utils.compose.components.DropdownMessage
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen40dp as dimen40dp
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.buy.CheckoutColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.buy.checkoutColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.corners.shared.CustomAppCornerRadius
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.corners.shared.appCornerRadius
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.buy.checkoutFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.buy.checkoutFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.buy.checkoutFontWeights
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase

/**
 * Entry composable for the route; onLaunchSession gets true for a normal sign-in and false for
 * account creation, so callers must tell the two apart by that flag.
 */
@Composable
fun CheckoutPreviewRoute(
    viewModel: CheckoutPreviewViewModel,
    navController: NavController,
    onGuestSignIn: (String) -> Unit,
    onResetPassword: () -> Unit,
    onSignIn: () -> Unit,
    onLaunchSession: (Boolean) -> Unit
) {
    val context = LocalContext.current
    val activity = LocalActivity.current

    // Keyed on navController, so collection restarts only when a different NavController is passed
    // in; leaving composition cancels the collecting coroutine.
    LaunchedEffect(navController) {
        viewModel.effect.collect { effect ->
            when (effect) {
                is CheckoutPreviewEffect.NavigateToHiddenWebViewGuestSignIn ->
                    onGuestSignIn(effect.email)
                is CheckoutPreviewEffect.NavigateToAccountIxvaRia -> {
                    // The recognized-account case stays on this screen: the effect is fed back as
                    // an event so the view model can set signInSheetState, which makes
                    // CheckoutPreviewScreen open the bottom sheet.
                    viewModel.onEvent(CheckoutPreviewEvent.OnSignInSheet(true))
                }
                is CheckoutPreviewEffect.NavigateToNormalSignIn ->
                    onLaunchSession(true)
                is CheckoutPreviewEffect.NavigateToCreateAccount ->
                    onLaunchSession(false)
                // The title comes from context.getString because this block runs in a coroutine,
                // where the composable stringResource cannot be called; the text is passed as the
                // destination's argument.
                CheckoutPreviewEffect.NavigateToLantaVia -> {
                    navController.navigate(
                        NewOrderConfirmationFragmentDirections
                            .actionNewOrderConfirmationDestToLantaViaBottomSheetDialogFragmentDest(
                                context.getString(R.string.text_checkout_state_regulatory_title)
                            )
                    )
                }
                CheckoutPreviewEffect.OnResetPassword ->
                    onResetPassword()
                is CheckoutPreviewEffect.OnSignIn ->
                    onSignIn()
                // activity can be null when no activity hosts this composition, in which case
                // Close does nothing.
                CheckoutPreviewEffect.Close ->
                    activity?.finish()
            }
        }
    }

    // Effects are handled here and drawing is delegated, so the screen composable stays free of
    // navigation concerns.
    CheckoutPreviewScreen(viewModel = viewModel)
}

@Composable
fun CheckoutPreviewScreen(viewModel: CheckoutPreviewViewModel) {
    // Collection pauses while the lifecycle is below STARTED, and each read of uiState.value below
    // subscribes this composable to recomposition.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    // Theme tokens are read from the custom theme composition local once per composition and
    // passed explicitly to the sections instead of being read inside each one.
    val checkoutColors = LocalCustomTheme.current.checkoutColors
    val checkoutFontWeights = LocalCustomTheme.current.checkoutFontWeights
    val checkoutFontFamilies = LocalCustomTheme.current.checkoutFontFamilies
    val checkoutFontSizes = LocalCustomTheme.current.checkoutFontSizes
    val appCornerRadius = LocalCustomTheme.current.appCornerRadius

    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The close button only sends an event; the activity finishes later, only if the view
        // model answers with the Close effect.
        CheckoutToolbar(
            title = stringResource(id = R.string.text_my_bag_checkout),
            colors = checkoutColors,
            weights = checkoutFontWeights,
            fonts = checkoutFontFamilies,
            fontSizes = checkoutFontSizes,
            onCloseClick = {
                viewModel.onEvent(CheckoutPreviewEvent.OnCloseClick)
            }
        )

        // Box draws children in order, so the list sits at the bottom and the sheet, loader and
        // dropdown overlay it.
        Box{
            // With an empty item list, no content is drawn and only the overlays below can appear.
            if (uiState.value.checkoutPreviewItems.isNotEmpty()) {
                ContentSections(
                    checkoutPreviewItems = uiState.value.checkoutPreviewItems,
                    onEvent = viewModel::onEvent,
                    colors = checkoutColors,
                    radius = appCornerRadius
                )
            }

            // Each branch draws the loader and dropdown exactly once. When the sheet is open they
            // live inside its content so they appear over the sign-in form; otherwise they sit
            // directly over the list. The sheet cannot be dismissed while showLoader is true, so a
            // running sign-in cannot be closed mid-request.
            if (uiState.value.signInSheetState) {
                BottomSheetContainer(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = dimen40dp),
                    shouldDismissOnBackPress = !uiState.value.showLoader,
                    title = stringResource(R.string.sign_in).uppercase(),
                    onDismiss = {
                        viewModel.onEvent(CheckoutPreviewEvent.OnSignInSheet(false))
                    },
                    content = {
                        Box() {
                            // The form is prefilled with accountEmail and offers to recover the
                            // password.
                            SignIn(
                                email = uiState.value.accountEmail,
                                isResetPassword = false,
                                event = viewModel::onEvent
                            )

                            LoaderSpinner(
                                visible = uiState.value.showLoader
                            )

                            SetupDropdown(uiState.value, viewModel)
                        }
                    }
                )
            } else {
                LoaderSpinner(
                    visible = uiState.value.showLoader
                )

                SetupDropdown(uiState.value, viewModel)
            }
        }
    }
}



@Composable
private fun ContentSections(
    checkoutPreviewItems: List<CheckoutPreviewItem>,
    onEvent: (event: CheckoutPreviewEvent) -> Unit,
    colors: CheckoutColors,
    radius: CustomAppCornerRadius
) {
    // Horizontal content padding insets every section by the same amount without each section
    // padding itself.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize(),
        contentPadding = PaddingValues(horizontal = dimen16dp)

    ) {
        // Items are not given keys, so the lazy list tracks them by position.
        items(
            items = checkoutPreviewItems
        ) {
            // The section is chosen by the item's subtype. The shipping, pickup and payment
            // sections receive no item and draw from colors and radius alone, while header, guest,
            // contact and summary sections read their data from the item.
            when (it) {
                is CheckoutPreviewItem.CheckoutPreviewHeaderItem -> {
                    CheckoutPreviewHeaderSection(colors = colors, item = it)
                }
                is CheckoutPreviewItem.CheckoutPreviewContinueAsGuestItem -> {
                    ContinueAsGuestSection(event = onEvent, colors = colors, item = it)
                }
                is CheckoutPreviewItem.CheckoutPreviewContactInfoItem -> {
                    ContactInfoSection(event = onEvent, colors = colors, item = it, cornerRadius = radius)
                }
                is CheckoutPreviewItem.CheckoutPreviewShippingItem -> {
                    ShippingSection(colors = colors, cornerRadius = radius)
                }
                is CheckoutPreviewItem.CheckoutPreviewPickupItem -> {
                    PickupSection(colors = colors, cornerRadius = radius)
                }
                is CheckoutPreviewItem.CheckoutPreviewPaymentItem -> {
                    PaymentSection(colors = colors, cornerRadius = radius)
                }
                is CheckoutPreviewItem.CheckoutPreviewOrderSummarySavingsBreakdownItem -> {
                    OrderSummaryBreakdownSection(event = onEvent, item = it)
                }
            }
        }
    }
}

/**
 * Draws nothing when errorMessage is null. A non-null message is shown in sentence case, and
 * dismissing it sends OnError(null) so the view model's state drives whether it stays visible.
 */
@Composable
private fun SetupDropdown(
    uiState: CheckoutPreviewViewModel.UiState,
    viewModel: CheckoutPreviewViewModel
) {
    uiState.errorMessage?.let { message ->
        DropdownMessage(
            message = message.toCase(CaseType.SENTENCE),
            onDropdownDismiss = { viewModel.onEvent(CheckoutPreviewEvent.OnError(null)) }
        )
    }
}
