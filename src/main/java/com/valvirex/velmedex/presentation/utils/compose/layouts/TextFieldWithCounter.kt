/*
 * Draws a bordered single-line text input with a "length/max" counter under it, and previews it
 * once for each brand. The caller owns the text: the field passes an edit to onTextChange only
 * when it fits within maxLength, so the field and counter change only after the caller writes the
 * new text back. A placeholder sits over the field while the text is empty. The preview helper
 * sets the current brand before it reads theme values, then wraps the field in VelmedexTheme.
 */
package com.valvirex.velmedex.presentation.utils.compose.layouts

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Dimen0dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen1dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen4dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen52dp
import com.valvirex.velmedex.presentation.utils.compose.theme.VelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.buy.checkoutColors
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.corners.shared.appCornerRadius
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.buy.checkoutFontWeights

/**
 * UI tests use these tags to find the counter and input nodes.
 */
const val TAG_COUNTER = "textFieldWithCounterCounter"
const val TAG_INPUT = "textFieldWithCounterInput"

/**
 * The caller supplies focusRequester, so it can move focus into this field. KeyboardActions sets
 * only onDone, so onImeAction runs when the keyboard's Done action fires.
 */
@Composable
fun TextFieldWithCounter(
    text: String,
    onTextChange: (String) -> Unit,
    placeholder: String = "",
    maxLength: Int,
    focusRequester: FocusRequester,
    onImeAction: () -> Unit,
    modifier: Modifier = Modifier,
    height: Dp = Dimen52dp,
    spacing: Dp = Dimen4dp,
    imeAction: ImeAction = ImeAction.Done,
    style: TextStyle = MaterialTheme.typography.bodyLarge,
    borderWidth: Dp = Dimen1dp,
    borderColor: Color = MaterialTheme.colorScheme.primary,
    shape: RoundedCornerShape = RoundedCornerShape(Dimen0dp),
    cursorBrush: SolidColor =  SolidColor(MaterialTheme.colorScheme.primary)
) {
    // copy keeps every default keyboard option and changes only the IME action.
    val keyboardOptions = KeyboardOptions.Default.copy(imeAction = imeAction)
    Column(modifier) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(height)
                .border(borderWidth, borderColor, shape)
                .padding(Dimen16dp),
            contentAlignment = Alignment.TopStart
        ) {
            BasicTextField(
                value = text,
                onValueChange = {
                    // Input longer than maxLength is ignored
                    if (it.length <= maxLength) {
                        // The whole edit is dropped, not cut short. With maxLength 70, pasting
                        // into 65 characters so that the value would reach 75 leaves the 65
                        // unchanged.
                        onTextChange(it)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterStart)
                    .focusRequester(focusRequester)
                    .testTag(TAG_INPUT),
                textStyle = style,
                keyboardOptions =  keyboardOptions,
                keyboardActions = KeyboardActions(onDone = { onImeAction() }),
                singleLine = true,
                cursorBrush = cursorBrush,
            )
            // The placeholder is drawn after the field in the same Box, so it sits on top of the
            // empty field. With the default empty placeholder, nothing is drawn.
            if (text.isEmpty() && placeholder.isNotEmpty()) {
                Text(
                    text = placeholder,
                    style = style.copy(color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)),
                    modifier = Modifier.align(Alignment.CenterStart)
                )
            }
        }
        // spacing sets both this gap and the counter's end padding, so changing it moves both.
        Spacer(modifier = Modifier.height(spacing))
        Box(modifier = Modifier
            .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // The counter reads text.length and is not clamped. With the preview's "Example" and
            // maxLength 70, it shows "7/70".
            Text(
                text = "${text.length}/$maxLength",
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = spacing)
                    .testTag(TAG_COUNTER),
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * Each preview renders the same sample under one brand. Only the Brand argument differs between
 * them.
 */
@Preview
@Composable
private fun PreviewTextFieldGAP() {
    TextFieldWithCounterPreview(Brand.GAP)
}

@Preview
@Composable
private fun PreviewTextFieldON() {
    TextFieldWithCounterPreview(Brand.OldNavy)
}

@Preview
@Composable
private fun PreviewTextFieldBR() {
    TextFieldWithCounterPreview(Brand.BananaRepublic)
}

@Preview
@Composable
private fun PreviewTextFieldAT() {
    TextFieldWithCounterPreview(Brand.Athleta)
}

@Composable
fun TextFieldWithCounterPreview(brand: Brand) {
    // setCurrentBrand runs first, before the custom theme values are read and before VelmedexTheme
    // is composed.
    BrandManager.INSTANCE.setCurrentBrand(brand)
    val customTheme: CustomVelmedexTheme = LocalCustomTheme.current
    val checkoutColors = customTheme.checkoutColors
    val checkoutFontWeight = customTheme.checkoutFontWeights
    val cornerRadius = customTheme.appCornerRadius
    VelmedexTheme {
        // The theme-derived color, font weight and corner radius replace the default style and
        // shape. Border color and cursor keep their MaterialTheme defaults, which are read inside
        // VelmedexTheme.
        TextFieldWithCounter(
            text = "Example",
            placeholder = "Placeholder",
            maxLength = 70,
            onTextChange = {},
            focusRequester = FocusRequester(),
            onImeAction = {},
            modifier = Modifier.padding(16.dp),
            style = MaterialTheme.typography.bodyMedium.copy(
                color = checkoutColors.bottomSheetDescriptionTextColor,
                fontWeight = checkoutFontWeight.bottomSheetDescriptionFontWeight
            ),
            shape = RoundedCornerShape(cornerRadius.generalCornerRadius)
        )
    }
}
