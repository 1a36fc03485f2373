/*
 * Draws a flat, text-only edit button and previews it under four brands. Its corner radius, text
 * style, font weight and label colour all come from the enclosing theme's composition locals.
 * Every preview goes through one helper, which selects a brand and then wraps the button in
 * ComposeVelmedexTheme.
 */
package com.valvirex.velmedex.presentation.utils.compose.layouts

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.ComposeVelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.Dimen0dp as dimen0dp
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomBorderRadius as localCustomBorderRadius
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomColorsPalette as localCustomColorsPalette
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomFontWeights as localCustomFontWeights
import com.valvirex.velmedex.presentation.utils.compose.LocalCustomTypography as localCustomTypography

/**
 * Callers supply only the label and the click handler. The colors default keeps Material's other
 * defaults but sets a white container. The label colour is set directly on the Text, so it
 * overrides any contentColor passed in colors.
 */
@Composable
fun EditButton(
    modifier: Modifier = Modifier,
    buttonText: String,
    onEditClick: () -> Unit,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = Color.White,
    ),
) {
    // The radius is read from the theme local on each composition, so the shape follows whichever
    // brand theme encloses the button.
    val shape = RoundedCornerShape(localCustomBorderRadius.current.cornerRadius6)
    // Only the resting elevation is zeroed; the pressed, focused and hovered elevations keep
    // Material's defaults.
    val elevation = ButtonDefaults.buttonElevation(defaultElevation = dimen0dp)
    // With zero content padding the button hugs its label, but Material's minimum button size
    // still applies unless the modifier changes it.
    val buttonPadding = PaddingValues(dimen0dp)

    Button(
        onClick = onEditClick,
        modifier = modifier,
        shape = shape,
        colors = colors,
        elevation = elevation,
        contentPadding = buttonPadding
    ) {
        val styleBodySm = localCustomTypography.current.orderConfirmationOrderIdTextStyle
        val fontWeightRegular = localCustomFontWeights.current.orderConfirmationButtonTextWeight
        // The explicit fontWeight takes precedence over any weight carried in the text style.
        Text(
            text = buttonText,
            color = localCustomColorsPalette.current.orderSummaryButtonTextColor,
            fontWeight = fontWeightRegular,
            style = styleBodySm
        )
    }

}

/**
 * The four previews differ only in the Brand they hand to the shared helper.
 */
@PreviewVelmedexTheme
@Composable
private fun EditButtonPreviewGAP(
    modifier: Modifier = Modifier,
) {
    EditButtonPreview(Brand.GAP)
}

@PreviewVelmedexTheme
@Composable
private fun EditButtonPreviewON(
    modifier: Modifier = Modifier,
) {
    EditButtonPreview(Brand.OldNavy)
}

@PreviewVelmedexTheme
@Composable
private fun EditButtonPreviewBR(
    modifier: Modifier = Modifier,
) {
    EditButtonPreview(Brand.BananaRepublic)
}

@PreviewVelmedexTheme
@Composable
private fun EditButtonPreviewAT(
    modifier: Modifier = Modifier,
) {
    EditButtonPreview(Brand.Athleta)
}

@Composable
private fun EditButtonPreview(brand: Brand) {
    // The theme reads the current brand, so it has to be set first
    BrandManager.INSTANCE.setCurrentBrand(brand)
    // The button is composed inside the theme so that every local it reads resolves to the brand
    // just selected. The click handler does nothing.
    ComposeVelmedexTheme {
        EditButton(
            buttonText = stringResource(R.string.text_order_confirmation_edit_button_txt),
            onEditClick = {}
        )
    }
}
