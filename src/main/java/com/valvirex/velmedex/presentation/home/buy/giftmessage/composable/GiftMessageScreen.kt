/*
 * Shows a bottom sheet where a shopper writes, saves or removes a short gift message, driven by a
 * GiftMessageViewModel. GiftMessageRoute collects the view model's UI state and forwards save and
 * remove calls, and GiftMessageScreen keeps the draft text locally, reacts to Loading, ErrorState
 * and GiftMessageUpdated states, and overlays a spinner while loading. GiftMessageForm draws the
 * header, error snackbar, input with counter and the two actions from a GiftMessageFormState built
 * by the screen. Whether an initial message exists decides the title, the autofocus and whether
 * the secondary action cancels or removes.
 */
package com.valvirex.velmedex.presentation.home.buy.giftmessage.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.LoaderSpinner
import com.valvirex.velmedex.presentation.home.buy.giftmessage.GiftMessageUiState
import com.valvirex.velmedex.presentation.home.buy.giftmessage.GiftMessageViewModel
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Dimen0dp as dimen0dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen12dp as dimen12dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen1dp as dimen1dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen20dp as dimen20dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen34dp as dimen34dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen48dp as dimen48dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen4dp as dimen4dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen52dp as dimen52dp
import com.valvirex.velmedex.presentation.utils.compose.layouts.BottomSheetHeader
import com.valvirex.velmedex.presentation.utils.compose.layouts.snackbar.SnackbarCustom
import com.valvirex.velmedex.presentation.utils.compose.theme.VelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.buy.CheckoutColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.buy.checkoutColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.corners.shared.CustomAppCornerRadius
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.corners.shared.appCornerRadius
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.buy.CheckoutFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.buy.CheckoutFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.buy.checkoutFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.buy.checkoutFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.buy.CheckoutFontWeights
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.buy.checkoutFontWeights
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme as localCustomTheme

/**
 * Upper bound on message length, enforced in the input's change handler and shown as the
 * denominator of the counter.
 */
private const val INPUT_MAX_LENGTH = 70
private const val STANDARD_ENTER_ANIMATION_MS = 300
private const val STANDARD_EXIT_ANIMATION_MS = 250

/**
 * Test tags let UI tests find the input, counter, description, save button and cancel/remove
 * action.
 */
const val TAG_GIFT_MESSAGE_INPUT = "giftMessageInput"
const val TAG_GIFT_MESSAGE_COUNTER = "giftMessageCounter"
const val TAG_GIFT_MESSAGE_DESCRIPTION = "giftMessageDescription"
const val TAG_GIFT_MESSAGE_SAVE = "giftMessageSave"
const val TAG_GIFT_MESSAGE_REMOVE = "giftMessageRemove"

/**
 * Ties the view model to the screen; the screen itself stays free of view model types, which is
 * what lets the preview call it with plain lambdas.
 */
@Composable
fun GiftMessageRoute(
    viewModel: GiftMessageViewModel,
    initialMessage: String,
    onMessageUpdated: () -> Unit,
    onCloseBottomSheet: () -> Unit
) {
    // Collection pauses when the lifecycle drops below the started state, so state changes while
    // stopped are seen only on resume.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Method references are remembered per view model instance, and rememberUpdatedState makes the
    // lambdas passed down always call the current reference even if the view model argument
    // changes.
    val saveGiftMessage = remember(viewModel) { viewModel::saveGiftMessage }
    val saveGiftMessageUpdated = rememberUpdatedState(saveGiftMessage)
    val removeGiftMessage = remember(viewModel) { viewModel::removeGiftMessage }
    val removeGiftMessageUpdated = rememberUpdatedState(removeGiftMessage)

    GiftMessageScreen(
        initialMessage = initialMessage,
        uiState = uiState,
        onSaveMessage = { message -> saveGiftMessageUpdated.value(message) },
        onRemoveMessage = { removeGiftMessageUpdated.value() },
        onMessageUpdated = onMessageUpdated,
        onCloseBottomSheet = onCloseBottomSheet
    )
}

/**
 * Owns the draft text and derives all presentation from uiState: GiftMessageUpdated notifies the
 * caller, ErrorState becomes the form's error and Loading adds the overlay.
 */
@Composable
fun GiftMessageScreen(
    initialMessage: String,
    uiState: GiftMessageUiState,
    onSaveMessage: (String) -> Unit,
    onRemoveMessage: () -> Unit,
    onMessageUpdated: () -> Unit,
    onCloseBottomSheet: () -> Unit
) {
    // Theme lookups are read once here and passed into the form as parameters.
    val theme = localCustomTheme.current
    val colors = theme.checkoutColors
    val weight = theme.checkoutFontWeights
    val family = theme.checkoutFontFamilies
    val fontSize = theme.checkoutFontSizes
    val corners = theme.appCornerRadius

    // The draft survives configuration changes; because no key is given, a later change of
    // initialMessage does not reset text already in the field.
    val message = rememberSaveable { mutableStateOf(initialMessage) }
    val focusRequester = remember { FocusRequester() }
    // Keyed on initialMessage, so focus is requested on first composition and again if the initial
    // message changes, but only when it is empty, i.e. when writing a new message.
    LaunchedEffect(initialMessage) {
        if (initialMessage.isEmpty()) {
            focusRequester.requestFocus()
        }
    }

    // Keyed on uiState, so onMessageUpdated is called once each time the state becomes
    // GiftMessageUpdated, not again on later recompositions while it stays so.
    if (uiState is GiftMessageUiState.GiftMessageUpdated) {
        LaunchedEffect(uiState) { onMessageUpdated() }
    }

    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(topStart = dimen20dp, topEnd = dimen20dp),
        color = Color.White
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // onSave reads message.value at click time, so the latest typed text is sent rather
            // than the text captured when the lambda was created.
            GiftMessageForm(
                formState = GiftMessageFormState(
                    message = message.value,
                    initial = initialMessage,
                    uiState = uiState,
                    onMessageChange = { message.value = it },
                    onSave = { onSaveMessage(message.value) },
                    onRemove = onRemoveMessage,
                    onClose = onCloseBottomSheet
                ),
                colors = colors,
                weights = weight,
                families = family,
                sizes = fontSize,
                corners = corners,
                focusRequester = focusRequester,
                error = if (uiState is GiftMessageUiState.ErrorState) {
                    uiState
                } else {
                    null
                }
            )
            // The overlay fills the Box with a half-transparent surface color, dimming the form
            // while the spinner shows; the form stays composed underneath.
            if (uiState is GiftMessageUiState.Loading) {
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.5f)),
                    contentAlignment = Alignment.Center
                ) {
                    LoaderSpinner(
                        visible = true
                    )
                }
            }
        }
    }
}

/**
 * Lays out the sheet top to bottom; every user action goes through the callbacks in formState, and
 * the only local state is whether the error snackbar is visible.
 */
@Composable
private fun GiftMessageForm(
    formState: GiftMessageFormState,
    colors: CheckoutColors,
    weights: CheckoutFontWeights,
    families: CheckoutFontFamilies,
    sizes: CheckoutFontSizes,
    corners: CustomAppCornerRadius,
    focusRequester: FocusRequester,
    error: GiftMessageUiState.ErrorState?
) {
    // Visibility starts from the first error seen and is then resynced by the effect below
    // whenever error changes, so dismissing hides the snackbar until a different error arrives.
    val showErrorSnackbar = remember { mutableStateOf(error != null) }

    LaunchedEffect(error) {
        showErrorSnackbar.value = error != null
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
    ) {
        // A new message gets the title string and an existing one gets the header string, chosen
        // from whether the initial message is empty.
        BottomSheetHeader(
            title = stringResource(
                if (formState.initial.isEmpty()) {
                    R.string.text_checkout_gift_message_title
                } else {
                    R.string.text_checkout_gift_message_header
                }
            ),
            onCloseClick = formState.onClose
        )

        // Both transitions offset by minus the full height, so the snackbar slides down from above
        // on entry and back up on exit, entering in 300 ms and leaving in 250 ms.
        AnimatedVisibility(
            visible = showErrorSnackbar.value,
            enter = slideInVertically(
                animationSpec = tween(durationMillis = STANDARD_ENTER_ANIMATION_MS)
            ) { fullHeight -> -fullHeight },
            exit = slideOutVertically(
                animationSpec = tween(durationMillis = STANDARD_EXIT_ANIMATION_MS)
            ) { fullHeight -> -fullHeight }
        ) {
            // The null check keeps the content safe during the exit animation after error has
            // already become null.
            if (error != null) {
                SnackbarCustom(
                    message = error.error.message ?: stringResource(id = R.string.text_generic_error),
                    onActionClick = { showErrorSnackbar.value = false },
                    topPadding = dimen0dp
                )
            }
        }

        Text(
            text = stringResource(R.string.text_checkout_gift_message_description),
            modifier = Modifier
                .padding(horizontal = dimen16dp, vertical = dimen20dp)
                .testTag(TAG_GIFT_MESSAGE_DESCRIPTION),
            style = TextStyle(
                color = colors.bottomSheetDescriptionTextColor,
                fontSize = sizes.bottomSheetDescriptionFontSize,
                fontWeight = weights.bottomSheetDescriptionFontWeight,
                fontFamily = families.regularFontFamily
            )
        )

        // The outer Box draws the bordered 52dp field and the inner field is 34dp high, leaving
        // the inner padding around the text.
        Box(
            modifier = Modifier
                .padding(horizontal = dimen16dp)
                .fillMaxWidth()
                .height(dimen52dp)
                .border(
                    width = dimen1dp,
                    color = MaterialTheme.colorScheme.primary,
                    shape = RoundedCornerShape(corners.generalCornerRadius)
                )
                .padding(dimen16dp)
        ) {
            BasicTextField(
                value = formState.message,
                onValueChange = {
                    if (it.length <= INPUT_MAX_LENGTH) {
                        formState.onMessageChange(it)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimen34dp)
                    .focusRequester(focusRequester)
                    .testTag(TAG_GIFT_MESSAGE_INPUT),
                textStyle = TextStyle(
                    color = colors.bottomSheetInputTextColor,
                    fontSize = dimensionResource(id = R.dimen.large_text_size).value.sp,
                    fontWeight = weights.bottomSheetDescriptionFontWeight,
                    fontFamily = families.regularFontFamily
                ),
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(
                    onDone = { formState.onSave() }
                ),
                cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
                singleLine = true
            )
        }

        Spacer(modifier = Modifier.height(dimen4dp))

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = dimen16dp)
        ) {
            // Shows the current length against the limit, e.g. "12/70" for a 12-character draft.
            Text(
                text = "${formState.message.length}/$INPUT_MAX_LENGTH",
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .testTag(TAG_GIFT_MESSAGE_COUNTER),
                style = MaterialTheme.typography.labelLarge.copy(
                    color = colors.bottomSheetCounterInputTextColor,
                    fontWeight = weights.bottomSheetDescriptionFontWeight,
                    textAlign = TextAlign.End
                )
            )
        }

        Spacer(modifier = Modifier.height(dimen20dp))

        // Saving goes through the same onSave as the keyboard action; an empty draft is passed on
        // unchanged.
        Button(
            onClick = { formState.onSave() },
            modifier = Modifier
                .padding(horizontal = dimen16dp)
                .fillMaxWidth()
                .height(dimen48dp)
                .testTag(TAG_GIFT_MESSAGE_SAVE),
            shape = RoundedCornerShape(corners.generalCornerRadius),
            colors = ButtonDefaults.buttonColors(
                containerColor = colors.bottomSheetMainButtonBackgroundColor
            )
        ) {
            Text(
                text = stringResource(R.string.text_save),
                color = Color.White,
                fontWeight = weights.bottomSheetMainButtonFontWeight,
                style = MaterialTheme.typography.titleLarge
            )
        }

        Spacer(modifier = Modifier.height(dimen16dp))

        // With no initial message this action cancels and closes the sheet; otherwise it removes
        // the saved message. Label and click handler both branch on the same check, so they always
        // agree.
        Text(
            text = stringResource(
                if (formState.initial.isEmpty()) R.string.text_cancel else R.string.text_remove
            ),
            modifier = Modifier
                .fillMaxWidth()
                .clickable { if (formState.initial.isEmpty()) formState.onClose() else formState.onRemove() }
                .padding(horizontal = dimen16dp, vertical = dimen12dp)
                .testTag(TAG_GIFT_MESSAGE_REMOVE),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = colors.bottomSheetSecondaryButtonTextColor,
                fontSize = sizes.bottomSheetSecondaryButtonFontSize,
                fontWeight = weights.bottomSheetSecondaryButtonFontWeight,
                fontFamily = families.regularFontFamily
            )
        )

        Spacer(modifier = Modifier.height(dimen16dp))
    }
}

/**
 * Each preview renders the screen under one Brand value.
 */
@Composable
private fun PreviewGAP() {
    GiftMessageScreenPreview(Brand.GAP)
}

@Composable
private fun PreviewON() {
    GiftMessageScreenPreview(Brand.OldNavy)
}

@Composable
private fun PreviewBR() {
    GiftMessageScreenPreview(Brand.BananaRepublic)
}

@Composable
private fun PreviewAT() {
    GiftMessageScreenPreview(Brand.Athleta)
}

/**
 * Renders the screen with no initial message, default state and no-op callbacks.
 */
@Composable
fun GiftMessageScreenPreview(brand: Brand) {
    // Sets the brand on the shared BrandManager singleton before VelmedexTheme is composed; the
    // value stays set after the preview returns.
    BrandManager.INSTANCE.currentBrand = brand
    VelmedexTheme {
        GiftMessageScreen(
            initialMessage = "",
            uiState = GiftMessageUiState.Idle,
            onSaveMessage = {},
            onRemoveMessage = {},
            onMessageUpdated = {},
            onCloseBottomSheet = {}
        )
    }
}
