/*
 * Draws a flat, white, fixed-height button whose label and optional border use the theme's primary
 * color. The corner radius comes from LocalCustomTheme, and the same radius shapes both the button
 * and its border. The private previews set the current brand on the shared BrandManager instance
 * before composing VelmedexTheme, so each preview renders the button under one brand.
 */
package com.valvirex.velmedex.presentation.utils.compose.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Dimen0dp as dimen0dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen1dp as dimen1dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen12dp as dimen12dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen34dp as dimen34dp
import com.valvirex.velmedex.presentation.utils.compose.theme.VelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme

/**
 * Wrapper over Button composable.
 */
@Composable
fun BrandedOutlinedButton(
    modifier: Modifier = Modifier,
    buttonText: String,
    borderWidth: Dp = dimen1dp,
    enabled: Boolean = true,
    textStyle: TextStyle = MaterialTheme.typography.titleMedium,
    onClick: () -> Unit
) {
    // Read from a composition local, so the button must be composed inside a theme that provides
    // LocalCustomTheme. Using one value for both shapes keeps the border on the button's edge.
    val generalCornerRadius =
        LocalCustomTheme.current.customVelmedexCornerRadius.appCornerRadius.generalCornerRadius

    // Only the container color is overridden; the other button colors keep their Material
    // defaults.
    val colors = ButtonDefaults.buttonColors(
        containerColor = Color.White
    )

    // Elevation and content padding are both zero, so the only inner spacing is the label's
    // horizontal padding, and the height is fixed at dimen34dp whatever the text style.
    Button(
        colors = colors,
        shape = RoundedCornerShape(generalCornerRadius),
        onClick = onClick,
        enabled = enabled,
        elevation = ButtonDefaults.buttonElevation(
            dimen0dp
        ),
        modifier =
        modifier
            .then(
                if (borderWidth > dimen0dp) {
                    // The border is added only when borderWidth is above zero. For example,
                    // passing dimen0dp yields a borderless white button. The caller's modifier is
                    // applied before the border and height.
                    Modifier.border(
                        borderWidth,
                        MaterialTheme.colorScheme.primary,
                        shape = RoundedCornerShape(generalCornerRadius)
                    )
                } else Modifier
            )
            .height(dimen34dp),
        contentPadding = PaddingValues(dimen0dp)
    ) {
        // Uses the same primary color as the border, so the label and outline match.
        Text(
            text = buttonText,
            modifier = Modifier.padding(horizontal = dimen12dp),
            color = MaterialTheme.colorScheme.primary,
            style = textStyle
        )
    }
}

@Preview(name = "Outlined Button GAP", showBackground = true)
@Composable
private fun OutlinedButtonPreviewGAP(modifier: Modifier = Modifier) {
    OutlinedButtonPreview(brand = Brand.GAP)
}

@Preview(name = "Outlined Button ON", showBackground = true)
@Composable
private fun OutlinedButtonPreviewON(modifier: Modifier = Modifier) {
    OutlinedButtonPreview(brand = Brand.OldNavy)
}

@Preview(name = "Outlined Button BR", showBackground = true)
@Composable
private fun OutlinedButtonPreviewBR(modifier: Modifier = Modifier) {
    OutlinedButtonPreview(brand = Brand.BananaRepublic)
}

@Preview(name = "Outlined Button AT", showBackground = true)
@Composable
private fun OutlinedButtonPreviewAT(modifier: Modifier = Modifier) {
    OutlinedButtonPreview(brand = Brand.Athleta)
}

@Composable
private fun OutlinedButtonPreview(brand: Brand) {
    // The brand is changed on a shared instance, and this happens before VelmedexTheme is composed.
    BrandManager.INSTANCE.setCurrentBrand(brand)
    VelmedexTheme {
        BrandedOutlinedButton(buttonText = "Preview", onClick = {})
    }
}
