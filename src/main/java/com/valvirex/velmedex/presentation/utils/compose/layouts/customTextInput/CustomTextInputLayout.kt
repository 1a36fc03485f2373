/*
 * Renders an outlined text field for one form field described by a DataFieldTextInput, with a red
 * error icon and an error message line below it, plus a set of previews. The field is controlled:
 * the text shown always comes from dataFieldTextInput.value, and edits reach the caller only
 * through onValueChange, which must update the model for the text to change. Validity is read from
 * dataFieldTextInput.isValid() on each composition and drives the error colors, icon and message
 * together. Focus is kept in local state and resizes the field. The previews build sample inputs,
 * and the brand variants set the current brand before composing the same field.
 */
package com.valvirex.velmedex.presentation.utils.compose.layouts.customTextInput

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.ComposeVelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.Dimen0dp as dimen0dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen4dp as dimen4dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen59dp as dimen59dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen64dp as dimen64dp
import com.valvirex.velmedex.presentation.utils.compose.Gray76 as gray76
import com.valvirex.velmedex.presentation.utils.compose.RedD0 as redD0
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme as localCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.buy.checkoutFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.buy.checkoutFontSizes
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.buy.checkoutFontWeights
import com.valvirex.common.utils.validations.models.FieldType

/**
 * maxLength filters whole edits rather than truncating them. backgroundColor fills the container
 * in focused, unfocused and error states alike, so the fill never changes with state. The default
 * focusRequester is remembered per call site, so a caller that wants to request focus from outside
 * must pass its own.
 */
@Composable
fun CustomTextInputLayout(
    modifier: Modifier = Modifier,
    dataFieldTextInput: DataFieldTextInput,
    onValueChange: (String) -> Unit,
    maxLength: Int = Int.MAX_VALUE,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    singleLine: Boolean = true,
    focusRequester: FocusRequester = remember { FocusRequester() },
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    backgroundColor:Color = Color.Transparent
) {
    // Remembered across recompositions. It is written by onFocusChanged and read by the height and
    // padding modifiers, so a focus change recomposes the field at its new size.
    val hasFocus = remember {
        mutableStateOf(false)
    }
    val fontFamilies = localCustomTheme.current.checkoutFontFamilies
    val fontSizes = localCustomTheme.current.checkoutFontSizes
    val fontWeights = localCustomTheme.current.checkoutFontWeights
    ComposeVelmedexTheme {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {


            // Emits nothing while the field is valid, so the trailing slot stays empty.
            // contentDescription is null, which leaves the message text below to carry the error.
            val trailingIcon: @Composable () -> Unit = {
                if (!dataFieldTextInput.isValid) {
                    Icon(
                        imageVector = Icons.Default.Error,
                        contentDescription = null,
                        tint = redD0
                    )
                }
            }
            // The value goes through a string template, so whatever dataFieldTextInput.value holds
            // is shown as its string form.
            OutlinedTextField(
                value = "${dataFieldTextInput.value}",
                onValueChange = { newValueString ->
                    if (newValueString.length <= maxLength) {
                        onValueChange(newValueString)
                    }
                },
                textStyle = TextStyle(
                    fontSize = fontSizes.customTextInputFontSize,
                    fontWeight = fontWeights.customTextInputFontWeights,
                    fontFamily = fontFamilies.regularFontFamily
                ),
                shape = RoundedCornerShape(localCustomTheme.current.customVelmedexCornerRadius.appCornerRadius.generalCornerRadius),
                label = {
                    Text(
                        text = dataFieldTextInput.label,
                        style = TextStyle(
                            fontFamily = fontFamilies.regularFontFamily
                        )
                    )
                },
                isError = !dataFieldTextInput.isValid,
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged {
                        // Writing this state triggers the size switch below. Height is applied
                        // before padding, so a focused field is 64dp tall with no inset. An
                        // unfocused field is 59dp tall with its top 4dp taken by padding, which
                        // leaves 55dp for the field itself.
                        hasFocus.value = it.isFocused
                    }
                    .height( if (hasFocus.value) dimen64dp else dimen59dp)
                    .padding(top = if (hasFocus.value) dimen0dp else dimen4dp)
                    .focusRequester(focusRequester),
                visualTransformation = visualTransformation,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = singleLine,
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = backgroundColor,
                    unfocusedContainerColor = backgroundColor,
                    errorContainerColor = backgroundColor,
                    focusedIndicatorColor = MaterialTheme.colorScheme.primary,
                    unfocusedIndicatorColor = gray76,
                    errorIndicatorColor = redD0,
                    errorLeadingIconColor = redD0,
                    errorTrailingIconColor = redD0,
                    errorLabelColor = redD0
                ),
                trailingIcon = trailingIcon
            )
            // The message line appears only when the field is invalid and msgError is non-null and
            // non-empty; otherwise no extra line is added under the field.
            if (!dataFieldTextInput.isValid) {
                dataFieldTextInput.msgError?.let { msg ->
                    if (msg.isNotEmpty()) Text(
                        text = dataFieldTextInput.msgError ?: "",
                        modifier = Modifier.padding(start = dimen16dp, top = dimen4dp),
                        color = redD0,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun CustomTextInputLayoutPreview2() {
    // No value is given and valid is true, so the error message stays hidden even though msgError
    // is set.
    val input = DataFieldTextInput(
        id = 1,
        label = "Label",
        msgError = "Error message",
        isValid = true,
        fieldType = FieldType.FIRST_NAME,
    )
    val modifier = Modifier.padding(dimen16dp)
    CustomTextInputLayout(
        modifier = modifier,
        dataFieldTextInput = input,
        onValueChange = {}
    )
}

// Preview con valor ingresado pero campo válido
@Preview(showBackground = true)
@Composable
fun CustomTextInputLayoutPreview() {
    val input = DataFieldTextInput(
        id = 1,
        label = "Label",
        value = "Sample text",
        msgError = "Error message",
        isValid = true,
        fieldType = FieldType.FIRST_NAME,
    )
    val modifier = Modifier.padding(dimen16dp)
    CustomTextInputLayout(
        modifier = modifier,
        dataFieldTextInput = input,
        onValueChange = {}
    )
}

// Preview con teclado de tipo teléfono
@Preview(showBackground = true)
@Composable
fun CustomTextInputLayoutKeyBoardPhonePreview() {
    // Only the keyboard type changes. No maxLength is passed, so it stays Int.MAX_VALUE and input
    // of any length is accepted.
    val input = DataFieldTextInput(
        id = 1,
        label = "Label",
        value = "1234567890",
        msgError = "Error message",
        isValid = true,
        fieldType = FieldType.DAY_PHONE,
    )
    val modifier = Modifier.padding(dimen16dp)
    CustomTextInputLayout(
        modifier = modifier,
        dataFieldTextInput = input,
        onValueChange = {},
        keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Phone)
    )
}

// Preview con error en el campo
@Preview(showBackground = true)
@Composable
fun CustomTextInputLayoutWithErrorPreview() {
    // valid is not passed, so this preview shows the error state only if the constructor default
    // makes isValid() return false.
    val input = DataFieldTextInput(
        id = 1,
        label = "Label",
        value = "Sample text",
        msgError = "Error message",
        fieldType = FieldType.FIRST_NAME
    )
    val modifier = Modifier.padding(dimen16dp)
    CustomTextInputLayout(
        modifier = modifier,
        dataFieldTextInput = input,
        onValueChange = {}
    )
}

/**
 * Each brand preview delegates to CustomTextInputLayoutPreviewBrand with a single Brand value;
 * only that value differs between them.
 */
@Preview(showBackground = true, name = "BrandA")
@Composable
fun CustomTextInputLayoutPreviewGap() {
    CustomTextInputLayoutPreviewBrand(Brand.GAP)
}

@Preview(showBackground = true, name = "BrandB")
@Composable
fun CustomTextInputLayoutPreviewOldNavy() {
    CustomTextInputLayoutPreviewBrand(Brand.OldNavy)
}

@Preview(showBackground = true, name = "BrandC")
@Composable
fun CustomTextInputLayoutPreviewBananaRepublic() {
    CustomTextInputLayoutPreviewBrand(Brand.BananaRepublic)
}

@Preview(showBackground = true, name = "BrandD")
@Composable
fun CustomTextInputLayoutPreviewAthleta() {
    CustomTextInputLayoutPreviewBrand(Brand.Athleta)
}

@Composable
fun CustomTextInputLayoutPreviewBrand(brand: Brand) {
    // Sets the brand on the shared BrandManager instance before the field composes. Because this
    // runs during composition, it is set again on every recomposition, and the change stays on the
    // shared instance afterwards.
    BrandManager.INSTANCE.setCurrentBrand(brand)
    // Uses the same valid sample as the other previews, so only the brand differs between the
    // brand variants.
    val input = DataFieldTextInput(
        id = 1,
        label = "Label",
        value = "Sample text",
        msgError = "Error message",
        isValid = true,
        fieldType = FieldType.FIRST_NAME,
    )
    val modifier = Modifier.padding(dimen16dp)
    CustomTextInputLayout(
        modifier = modifier,
        dataFieldTextInput = input,
        onValueChange = {},
    )
}
