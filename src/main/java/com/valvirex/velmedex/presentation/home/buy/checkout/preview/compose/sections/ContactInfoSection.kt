/*
 * Renders the checkout contact block: an email input, a line of rich text with sign-in and join
 * links, and a continue-as-guest button. The section keeps no state of its own. It draws
 * everything from the item, colors and corner radius it is given, and sends each user action back
 * to the caller as a CheckoutPreviewEvent. Four preview functions share one builder. Each builder
 * call sets the brand on a shared manager, then builds a sample item inside the theme.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview.compose.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import designsystem.html.HtmlText

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.CheckoutPreviewEvent
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.model.CheckoutPreviewItem
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.model.LinkType
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.model.TextSegment
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen20dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen48dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.layouts.customTextInput.CustomTextInputLayout
import com.valvirex.velmedex.presentation.utils.compose.layouts.customTextInput.DataFieldTextInput
import com.valvirex.velmedex.presentation.utils.compose.theme.VelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.buy.CheckoutColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.buy.checkoutColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.corners.shared.CustomAppCornerRadius
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.corners.shared.appCornerRadius
import com.valvirex.common.utils.validations.models.FieldType

/**
 * Stateless: edits and taps leave only through event, so the caller owns whatever state results
 * and must pass a new item for the view to change.
 */
@Composable
fun ContactInfoSection(
    item: CheckoutPreviewItem.CheckoutPreviewContactInfoItem,
    event: (CheckoutPreviewEvent) -> Unit,
    colors: CheckoutColors,
    cornerRadius: CustomAppCornerRadius,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The inner column carries the tinted background and padding. The outer column's 20dp
        // spacer comes after it, so that gap stays outside the background.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.checkoutPreviewContactInfoBackgroundColor)
                .padding(horizontal = Dimen16dp, vertical = Dimen20dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // remember keeps the same FocusRequester across recompositions, so the input
                // always receives the same requester instance.
                val emailFocusRequester = remember { FocusRequester() }
                // The change lambda is remembered with item and event as keys, so it is rebuilt
                // whenever either changes and never copies from an old item. Each edit sends
                // OnEmailChange with the current field copied and only its value replaced, which
                // keeps its label, required flag and error message.
                CustomTextInputLayout(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    dataFieldTextInput = item.emailDataField,
                    onValueChange = remember(item, event) {
                        { value: String ->
                            event(
                                CheckoutPreviewEvent.OnEmailChange(
                                    item.emailDataField.copy(value = value)
                                )
                            )
                        }
                    },
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Email, imeAction = ImeAction.Done
                    ),
                    focusRequester = emailFocusRequester,
                    backgroundColor = colors.checkoutPreviewInputTextFieldBackgroundColor
                )
                SpacerVertical(height = Dimen8dp)
            }
            SpacerVertical(height = Dimen16dp)
            // Link taps are turned into events here. The lambda is keyed on event alone because it
            // never reads item.
            ClickableRichText(
                segments = item.segments,
                colors = colors,
                textDecoration = item.textDecoration,
                onLinkClick = remember(event) {
                    { linkType ->
                        when (linkType) {
                            // Each link type maps to one event with no payload. The section itself
                            // does no navigation.
                            LinkType.SignIn -> event(CheckoutPreviewEvent.OnSignInClick)
                            LinkType.JoinNow -> event(CheckoutPreviewEvent.OnJoinClick)
                        }
                    }
                }
            )
            SpacerVertical(height = Dimen16dp)
            // Only the container color is set here. The label color is passed directly to HtmlText
            // below.
            val continueButtonColors = ButtonDefaults.buttonColors(
                containerColor = colors.checkoutPreviewContinueAsGuestColor
            )
            // The click sends the item's email field exactly as it stands, even when its value is
            // empty or it carries an error; nothing is checked first. The button has a fixed 48dp
            // height and zero vertical content padding, so the label is placed within that height
            // and is not pushed by padding.
            Button(
                onClick = remember(item, event) {
                    { event(CheckoutPreviewEvent.OnGuestClick(item.emailDataField)) }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Dimen48dp),
                shape = RoundedCornerShape(cornerRadius.generalCornerRadius),
                colors = continueButtonColors,
                contentPadding = PaddingValues(
                    horizontal = Dimen16dp,
                    vertical = 0.dp
                )
            ) {
                // The label comes from a string resource and is drawn through HtmlText at 14sp
                // with weight W600.
                HtmlText(
                    text = stringResource(id = R.string.checkout_preview_continue_guest),
                    fontSize = 14.sp,
                    lineHeight = TextUnit.Unspecified,
                    maxLines = Int.MAX_VALUE,
                    letterSpacing = TextUnit.Unspecified,
                    fontWeight = FontWeight.W600,
                    color = colors.checkoutPreviewContinueAsGuestTextColor
                )
            }
        }
        SpacerVertical(height = Dimen20dp)
    }
}

/**
 * Each brand preview only calls the shared builder with its own Brand value.
 */
@Composable
@Preview(showSystemUi = false, showBackground = true)
private fun PreviewGAP() {
    ContactInfoSectionPreview(Brand.GAP)
}

@Composable
@Preview(showSystemUi = false, showBackground = true)
private fun PreviewBR() {
    ContactInfoSectionPreview(Brand.BananaRepublic)
}

@Composable
@Preview(showSystemUi = false, showBackground = true)
private fun PreviewON() {
    ContactInfoSectionPreview(Brand.OldNavy)
}

@Composable
@Preview(showSystemUi = false, showBackground = true)
private fun PreviewAT() {
    ContactInfoSectionPreview(Brand.Athleta)
}

@Composable
private fun ContactInfoSectionPreview(brand: Brand) {
    // This call runs during composition, so it runs again each time this preview recomposes,
    // before VelmedexTheme is entered.
    BrandManager.INSTANCE.setCurrentBrand(brand)
    VelmedexTheme {
        // LocalCustomTheme is read inside VelmedexTheme's content, and both colors and corner radius
        // are taken from it.
        val theme: CustomVelmedexTheme = LocalCustomTheme.current
        val colors = theme.checkoutColors
        val cornerRadius = theme.appCornerRadius
        // The sample field starts empty, with no error, and typed as EMAIL, so the
        // preview shows the input's initial state.
        val emailDataField = DataFieldTextInput(
            id = 111,
            label = "Email",
            value = "",
            msgError = null,
            fieldType = FieldType.EMAIL,
        )
        // The preview uses a single plain Text segment, so it shows the sentence with no clickable
        // link.
        val segments = listOf(
            TextSegment.Text("Or sign in or join now for free shipping")
        )
        // This when is an expression, so it must cover every Brand. Old Navy gets no underline and
        // the other three brands are underlined.
        val textDecoration = when (brand) {
            Brand.GAP -> TextDecoration.Underline
            Brand.BananaRepublic -> TextDecoration.Underline
            Brand.OldNavy -> TextDecoration.None
            Brand.Athleta -> TextDecoration.Underline
        }
        ContactInfoSection(
            item = CheckoutPreviewItem.CheckoutPreviewContactInfoItem(
                emailDataField = emailDataField,
                segments = segments,
                textDecoration = textDecoration
            ),
            event = remember { { _ -> } },
            colors = colors,
            cornerRadius = cornerRadius
        )
    }
}
