/*
 * Renders a password input built on the Material 3 OutlinedTextField, driven by a
 * DataFieldTextInput that supplies the text, label, validity check and error message. The text
 * itself is not held here: each keystroke goes to the caller's onValueChange, and the field only
 * changes once the caller passes back an updated DataFieldTextInput. The one piece of local state
 * is whether the password is shown. PasswordIcon's button flips it, and it selects masked or plain
 * rendering. An error line appears under the field only while the input is invalid and has a
 * message.
 */
package com.valvirex.velmedex.presentation.utils.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen24dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen4dp
import com.valvirex.velmedex.presentation.utils.compose.RedD0
import com.valvirex.velmedex.presentation.utils.compose.layouts.customTextInput.DataFieldTextInput
import com.valvirex.common.utils.validations.models.FieldType
import com.valvirex.velmedex.presentation.utils.compose.theme.VelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme

@Composable
fun BrandedOutlinePasswordTextField(
    modifier: Modifier = Modifier,
    dataFieldTextInput: DataFieldTextInput,
    onValueChange: (String) -> Unit
) {
    // rememberSaveable keeps the show/hide choice across recomposition and configuration changes
    // such as rotation, and it starts as masked.
    var passwordVisible by rememberSaveable { mutableStateOf(false) }

    // Both conditions must hold. If isValid() returns false but msgError is null or empty, the
    // field shows neither the error outline nor the message, so the two always appear together.
    val hasError: Boolean = !dataFieldTextInput.isValid && !dataFieldTextInput.msgError.isNullOrEmpty()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The radius comes from the custom theme's composition local, so the field's corners
        // follow the app-wide setting instead of a fixed value.
        val firstShape = RoundedCornerShape(
            LocalCustomTheme.current.customVelmedexCornerRadius.appCornerRadius.generalCornerRadius
        )

        // The transformation only changes what is drawn, and onValueChange still receives the real
        // characters in both states.
        val visualTransformation = if (passwordVisible) VisualTransformation.None
        else PasswordVisualTransformation()
        // No keyboardActions handler is passed, so pressing Done falls back to the text field's
        // default behaviour.
        val keyboardOption = KeyboardOptions(
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Done,
        )

        // A null value is shown as an empty field. The modifier goes to the text field rather than
        // the Column, so a testTag lands on the input itself.
        OutlinedTextField(
            value = dataFieldTextInput.value ?: "",
            label = { Text(dataFieldTextInput.label) },
            onValueChange = onValueChange,
            isError = hasError,
            shape = firstShape,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOption,
            singleLine = true,
            trailingIcon = {
                PasswordIcon(
                    passwordVisible = passwordVisible,
                    onPasswordVisibleChange = { passwordVisible = !passwordVisible }
                )
            },
            modifier = modifier
        )
        if (hasError) {
            // orEmpty() is only a type guard, because hasError already guarantees a non-empty
            // message here.
            Text(
                text = dataFieldTextInput.msgError.orEmpty(),
                style = MaterialTheme.typography.bodySmall,
                color = RedD0,
                modifier = Modifier
                    .padding(
                        start = Dimen16dp,
                        top = Dimen4dp,
                    )
            )
        }
    }
}

/**
 * The toggle state is owned by the caller, and the button only reports taps. The icon and
 * description show the action a tap performs: when the field is masked it shows showIcon and "show
 * password", and when it is visible it shows hideIcon and "hide password".
 */
@Composable
fun PasswordIcon(
    passwordVisible: Boolean,
    @DrawableRes
    hideIcon: Int = R.drawable.ic_hide_password,
    @DrawableRes
    showIcon: Int = R.drawable.ic_show_password,
    onPasswordVisibleChange: () -> Unit,
) {
    IconButton(onClick = onPasswordVisibleChange) {
        Icon(
            painterResource(
                id = if (!passwordVisible) {
                    showIcon
                } else {
                    hideIcon
                }
            ),
            contentDescription = stringResource(
                if (passwordVisible) R.string.hide_password else R.string.show_password
            ),
            modifier = Modifier.size(Dimen24dp)
        )
    }
}

/**
 * Previews an empty password with msgError set, so the error line is drawn whenever
 * isValid() rejects that empty value.
 */
@Preview(name = "Drawer Menu Header", showBackground = true, device = Devices.PIXEL_3A)
@Composable
private fun BrandedOutlinePasswordTextFieldPreview() {
    VelmedexTheme {
        BrandedOutlinePasswordTextField(
            modifier = Modifier.testTag("PasswordField"),
            dataFieldTextInput = DataFieldTextInput(
                value = "",
                label = "Password",
                fieldType = FieldType.PASSWORD,
                msgError = "Invalid field",
            ),
            onValueChange = {},
        )
    }
}
