/*
 * Renders a flat Material 3 button whose corner radius comes from the custom theme local and whose
 * optional outline uses the theme's primary color. BrandedButton builds one rounded shape, an
 * optional border, zero elevation and zero content padding, then passes them to Button with a
 * padded Text label. The private previews set the current brand on the BrandManager singleton
 * before composing VelmedexTheme, once for each Brand value.
 */
package com.valvirex.velmedex.presentation.utils.compose.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Dimen0dp as dimen0dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen12dp as dimen12dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen1dp as dimen1dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen34dp as dimen34dp
import com.valvirex.velmedex.presentation.utils.compose.theme.VelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme

@Composable
fun BrandedButton(
    modifier: Modifier = Modifier,
    buttonText: String,
    borderWidth: Dp = dimen1dp,
    enabled: Boolean = true,
    style: TextStyle = MaterialTheme.typography.titleMedium,
    onClick: () -> Unit,
) {
    val customTheme = LocalCustomTheme.current
    // The same radius shapes both the border and the button, so the outline follows the button's
    // rounded edge.
    val cornerRadius = customTheme.customVelmedexCornerRadius.appCornerRadius.generalCornerRadius
    val buttonShape = RoundedCornerShape(cornerRadius)

    // Only draw a border when a positive width is requested
    val borderModifier =
        if (borderWidth > dimen0dp) {
            Modifier.border(
                borderWidth,
                MaterialTheme.colorScheme.primary,
                RoundedCornerShape(cornerRadius),
            )
        } else {
            Modifier
        }

    // The caller's modifier comes first and height comes last, so a size the caller sets
    // constrains the fixed 34dp height.
    val actualModifier =
        modifier
            .then(borderModifier)
            .height(dimen34dp)

    val buttonElevation = ButtonDefaults
        .buttonElevation(
            defaultElevation = dimen0dp,
        )

    // Removing the default content padding leaves the Text's own dimen12dp horizontal padding as
    // the only spacing around the label.
    val contentPadding = PaddingValues(dimen0dp)

    // When enabled is false, Button ignores clicks and uses its default disabled colors.
    Button(
        onClick = onClick,
        modifier = actualModifier,
        enabled = enabled,
        shape = buttonShape,
        elevation = buttonElevation,
        contentPadding = contentPadding,
    ) {
        Text(
            text = buttonText,
            modifier = Modifier.padding(horizontal = dimen12dp),
            style = style,
        )
    }
}

@Composable
private fun BrandedButtonPreviewGAP(modifier: Modifier = Modifier) {
    BrandedButtonPreview(Brand.GAP)
}

@Composable
private fun BrandedButtonPreviewON(modifier: Modifier = Modifier) {
    BrandedButtonPreview(Brand.OldNavy)
}

@Composable
private fun BrandedButtonPreviewBR(modifier: Modifier = Modifier) {
    BrandedButtonPreview(Brand.BananaRepublic)
}

@Composable
private fun BrandedButtonPreviewAT(modifier: Modifier = Modifier) {
    BrandedButtonPreview(Brand.Athleta)
}

@Composable
private fun BrandedButtonPreview(brand: Brand) {
    // The brand is set before VelmedexTheme is composed, so it is already in place when the theme
    // and button render.
    BrandManager.INSTANCE.setCurrentBrand(brand)
    VelmedexTheme {
        BrandedButton(
            buttonText = "Button message",
        ) {
        }
    }
}
