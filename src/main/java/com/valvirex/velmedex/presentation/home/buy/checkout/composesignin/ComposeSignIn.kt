/*
 * Renders a checkout sign-in screen for an email that is already known: the user types a password,
 * and three actions report back to the caller as CheckoutPreviewEvent values through the single
 * event callback. The password text and a filled flag live in saveable local state, so they
 * survive recreation, and that flag gates the sign-in button. A preview draws the screen inside
 * the app theme with sample data.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.composesignin

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Devices.PIXEL_7
import androidx.compose.ui.tooling.preview.Preview

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.CheckoutPreviewEvent
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Dimen0dp as dimen0dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen20dp as dimen20dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen24dp as dimen24dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen48dp as dimen48dp
import com.valvirex.velmedex.presentation.utils.compose.components.BrandedButton
import com.valvirex.velmedex.presentation.utils.compose.components.BrandedOutlinePasswordTextField
import com.valvirex.velmedex.presentation.utils.compose.components.BrandedOutlinedButton
import com.valvirex.velmedex.presentation.utils.compose.layouts.customTextInput.DataFieldTextInput
import com.valvirex.velmedex.presentation.utils.compose.theme.VelmedexTheme
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.common.utils.validations.models.FieldType

/**
 * Holds no sign-in logic of its own; each action only invokes event, so the caller decides what
 * sign-in, guest sign-in and the password link do, and isResetPassword changes nothing but that
 * link's label.
 */
@Composable
internal fun SignIn(
    email: String,
    isResetPassword: Boolean,
    event: (CheckoutPreviewEvent) -> Unit
) {
    // Starts empty on first composition; rememberSaveable keeps the typed password across
    // recreation, and the sign-in click reads its value at click time.
    val password = rememberSaveable { mutableStateOf("") }
    // Set in the same onChange as password so the two always agree; it is true only for non-blank
    // text.
    val isPasswordFilled = rememberSaveable { mutableStateOf(false) }

    // Scrolling lets the content stay reachable when the keyboard takes space; the closing
    // imePadding spacer adds room at the bottom for the same reason.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = dimen16dp, vertical = dimen24dp)
            .verticalScroll(rememberScrollState())
    ) {
        // FillBounds stretches the logo to the full width without keeping its aspect ratio.
        Image(
            painter = painterResource(R.drawable.ic_sign_logos_with_corners),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillBounds
        )

        Spacer(modifier = Modifier.height(dimen24dp))

        Text(
            text = stringResource(id = R.string.text_sign_in_back),
            style = MaterialTheme.typography.titleMedium
        )

        Spacer(modifier = Modifier.height(dimen24dp))

        // The email is shown read-only here and is the same value sent with both sign-in events.
        Text(
            text = email,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.titleLarge
        )

        Spacer(modifier = Modifier.height(dimen16dp))

        // Because isEdited follows isNotBlank, a password of only spaces, for example "   ",
        // leaves the field unmarked and keeps the sign-in button disabled although the field shows
        // text.
        BrandedOutlinePasswordTextField(
            modifier = Modifier.fillMaxWidth(),
            dataFieldTextInput = DataFieldTextInput(
                label = stringResource(id = R.string.password_hint),
                value = password.value,
                isValid = isPasswordFilled.value,
                fieldType = FieldType.PASSWORD
            ),
            onValueChange = {
                password.value = it
                isPasswordFilled.value = it.isNotBlank()
            }
        )

        Spacer(modifier = Modifier.height(dimen16dp))

        // Disabled until isPasswordFilled is true; on click it sends the email together with the
        // password held at that moment.
        BrandedButton(
            buttonText = stringResource(R.string.sign_in),
            enabled = isPasswordFilled.value,
            borderWidth = dimen0dp,
            style = MaterialTheme.typography.titleLarge,
            modifier = Modifier.fillMaxWidth().height(dimen48dp),
            onClick = { event.invoke(CheckoutPreviewEvent.OnPerformSignIn(email, password.value)) }
        )

        Spacer(modifier = Modifier.height(dimen16dp))

        // Always enabled, so a guest sign-in needs no password and passes only the email as
        // username.
        BrandedOutlinedButton(
            buttonText = stringResource(R.string.text_guest_sign_in_button).toCase(CaseType.SENTENCE),
            enabled = true,
            textStyle = MaterialTheme.typography.titleLarge,
            modifier = Modifier.fillMaxWidth().height(dimen48dp),
            onClick = {
                event.invoke(CheckoutPreviewEvent.OnGuestHiddenWebViewSignIn(email = email))
            }
        )

        Spacer(modifier = Modifier.height(dimen20dp))

        // A tap sends OnResetPassword in both modes; only the label differs, the reset text when
        // isResetPassword is true and the recover text otherwise.
        Text(
            modifier = Modifier.align(
                Alignment.CenterHorizontally
            ).clickable(onClick = { event(CheckoutPreviewEvent.OnResetPassword) }),
            text = stringResource(
                if (isResetPassword) R.string.text_reset_password else R.string.text_recover_password_title
            ).toCase(CaseType.SENTENCE),
            style = MaterialTheme.typography.titleLarge,
            textDecoration = if (BrandManager.INSTANCE.getCurrentBrand() != Brand.OldNavy) {
                TextDecoration.Underline
            } else {
                null
            }
        )

        // Has no fixed height; its size comes only from the keyboard inset, so it is empty while
        // the keyboard is hidden.
        Spacer(modifier = Modifier.imePadding())
    }
}

@Composable
@Preview(
    name = "Primary phones",
    device = PIXEL_7,
    showBackground = true,
)
/**
 * Passes isResetPassword = true, so the preview shows the reset label, and the empty event lambda
 * ignores every click.
 */
private fun SignInPreview() {
    VelmedexTheme {
        SignIn(
            email = "user@mail.example",
            isResetPassword = true,
            event = {}
        )
    }
}
