/*
 * Renders a checkout block where a shopper types an email and taps a square arrow button to go on
 * without an account, followed by rich text whose links lead to sign-in or joining.
 * ContinueAsGuestSection keeps no input state of its own. Each keystroke, guest tap or link tap
 * becomes a CheckoutPreviewEvent sent to the caller, who must pass back an updated item for the
 * new text to show. BorderedArrowButton draws the fixed outlined button. The preview functions
 * pick a brand, theme it and build a sample item for each brand.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview.compose.sections

import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.CheckoutPreviewEvent
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.model.CheckoutPreviewItem.CheckoutPreviewContinueAsGuestItem
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.model.LinkType
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.model.TextSegment
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Dimen0dp as dimen0dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen1dp as dimen1dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen56dp as dimen56dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.layouts.customTextInput.CustomTextInputLayout
import com.valvirex.velmedex.presentation.utils.compose.layouts.customTextInput.DataFieldTextInput
import com.valvirex.velmedex.presentation.utils.compose.theme.VelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.buy.CheckoutColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.buy.checkoutColors
import com.valvirex.common.utils.validations.models.FieldType

/**
 * Reads everything from item and reports every user action only through event. The email text on
 * screen is always item.emailDataField.value, so it changes only when the parent recomposes with a
 * new item.
 */
@Composable
fun ContinueAsGuestSection(
    item: CheckoutPreviewContinueAsGuestItem,
    event: (CheckoutPreviewEvent) -> Unit,
    colors: CheckoutColors,
    modifier: Modifier = Modifier,
) {

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // remember keeps one FocusRequester across recompositions, so the input keeps the same
            // requester each time this Row redraws.
            val emailFocusRequester = remember { FocusRequester() }
            CustomTextInputLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1F),
                dataFieldTextInput = item.emailDataField,
                onValueChange = { value ->
                    val updatedItem = item.emailDataField.copy(value = value)
                    event(CheckoutPreviewEvent.OnEmailChange(updatedItem))
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Done,
                ),
                focusRequester = emailFocusRequester,
                backgroundColor = colors.checkoutPreviewInputTextFieldBackgroundColor,
            )

            Spacer(modifier = Modifier.width(dimen8dp))

            BorderedArrowButton(
                contentDescription = item.contentDescription,
                onClick = { event(CheckoutPreviewEvent.OnGuestClick(item.emailDataField)) },
            )

        }

        SpacerVertical(dimen16dp)

        // The segments, underline style and colors all come from the item and theme. Only link
        // taps are handled here, and each LinkType maps to exactly one event.
        ClickableRichText(
            segments = item.segments,
            colors = colors,
            textDecoration = item.textDecoration,
            onLinkClick = { link ->
                when (link) {
                    LinkType.SignIn -> event(CheckoutPreviewEvent.OnSignInClick)
                    LinkType.JoinNow -> event(CheckoutPreviewEvent.OnJoinClick)
                }
            }
        )

        SpacerVertical(dimen16dp)

    }

}

/**
 * Square white button with a black border of strokeWidth. Zero content padding lets the 16dp icon
 * sit centred in the 56dp box. The 8dp top padding moves the button down relative to the input
 * beside it.
 */
@Composable
private fun BorderedArrowButton(
    @StringRes contentDescription: Int,
    onClick: () -> Unit,
    strokeWidth: Dp = dimen1dp,
    iconRes: Int = R.drawable.ic_checkout_preview_guest_arrow,
) {
    OutlinedButton(
        onClick = onClick,
        shape = RectangleShape,
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = Color.White,
            contentColor = Color.Black,
        ),
        border = BorderStroke(strokeWidth, Color.Black),
        contentPadding = PaddingValues(dimen0dp),
        modifier = Modifier
            .padding(top = dimen8dp)
            .size(dimen56dp, dimen56dp)
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = stringResource(contentDescription),
            modifier = Modifier
                .width(dimen16dp)
                .height(dimen16dp),
        )
    }
}

@Preview(
    group = "Continue As Guest Section - Real Infused Colors",
    name = "Athleta",
    widthDp = 360,
    heightDp = 640,
    showBackground = true,
)
@Composable
private fun PreviewAT() {
    ContinueAsGuestSectionPreview(Brand.Athleta)
}

@Preview(
    group = "Continue As Guest Section - Real Infused Colors",
    name = "Banana Republic",
    widthDp = 360,
    heightDp = 640,
    showBackground = true,
)
@Composable
private fun PreviewBR() {
    ContinueAsGuestSectionPreview(Brand.BananaRepublic)
}

@Preview(
    group = "Continue As Guest Section - Real Infused Colors",
    name = "GAP",
    widthDp = 360,
    heightDp = 640,
    showBackground = true,
)
@Composable
private fun PreviewGAP() {
    ContinueAsGuestSectionPreview(Brand.GAP)
}

@Preview(
    group = "Continue As Guest Section - Real Infused Colors",
    name = "Old Navy",
    widthDp = 360,
    heightDp = 640,
    showBackground = true,
)
@Composable
private fun PreviewON() {
    ContinueAsGuestSectionPreview(Brand.OldNavy)
}

@Composable
private fun ContinueAsGuestSectionPreview(brand: Brand) {
    // Set before VelmedexTheme is entered, so anything inside the theme that reads the current brand
    // sees this one. Each preview sets it again for its own brand.
    BrandManager.INSTANCE.setCurrentBrand(brand)
    VelmedexTheme {

        // LocalCustomTheme is read inside VelmedexTheme, so the colors are the ones the theme
        // provides for the brand set above.
        val colors = LocalCustomTheme.current.checkoutColors

        val emailField = DataFieldTextInput(
            111,
            "Email",
            "",
            null,
            true,
            FieldType.EMAIL,
        )

        // One plain text segment and no link segment, so the rich text in the preview has nothing
        // to tap.
        val mainText = listOf(TextSegment.Text(text = "Sign in or join now"))

        // Banana Republic, Athleta and GAP get underlined text, while Old Navy gets none. For
        // example, PreviewON renders the same text without an underline.
        val underline = when (brand) {
            Brand.BananaRepublic, Brand.Athleta, Brand.GAP -> TextDecoration.Underline
            Brand.OldNavy -> TextDecoration.None
        }

        val item = CheckoutPreviewContinueAsGuestItem(
            emailDataField = emailField,
            segments = mainText,
            textDecoration = underline,
            contentDescription = R.string.text_checkout_preview_continue_as_guest_header
        )

        // The event handler does nothing, so typing in the preview sends no updated item back and
        // the field keeps the value it was built with.
        ContinueAsGuestSection(
            item = item,
            colors = colors,
            event = { },
        )

    }
}
